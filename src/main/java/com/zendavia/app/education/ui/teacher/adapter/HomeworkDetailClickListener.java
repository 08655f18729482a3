/*
 * Click handler for a teacher homework row that opens the homework detail screen. It passes the
 * row's homework info, captured at bind time, as an extra. The context comes from the owning
 * adapter, and the screen is started without expecting a result.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.ui.teacher.homework.HomeworkDetailActivity;

class HomeworkDetailClickListener implements View.OnClickListener {
    final TeacherHomeworkAdapter owner;
    final TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo info;

    HomeworkDetailClickListener(TeacherHomeworkAdapter owner, TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // 打开作业详情
        Intent intent = new Intent(owner.context, HomeworkDetailActivity.class);
        intent.putExtra("HomeworkDetailsActivity.HOMEWORK_INFO", info);

        owner.context.startActivity(intent);

    }
}
