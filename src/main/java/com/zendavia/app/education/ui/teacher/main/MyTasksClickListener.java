/*
 * Opens MyTasksTeacherActivity from the Today's Work fragment's host activity when the title-bar
 * task icon is tapped.
 */
package com.zendavia.app.education.ui.teacher.main;

import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.ui.teacher.message.MyTasksTeacherActivity;

/**
 * 待审任务
 */
class MyTasksClickListener implements View.OnClickListener {

    final TodayWorkFragment fragment;

    MyTasksClickListener(TodayWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), MyTasksTeacherActivity.class));
    }

}
