package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;

/**
 * 发布作业
 */
class FilterClickListener implements View.OnClickListener {

    final HomeworkManagerActivity activity;

    FilterClickListener(HomeworkManagerActivity homeworkManagerActivity) {
        this.activity = homeworkManagerActivity;
    }

    @Override
    public void onClick(View v) {
        // Hands off to the activity's confirm step. Nothing is sent from here.
        activity.confirmPublish();
    }

}
