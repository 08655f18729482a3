/*
 * Closes the student popup of CreatePersonNoticeFragment on any key event that reaches its list.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.view.KeyEvent;
import android.view.View;

class PersonUserKeyListener implements View.OnKeyListener {
    final CreatePersonNoticeFragment fragment;


    PersonUserKeyListener(CreatePersonNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        fragment.popup.dismiss();
        // Returning false lets the list still handle the key.
        return false;
    }
}
