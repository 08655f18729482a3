/*
 * Leaves edit mode by delegating to the activity's exitEditMode(). Unlike the enter listener, it
 * does not touch the editMode flag itself.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;

/**
 * 作业管理退出编辑模式监听
 */
class ExitEditModeClickListener implements View.OnClickListener {

    final HomeworkManagerActivity activity;

    ExitEditModeClickListener(HomeworkManagerActivity homeworkManagerActivity) {
        this.activity = homeworkManagerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.exitEditMode();
    }
}
