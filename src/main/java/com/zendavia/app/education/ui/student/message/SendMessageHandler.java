/*
 * Receives the reply to a send-message request. When its code is "0", it shows a confirmation
 * toast, sets the activity's result to RESULT_OK and closes the activity. Any other code leaves
 * the screen open.
 */
package com.zendavia.app.education.ui.student.message;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.BaseHttpResponse;

class SendMessageHandler extends ActivityHandler {
    final CreateNewMessageStudentActivity activity;

    SendMessageHandler(CreateNewMessageStudentActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        
        BaseHttpResponse response = (BaseHttpResponse) msg.obj;
        if ("0".equals(response.getCode())) {
            MyApplication.getInstance().showToast(2131362119);
            // Set before finish() so the calling screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
