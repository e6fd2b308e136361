// Stand-in for the blocks builder's Component interface, written from its callers: a part of a
// screen, the screen itself among them, whose events go to that screen's handlers.
package com.google.appinventor.components.runtime;

public interface Component {
    /** The screen whose handlers take this component's events. */
    Form $form();
}
