/*
 * Forwards every click on its view to the bound AssignAnswerActivity's submit method, adding no
 * logic of its own.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;

class AssignAnswerClickListener implements View.OnClickListener {

    final AssignAnswerActivity activity;

    AssignAnswerClickListener(AssignAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
