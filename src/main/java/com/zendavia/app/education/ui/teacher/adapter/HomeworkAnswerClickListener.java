/*
 * Handles the edit-answer button of an active homework row. The homework's view condition decides
 * the outcome: it either opens the answer screen directly or hands the homework to the adapter's
 * callback.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.student.homework.StudentViewAnswerActivity;

class HomeworkAnswerClickListener implements View.OnClickListener {
    final TeacherHomeworkAdapter owner;
    final HomeworkAllInfo info;

    HomeworkAnswerClickListener(TeacherHomeworkAdapter owner, HomeworkAllInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // An empty or missing view condition makes the click do nothing.
        if (StringUtils.isEmpty(info.getBusyworkInfo().getViewCondition())) {
            return;
        }
        // Only an exact match with this literal opens StudentViewAnswerActivity. Any other
        // non-empty condition goes to the callback instead.
        if ("直接查看".equals(info.getBusyworkInfo().getViewCondition())) {
            Intent intent = new Intent(owner.context, StudentViewAnswerActivity.class);
            intent.putExtra("ViewHomeworkActivity.HOMEWORK_INFO", info);
            owner.context.startActivity(intent);
        } else {
            // The callback is optional, so with no listener set these conditions are simply
            // ignored.
            if (owner.actionListener != null) {
                owner.actionListener.onHomeworkLoaded(info);
            }
        }
    }
}
