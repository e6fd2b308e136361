// Stand-in for the blocks builder's TextBox, written from the screens: a field the user types in.
package com.google.appinventor.components.runtime;

import android.text.InputType;
import android.widget.EditText;

public class TextBox extends AndroidViewComponent {
    public TextBox(Form container) {
        super(container, new EditText(container));
    }

    /** Whether the keyboard offers digits alone. */
    public void NumbersOnly(boolean numbersOnly) {
        getView().setInputType(numbersOnly ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }
}
