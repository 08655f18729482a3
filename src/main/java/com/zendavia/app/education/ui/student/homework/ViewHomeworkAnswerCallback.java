/*
 * Fills StudentViewHomeworkActivity's answer list from the server reply, keeping only attachments
 * with the upload tag. It then chooses between showing those answers and showing the answer
 * button.
 */
package com.zendavia.app.education.ui.student.homework;

import android.os.Message;
import android.view.View;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.StudentAnswerResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo;

class ViewHomeworkAnswerCallback extends ActivityHandler {

	final StudentViewHomeworkActivity activity;

	ViewHomeworkAnswerCallback(StudentViewHomeworkActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		StudentAnswerResponse response = (StudentAnswerResponse) msg.obj;
		// Cleared first so that each reload after onActivityResult replaces the list in place; the
		// adapter holds this same list.
		activity.answerAttachments.clear();
		if (!ListUtils.isEmpty(response.getData())) {
			// ------------------------------------------------------------------
			// 只保留学生上传答案
			// ------------------------------------------------------------------
			for (AttachmentInfo attachmentInfo : response.getData()) {
				// Attachments of other types, including the corrections that
				// ViewAnswerLoadCallback lists, are left out here.
				if ("学生上传答案".equals(attachmentInfo.getAttachmentType())) {
					activity.answerAttachments.add(attachmentInfo);
				}
			}
		}
		// ------------------------------------------------------------------
		// 如果有答案则显示答案，否则允许上传作答
		// ------------------------------------------------------------------
		if (!ListUtils.isEmpty(activity.answerAttachments)) {
			// Any kept answer hides the answer button, so one upload stops further answering from
			// this screen. With none kept, the button shows again, though initData may already
			// have disabled it after the due date.
			activity.submitButton.setVisibility(View.GONE);
			activity.answerLayout.setVisibility(View.VISIBLE);
			activity.answerAdapter.notifyDataSetChanged();
		} else {
			activity.submitButton.setVisibility(View.VISIBLE);
			activity.answerLayout.setVisibility(View.GONE);
		}
	}
}
