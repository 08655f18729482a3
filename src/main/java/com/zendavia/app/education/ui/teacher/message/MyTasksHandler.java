/*
 * Fills the teacher task list screen's listView from the task-list reply handed to handleResult.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.MyTasksResponse;
import com.zendavia.app.education.ui.teacher.adapter.MyTasksAdapter;

/**
 * Shows the loaded tasks through a new adapter on every reply.
 */
class MyTasksHandler extends ActivityHandler {
    final MyTasksTeacherActivity activity;

    MyTasksHandler(MyTasksTeacherActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        // msg.obj must be a MyTasksResponse; the cast fails otherwise.
        MyTasksResponse response = (MyTasksResponse) msg.obj;
        // Replacing the adapter drops the old rows, so each reply shows only its own data rather
        // than adding to what was listed.
        activity.listView.setAdapter(new MyTasksAdapter(activity, response.getData()));
    }
}
