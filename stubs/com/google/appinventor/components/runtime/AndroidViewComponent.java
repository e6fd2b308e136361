// Stand-in for the blocks builder's visible components, written from the screens: a component
// shown on its screen as a text view (a label, a button, a text box).
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.TextView;

public abstract class AndroidViewComponent implements Component {
    private final Form form;
    private final TextView view;

    /** Puts the view below the screen's other components. */
    AndroidViewComponent(Form container, TextView view) {
        this.form = container;
        this.view = view;
        container.layout.addView(view);
    }

    @Override
    public Form $form() {
        return form;
    }

    public TextView getView() {
        return view;
    }

    public String Text() {
        return view.getText().toString();
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
