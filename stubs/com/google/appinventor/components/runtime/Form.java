// Stand-in for the blocks builder's Form, written from the screens and their frames: the Activity
// that every screen extends. It keeps the screen's form and global variable environments, builds
// the parts that the screen's $define records, and hands component events to their handlers.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public abstract class Form extends Activity implements Component {
    private static final String LOG_TAG = "Form";

    private final Map<Symbol, Object> formEnvironment = new HashMap<>();
    private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    private final List<Object[]> components = new ArrayList<>();
    private final List<Object[]> globalVars = new ArrayList<>();
    private final List<Object> afterCreation = new ArrayList<>();
    private final List<Object[]> events = new ArrayList<>();
    /** Holds the views of the screen's components, in the order they are created. */
    LinearLayout layout;

    /** Records the screen's components, globals, properties and handlers. */
    public abstract void $define();

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        try {
            for (Object[] part : components) {
                Form container = (Form) lookupInFormEnvironment((Symbol) part[0]);
                Object component = Class.forName(Form.class.getPackage().getName() + "." + part[1])
                        .getConstructor(Form.class).newInstance(container);
                addToFormEnvironment((Symbol) part[2], component);
                getClass().getField(part[2].toString()).set(this, component);
                ((ModuleMethod) part[3]).apply0();
            }
            for (Object[] global : globalVars) {
                addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply0());
            }
            for (Object thunk : afterCreation) {
                ((ModuleMethod) thunk).apply0();
            }
        } catch (Throwable e) {
            processException(e);
        }
        for (Object[] event : events) {
            EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
        }
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    @Override
    public void onBackPressed() {
        if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
            super.onBackPressed();
        }
    }

    @Override
    public Form $form() {
        return this;
    }

    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        Log.i(LOG_TAG, String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object value) {
        formEnvironment.put(name, value);
    }

    /** The value bound to name in the form environment, or null where there is none. */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, null);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    /** Binds a global variable, or a procedure under p$ and its name. */
    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        globalVarEnvironment.put(name, value);
    }

    protected Object lookupGlobalVar(String name) {
        return globalVarEnvironment.get(Symbol.valueOf(name));
    }

    /** Runs the screen's parameterless procedure of that name. */
    protected Object callProcedure(String name) throws Throwable {
        return ((ModuleMethod) lookupGlobalVar("p$" + name)).apply0();
    }

    /** Records a handler's event, given by the component's and the event's names. */
    public void addToEvents(Object componentName, Object eventName) {
        events.add(new Object[] {componentName, eventName});
    }

    /** Binds the handler of that selector on the screen's frame and records its event. */
    protected void addHandler(ModuleBody frame, int selector, String componentName, String eventName) {
        String name = componentName + "$" + eventName;
        addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, selector, name));
        addToEvents(componentName, eventName);
    }

    /** Records a component: the name of its container, its type, its name and its init thunk. */
    public void addToComponents(Object container, Object type, Object name, Object initThunk) {
        components.add(new Object[] {container, type, name, initThunk});
    }

    /** Records a global variable and the thunk that gives its first value. */
    public void addToGlobalVars(Object name, Object valueThunk) {
        globalVars.add(new Object[] {name, valueThunk});
    }

    /** Records a thunk that runs once the components and globals are made. */
    public void addToFormDoAfterCreation(Object thunk) {
        afterCreation.add(thunk);
    }

    /** Shows an error to the user and logs it. */
    public void sendError(Object message) {
        androidLogForm(message);
        Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
    }

    /** Reports an exception that a handler or thunk threw, and answers the message it showed. */
    public Object processException(Object exception) {
        Object message = exception;
        if (exception instanceof Throwable && ((Throwable) exception).getMessage() != null) {
            message = ((Throwable) exception).getMessage();
        }
        sendError(message);
        return message;
    }

    /**
     * Runs the handler of componentName's eventName when component is the one bound under that
     * name, and answers whether a handler took the event.
     */
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
            return false;
        }
        return runHandler(lookupHandler(componentName, eventName), args);
    }

    /** Runs the handler for eventName of any component of this one's type, if the screen has it. */
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        Object[] handlerArgs = new Object[args.length + 2];
        handlerArgs[0] = component;
        handlerArgs[1] = notAlreadyHandled;
        System.arraycopy(args, 0, handlerArgs, 2, args.length);
        runHandler(lookupHandler("any$" + getSimpleName(component), eventName), handlerArgs);
    }

    /** The handler bound under componentName$eventName, or null. */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    private boolean runHandler(Object handler, Object[] args) {
        if (!(handler instanceof ModuleMethod)) {
            return false;
        }
        try {
            ((ModuleMethod) handler).applyN(args);
        } catch (Throwable e) {
            processException(e);
        }
        return true;
    }

    /**
     * Runs work off the UI thread; back on it, fires eventName of component with the arguments
     * that the work answers, or reports through sendError why it failed.
     */
    void runInBackground(Component component, String eventName, Callable<Object[]> work) {
        new Thread(() -> {
            Runnable reply;
            try {
                Object[] args = work.call();
                reply = () -> EventDispatcher.dispatchEvent(component, eventName, args);
            } catch (Exception e) {
                reply = () -> sendError(getSimpleName(component) + ": " + e);
            }
            runOnUiThread(reply);
        }).start();
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void AlignHorizontal(int gravity) {
        layout.setGravity(gravity);
    }

    public void BackgroundColor(int argb) {
        layout.setBackgroundColor(argb);
    }

    /** Opens the screen of that name, a class in this screen's package. */
    public void openAnotherScreen(String name) {
        startActivity(new Intent().setClassName(this, getClass().getPackage().getName() + "." + name));
    }

    public void closeScreen() {
        finish();
    }

    public void closeApplication() {
        finishAffinity();
    }
}
