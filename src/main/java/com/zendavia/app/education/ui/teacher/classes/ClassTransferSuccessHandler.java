/*
 * Finishes ClassTransferActivity once a transfer result arrives: it shows a toast, sets RESULT_OK
 * and closes the activity.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

class ClassTransferSuccessHandler extends ActivityHandler {
	final ClassTransferActivity activity;
	ClassTransferSuccessHandler(ClassTransferActivity activity, BaseActivity baseActivity) { super(baseActivity); this.activity = activity; }

    @Override
    protected void handleResult(Message msg) {
        
        // The toast text here is a hard-coded literal rather than a resource id, and msg is never
        // read.
        MyApplication.getInstance().showToast("成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
