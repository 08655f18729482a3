/*
 * Processes the reply to the student phone update. Only a response whose code is the string "0"
 * shows a fixed toast, returns RESULT_OK and closes ChangeStudentPhoneActivity. Any other code
 * leaves the screen open.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.BaseHttpResponse;

class ChangeStudentPhoneResponseHandler extends ActivityHandler {
	final ChangeStudentPhoneActivity activity;
	ChangeStudentPhoneResponseHandler(ChangeStudentPhoneActivity activity, BaseActivity baseActivity) { super(baseActivity); this.activity = activity; }

    @Override
    protected void handleResult(Message msg) {
        
        BaseHttpResponse res = (BaseHttpResponse) msg.obj;
        // With the literal on the left, a null code gives false instead of throwing.
        if ("0".equals(res.getCode())) {
            
            MyApplication.getInstance().showToast(2131361875);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
