// Stand-in for the blocks builder's Notifier, written from the screens: short messages to the user.
package com.google.appinventor.components.runtime;

import android.widget.Toast;

public class Notifier extends AndroidNonvisibleComponent {
    private int length = Toast.LENGTH_SHORT;

    public Notifier(Form container) {
        super(container);
    }

    /** How long an alert stays: Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public void NotifierLength(int length) {
        this.length = length;
    }

    public void ShowAlert(String notice) {
        Toast.makeText(form, notice, length).show();
    }
}
