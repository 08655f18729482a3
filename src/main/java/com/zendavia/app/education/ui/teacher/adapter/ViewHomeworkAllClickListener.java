/*
 * Opens ViewHomeworkAllActivity for one ended homework row, passing that homework as an intent
 * extra.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.teacher.homework.ViewHomeworkAllActivity;

class ViewHomeworkAllClickListener implements View.OnClickListener {
    final TeacherHomeworkAdapter owner;
    final HomeworkAllInfo info;

    ViewHomeworkAllClickListener(TeacherHomeworkAdapter owner, HomeworkAllInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, ViewHomeworkAllActivity.class);
        // The receiving screen reads the homework back under this exact key.
        intent.putExtra("ViewHomeworkAllActivity.HOMEWORK_INFO", info);
        owner.context.startActivity(intent);
    }
}
