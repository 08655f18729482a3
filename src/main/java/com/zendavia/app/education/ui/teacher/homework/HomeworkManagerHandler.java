/*
 * When its request succeeds, asks HomeworkManagerActivity to load page 0. The response handler
 * clears the list for page 0, so the list is rebuilt from its first page.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

class HomeworkManagerHandler extends ActivityHandler {

    final HomeworkManagerActivity activity;

    HomeworkManagerHandler(HomeworkManagerActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        activity.loadHomeworks(0);
    }
}
