// Stand-in for the blocks builder's Label, written from the screens: text that the screen shows.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends AndroidViewComponent {
    public Label(Form container) {
        super(container, new TextView(container));
    }
}
