/*
 * Reacts to the reply of an audit submission on the task details screen, reading the server's
 * reply from the message object it is handed.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.BaseHttpResponse;

/**
 * Audit sent: shows the server's message and closes; the task list reloads on resume.
 */
class AuditSubmitHandler extends ActivityHandler {
    final MyTasksTeacherDetailsActivity activity;

    AuditSubmitHandler(MyTasksTeacherDetailsActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        // The cast is unchecked, so the message must carry a BaseHttpResponse.
        BaseHttpResponse response = (BaseHttpResponse) msg.obj;
        MyApplication.getInstance().showToast(response.getMessage());
        // No result code is set before finishing.
        activity.finish();
    }
}
