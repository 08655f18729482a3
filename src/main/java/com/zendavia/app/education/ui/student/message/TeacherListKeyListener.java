/*
 * Closes the teacher popup on any key event from its list, press or release. It returns false so
 * the event is still handled normally.
 */
package com.zendavia.app.education.ui.student.message;

import android.view.KeyEvent;
import android.view.View;

class TeacherListKeyListener implements View.OnKeyListener {
    final CreateNewMessageStudentActivity activity;

    TeacherListKeyListener(CreateNewMessageStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        activity.popupWindow.dismiss();
        return false;
    }
}
