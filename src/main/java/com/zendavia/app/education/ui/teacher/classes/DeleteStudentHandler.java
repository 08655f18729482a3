/*
 * After a delete request it shows a success toast and reloads page 0, which ClassStudentsHandler
 * treats as a fresh list, so the removed students drop out.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

class DeleteStudentHandler extends ActivityHandler {
    final StudentListActivity activity;

    DeleteStudentHandler(StudentListActivity activity, BaseActivity b) {
        super(b);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        MyApplication.getInstance().showToast("删除成功");
        activity.loadStudents(0);
    }
}
