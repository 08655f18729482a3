/*
 * Opens the compose screen that matches the signed-in user's role: the student screen when
 * MyApplication reports a student, and the teacher screen otherwise.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.ui.student.message.CreateNewMessageStudentActivity;
import com.zendavia.app.education.ui.teacher.message.CreateNewMessageTeacherActivity;

final class MessageCenterAddListener implements View.OnClickListener {

	final MessageCenterActivity activity;
	
	MessageCenterAddListener(MessageCenterActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View v) {
    	
    	// Any user for whom isStudent() returns false gets the teacher screen.
    	if (MyApplication.getInstance().isStudent()) {
			Intent intent = new Intent(activity, CreateNewMessageStudentActivity.class);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, CreateNewMessageTeacherActivity.class);
			activity.startActivity(intent);
		}
    }

}
