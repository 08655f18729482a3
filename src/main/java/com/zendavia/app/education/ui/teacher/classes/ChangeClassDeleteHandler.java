/*
 * Handles the delete reply for ChangeClassActivity through its own activity field, separate from
 * the reference passed to ActivityHandler.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

/**
 * Class deleted (the teacher quits it): shows a toast, then returns RESULT_OK and closes.
 */
class ChangeClassDeleteHandler extends ActivityHandler {
	final ChangeClassActivity activity;
	ChangeClassDeleteHandler(ChangeClassActivity activity, BaseActivity baseActivity) { super(baseActivity); this.activity = activity; }

    @Override
    protected void handleResult(Message msg) {
        
        MyApplication.getInstance().showToast(2131362254);
        // setResult must come before finish, or the starting screen would not get RESULT_OK in
        // onActivityResult.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
