/*
 * Closes the class popup of CreatePersonNoticeFragment on any key event delivered to its list.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.view.KeyEvent;
import android.view.View;

class PersonClassKeyListener implements View.OnKeyListener {
    final CreatePersonNoticeFragment fragment;


    PersonClassKeyListener(CreatePersonNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        fragment.popup.dismiss();
        // Returning false leaves the key unconsumed, so the list still handles it.
        return false;
    }
}
