/*
 * Draws a random four-digit code when the screen initializes, shows it in Label1, and compares it
 * with TextBox1's text on each Button1 click. A match gives an alert and closes the screen. An
 * empty entry or a mismatch gives an alert and leaves the screen open. $define registers the Code
 * global, the property thunks, the components, the four procedures and the three event handlers,
 * each by a selector number tied to frame. The thunks are static and reach the screen only through
 * the static screen field, so $define assigns that field before registering anything.
 */
package valvadex.ai_cunhaduartejoao.Bankv2;

import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TextBox;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.Random;

/**
 * Shows a random four-digit code and closes once the user has typed it in.
 */
public class Verification extends Form {
    /**
     * One generator is shared by every Verification instance, so each newCode call draws the next
     * value from the same sequence.
     */
    private static final Random RANDOM = new Random();

    /** The screen that the static thunks build and act on. */
    static Verification screen;

    public Label Label1;
    public TextBox TextBox1;
    public Button Button1;
    public Notifier Notifier1;

    Verification$frame frame;

    @Override
    public void $define() {
        // Every static thunk dereferences screen, so it must point at this instance before any
        // registered thunk can run.
        screen = this;
        frame = new Verification$frame();
        // The frame is linked back to this screen and stored before the first method(...) call,
        // because each ModuleMethod captures the frame at the moment it is built.
        frame.$main = this;
        Symbol verification = Symbol.valueOf("Verification");
        addToFormEnvironment(verification, this);
        addToGlobalVars(Symbol.valueOf("Code"), method(18, "lambda2"));
        addToFormDoAfterCreation(method(20, "lambda3"));
        addToComponents(verification, "Label", Symbol.valueOf("Label1"), method(23, "lambda4"));
        addToComponents(verification, "TextBox", Symbol.valueOf("TextBox1"), method(24, "lambda5"));
        addToComponents(verification, "Button", Symbol.valueOf("Button1"), method(25, "lambda6"));
        addToComponents(verification, "Notifier", Symbol.valueOf("Notifier1"), method(26, "lambda7"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$newCode"), method(27, "lambda8"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$askForCode"), method(28, "lambda9"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$verified"), method(30, "lambda10"));
        addToGlobalVarEnvironment(Symbol.valueOf("p$wrongCode"), method(31, "lambda11"));
        // Initialize runs the newCode procedure, which replaces Code's initial 0 with a drawn
        // value before the user can press Verify.
        addHandler(frame, 21, "Verification", "Initialize");
        addHandler(frame, 22, "Verification", "BackPressed");
        addHandler(frame, 29, "Button1", "Click");
    }

    /**
     * Pairs a selector with the current frame; called only after $define has assigned frame.
     */
    private ModuleMethod method(int selector, String name) {
        return new ModuleMethod(frame, selector, name);
    }

    /** Global Code: the code to type, none until Initialize draws one. */
    static Object lambda2() {
        return 0;
    }

    /** Screen property Title. */
    static Object lambda3() {
        screen.Title("Verification");
        return Values.empty;
    }

    /** Label1's properties. */
    static Object lambda4() {
        screen.Label1.Text("Verification");
        return Values.empty;
    }

    /** TextBox1's properties: the code is digits. */
    static Object lambda5() {
        // Limits TextBox1 to numbers, since the code it is compared against is digits only.
        screen.TextBox1.NumbersOnly(true);
        return Values.empty;
    }

    /** Button1's properties. */
    static Object lambda6() {
        screen.Button1.Text("Verify");
        return Values.empty;
    }

    /** Notifier1's properties. */
    static Object lambda7() {
        screen.Notifier1.NotifierLength(Toast.LENGTH_LONG);
        return Values.empty;
    }

    /** Procedure newCode: draws a four-digit code and shows it. */
    static Object lambda8() {
        // nextInt(9000) yields 0 to 8999, so the code always falls between 1000 and 9999 and
        // always has four digits with no leading zero: a draw of 0 gives 1000, and a draw of 8999
        // gives 9999.
        int code = 1000 + RANDOM.nextInt(9000);
        // Stores the code as an Integer; the click handler compares the text with String.valueOf
        // of this value.
        screen.addToGlobalVarEnvironment(Symbol.valueOf("Code"), code);
        screen.Label1.Text("Type " + code + " to verify");
        return Values.empty;
    }

    /** Procedure askForCode. */
    static Object lambda9() {
        screen.Notifier1.ShowAlert("Type the code first");
        return Values.empty;
    }

    /** Procedure verified: says so and closes the screen. */
    static Object lambda10() {
        screen.Notifier1.ShowAlert("Verified");
        // The alert is raised before closing, so it is already queued when the screen finishes.
        screen.closeScreen();
        return Values.empty;
    }

    /** Procedure wrongCode. */
    static Object lambda11() {
        screen.Notifier1.ShowAlert("Wrong code, try again");
        return Values.empty;
    }

    public Object Verification$Initialize() throws Throwable {
        return callProcedure("newCode");
    }

    public Object Verification$BackPressed() {
        // Closes only this screen, whereas Updater's back handler closes the whole application.
        closeScreen();
        return Values.empty;
    }

    public Object Button1$Click() throws Throwable {
        String typed = TextBox1.Text();
        // The empty check comes first, so a blank entry gets the askForCode alert rather than
        // being counted as a wrong code.
        if (typed.isEmpty()) {
            return callProcedure("askForCode");
        }
        // An exact string match is required: with Code 4821, "4821" verifies, while "48210" or
        // "4821 " both lead to wrongCode.
        return callProcedure(typed.equals(String.valueOf(lookupGlobalVar("Code"))) ? "verified" : "wrongCode");
    }
}
