package com.zendavia.app.education.ui.teacher.classes;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.ClassTeacherResponse;
import com.zendavia.app.education.ui.teacher.adapter.ClassTeacherAdapter;

class ClassTeacherHandler extends ActivityHandler {
    final TeacherManagerActivity activity;

    ClassTeacherHandler(TeacherManagerActivity activity, BaseActivity b) {
        super(b);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        ClassTeacherResponse response = (ClassTeacherResponse) msg.obj;
        // Stored on the activity and shown through a new adapter on every response. The adapter
        // also gets the id from MyApplication.getInstance().getUserInfo() and the class info.
        activity.teachers = response.getData();

        ClassTeacherAdapter adapter = new ClassTeacherAdapter(activity,
                activity.teachers, MyApplication.getInstance().getUserInfo().getId(),
                activity.classInfo);
        activity.teacherGrid.setAdapter(adapter);
    }
}
