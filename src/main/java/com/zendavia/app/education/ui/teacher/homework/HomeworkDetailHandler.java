/*
 * Fills the teacher's homework detail screen from a HomeworkCheckNewResponse delivered through the
 * activity handler. It writes the summary counts into the activity's text views. It then replaces
 * the student list backing the adapter and redraws it. The activity's action button is refreshed
 * only when some student's view status is "3".
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.HomeworkCheckNewResponse;
import com.zendavia.app.education.net.response.HomeworkCheckNewResponse.StudentCheckInfo;

/**
 * 获取老师的作业详情后,更新界面
 */
class HomeworkDetailHandler extends ActivityHandler {

    /**
     * Detail screen whose views, student list and adapter this handler writes into; the
     * constructor receives it separately from the BaseActivity passed to the superclass.
     */
    final HomeworkDetailActivity activity;

    HomeworkDetailHandler(HomeworkDetailActivity activity,
            BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        HomeworkCheckNewResponse response = (HomeworkCheckNewResponse) msg.obj;
        if (response != null) {
            // Numbers are concatenated onto "" so that setText receives text; a bare int would
            // select the setText overload that takes a string resource id.
            activity.classTitleView.setText("" + response.getCountRead());
            activity.subjectView.setText("" + response.getCount());
            activity.submittedCountView.setText(response.getPiandaoStr());
            activity.unsubmittedCountView.setText(response
                    .getShizhongZYRWLStr());
            activity.deadlineView.setText(response.getPianxiaoStr());
            activity.contentView.setText(response.getCountPNStr());
            activity.scoreView.setText(response.getCountNDSZStr());
            activity.remarkView.setText(response.getCountPYStr());
            // The accuracy value is wrapped in parentheses, so a value of 85 shows as "(85)".
            activity.totalCountView.setText("(" + response.getReadAccuracy()
                    + ")");
        }
        // A null response leaves both the summary views and the student list untouched.
        if (response == null) {
            return;
        }
        // The list is cleared and then refilled in place because the adapter holds this same list
        // object; notifyDataSetChanged() then redraws it.
        activity.studentCheckInfoList.clear();
        activity.studentCheckInfoList.addAll(response.getData());
        activity.studentAdapter.notifyDataSetChanged();
        
        // The list was just filled from response.getData(), so this emptiness check also tells
        // whether that data has any entries.
        if (!ListUtils.isEmpty(activity.studentCheckInfoList)) {
            boolean hasUploaded = false;
            for (StudentCheckInfo sci : response.getData()) {
                // The scan stops at the first student whose status is "3"; one match is enough to
                // trigger the update.
                if ("3".equals(sci.getViewStatus())) {
                    hasUploaded = true;
                    break;
                }
            }
            
            // If no student has that status, updateActionButton() is not called and the button
            // keeps its current state.
            if (hasUploaded) {
                activity.updateActionButton();
            }
        }
    }

}
