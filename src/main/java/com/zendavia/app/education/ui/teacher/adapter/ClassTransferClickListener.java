/*
 * Opens ClassTransferActivity for the course of one class-teacher row, sending the course id,
 * course name and the adapter's current class as intent extras.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.net.response.ClassTeacherResponse.ClassTeacher;
import com.zendavia.app.education.ui.teacher.classes.ClassTransferActivity;

class ClassTransferClickListener implements View.OnClickListener {
    final ClassTeacherAdapter owner;
    final ClassTeacher teacher;

    ClassTransferClickListener(ClassTeacherAdapter owner, ClassTeacher teacher) {
        this.owner = owner;
        this.teacher = teacher;
    }

    @Override
    public void onClick(View v) {
        // owner.context must be an Activity, because the intent is started for a result with
        // request code 0 and that Activity's onActivityResult receives the outcome.
        Intent intent = new Intent(owner.context, ClassTransferActivity.class);
        intent.putExtra("ClassTransferActivity.CHOOSED_COUSED_ID", teacher.getCourseId());
        intent.putExtra("ClassTransferActivity.CHOOSED_COUSED_NAME", teacher.getCourseName());
        intent.putExtra("ClassTransferActivity.CLASS_INFO", owner.currentClass);
        ((Activity) owner.context).startActivityForResult(intent, 0);
    }
}
