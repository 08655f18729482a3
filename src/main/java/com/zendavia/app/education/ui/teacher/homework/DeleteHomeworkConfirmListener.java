/*
 * Runs the confirmed deletion when the user accepts the delete dialog. It closes the dialog and
 * then sends one batch request, built from the list it was given, through the activity's API
 * client. The reply is parsed as a BaseHttpResponse and handed to the activity's deleteCallback.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.content.DialogInterface;

import com.zendavia.app.education.net.request.BatchUpdHomeworkRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;

import java.util.List;

/**
 * 确认删除所选作业
 */
class DeleteHomeworkConfirmListener implements DialogInterface.OnClickListener {

    final HomeworkManagerActivity activity;
    /**
     * Raw list passed straight into BatchUpdHomeworkRequest; the constructor keeps the caller's
     * reference without copying it.
     */
    final List list;

    DeleteHomeworkConfirmListener(HomeworkManagerActivity homeworkManagerActivity,
            List list) {
        this.activity = homeworkManagerActivity;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the request starts, so it is gone whatever the request
        // later reports.
        dialog.dismiss();
        activity.apiClient.startRequest(activity, new BatchUpdHomeworkRequest(list),
                BaseHttpResponse.class, activity.deleteCallback, true);
    }
}
