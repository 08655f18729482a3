/*
 * Opens StudentViewHomeworkActivity for one active homework row, so the teacher sees that homework
 * through the student's view screen.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.student.homework.StudentViewHomeworkActivity;

class ViewHomeworkStudentListener implements View.OnClickListener {
    final TeacherHomeworkAdapter owner;
    final HomeworkAllInfo info;

    ViewHomeworkStudentListener(TeacherHomeworkAdapter owner, HomeworkAllInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, StudentViewHomeworkActivity.class);
        // Passes the whole homework item under this key, which the receiving screen must read with
        // the same string.
        intent.putExtra("StudentViewHomeworkActivity.HOMEWORK_INFO", info);
        owner.context.startActivity(intent);
    }
}
