/*
 * Forwards a click on the delete control to the host activity's confirmDelete(), which decides
 * whether and how to ask the user before deleting the selected homework.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;

/**
 * 删除所选作业
 */
class DeleteHomeworkClickListener implements View.OnClickListener {

    final HomeworkManagerActivity activity;

    DeleteHomeworkClickListener(HomeworkManagerActivity homeworkManagerActivity) {
        this.activity = homeworkManagerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDelete();
    }

}
