/*
 * Handles the save result for ChangeClassActivity by showing a toast from a fixed string resource,
 * setting RESULT_OK for the caller and finishing the activity.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

class ChangeClassSaveHandler extends ActivityHandler {
	final ChangeClassActivity activity;
	ChangeClassSaveHandler(ChangeClassActivity activity, BaseActivity baseActivity) { super(baseActivity); this.activity = activity; }

    @Override
    protected void handleResult(Message msg) {
        
        // The message is never inspected, so every result that reaches handleResult is treated as
        // a successful save.
        MyApplication.getInstance().showToast(2131362255);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
