/*
 * Applies one page of teacher homework results to HomeworkManagerActivity. It ends the refresh
 * indicator and records the returned page number and last-page flag, which the load-more listener
 * reads. It then replaces the list for page 0, or appends for any later page, and hands the
 * combined list to the adapter.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;

class HomeworkManagerResponseHandler extends ActivityHandler {

    final HomeworkManagerActivity activity;

    HomeworkManagerResponseHandler(HomeworkManagerActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        activity.homeworkListView.refreshComplete();
        TeacherHomeworkResponse response = (TeacherHomeworkResponse) msg.obj;
        activity.pageIndex = response.getData().getNumber();
        activity.isLastPage = response.getData().isLast();
        if (activity.pageIndex == 0) {
            activity.homeworkList.clear();
        }
        activity.homeworkList.addAll(response.getData().getContent());
        // The check runs after merging, so an empty later page raises no toast while earlier rows
        // exist.
        if (ListUtils.isEmpty(activity.homeworkList)) {
            MyApplication.getInstance().showToast(R.string.errorNoData);
        }
        activity.homeworkAdapter.setHomeworks(activity.homeworkList);
    }
}
