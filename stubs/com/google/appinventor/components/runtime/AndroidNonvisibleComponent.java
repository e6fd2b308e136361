// Stand-in for the blocks builder's non-visible components, written from the screens: a component
// with no view (a notifier, a web client, a database client) that still belongs to a screen.
package com.google.appinventor.components.runtime;

public abstract class AndroidNonvisibleComponent implements Component {
    protected final Form form;

    protected AndroidNonvisibleComponent(Form container) {
        this.form = container;
    }

    @Override
    public Form $form() {
        return form;
    }
}
