/*
 * Switches the homework manager into edit mode by setting the activity's editMode flag and then
 * asking the activity to redraw for that mode.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;

/**
 * 作业编辑模式转换监听
 */
class EnterEditModeClickListener implements View.OnClickListener {

    final HomeworkManagerActivity activity;

    EnterEditModeClickListener(HomeworkManagerActivity homeworkManagerActivity) {
        this.activity = homeworkManagerActivity;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before refreshEditMode() is called, so the refresh runs after the mode
        // has already changed.
        activity.editMode = true;
        activity.refreshEditMode();
    }

}
