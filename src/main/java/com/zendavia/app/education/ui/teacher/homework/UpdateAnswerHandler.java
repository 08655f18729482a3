/*
 * ActivityHandler for UpdateAnswerActivity requests whose result callback is empty, so a
 * successful response triggers no further work from this class.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

class UpdateAnswerHandler extends ActivityHandler {

    final UpdateAnswerActivity activity;

    UpdateAnswerHandler(UpdateAnswerActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        // Nothing to do on success.
    }
}
