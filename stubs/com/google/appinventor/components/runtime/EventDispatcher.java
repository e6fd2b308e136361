// Stand-in for the blocks builder's event dispatcher, written from the components and Form: it
// keeps which component events each screen handles and hands a fired event to the screen.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class EventDispatcher {
    /** For each screen, the component and event names of its handlers. */
    private static final Map<Form, List<String[]>> REGISTERED = new WeakHashMap<>();

    private EventDispatcher() {
    }

    static void registerEventForDelegation(Form form, String componentName, String eventName) {
        REGISTERED.computeIfAbsent(form, f -> new ArrayList<>()).add(new String[] {componentName, eventName});
    }

    /**
     * Hands eventName of component to each handler that its screen registered for it; when none
     * took it, to the screen's handler for any component of its type. Answers whether one took it.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        Form form = component.$form();
        boolean handled = false;
        for (String[] event : REGISTERED.getOrDefault(form, List.of())) {
            if (event[1].equals(eventName) && form.dispatchEvent(component, event[0], eventName, args)) {
                handled = true;
            }
        }
        if (!handled) {
            form.dispatchGenericEvent(component, eventName, true, args);
        }
        return handled;
    }
}
