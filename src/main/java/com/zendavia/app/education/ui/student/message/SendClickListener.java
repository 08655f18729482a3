/*
 * Send button callback that hands off to the activity's sendMessage, which validates the input and
 * starts the request.
 */
package com.zendavia.app.education.ui.student.message;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final CreateNewMessageStudentActivity activity;

    SendClickListener(CreateNewMessageStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessage();
    }
}
