/*
 * Stores the teacher list from a CreateNewMessageTeacherResponse in the activity. When the list is
 * not empty, it preselects the first teacher and shows that name.
 */
package com.zendavia.app.education.ui.student.message;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.CreateNewMessageTeacherResponse;

class TeacherQueryHandler extends ActivityHandler {
    final CreateNewMessageStudentActivity activity;

    TeacherQueryHandler(CreateNewMessageStudentActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        CreateNewMessageTeacherResponse response = (CreateNewMessageTeacherResponse) msg.obj;
        activity.teacherList = response.getData().getTeacher();
        // An empty list leaves selectedTeacher as it was, which is null on the first load, so
        // sendMessage keeps showing its no-teacher toast.
        if (activity.teacherList.size() >= 1) {
            activity.selectedTeacher = activity.teacherList.get(0);
            activity.teacherNameView.setText(activity.selectedTeacher.getCustName());
        }

    }
}
