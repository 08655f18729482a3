/*
 * Fills StudentViewAnswerActivity's answer list from the server reply, keeping only attachments
 * tagged as corrections. It then switches the screen between showing those answers and offering
 * the change button.
 */
package com.zendavia.app.education.ui.student.homework;

import android.os.Message;
import android.view.View;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.StudentAnswerResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo;

class ViewAnswerLoadCallback extends ActivityHandler {

	final StudentViewAnswerActivity activity;

	ViewAnswerLoadCallback(StudentViewAnswerActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		StudentAnswerResponse response = (StudentAnswerResponse) msg.obj;
		// Clearing first means a reload replaces entries rather than duplicating them, and a reply
		// with no data leaves an empty list.
		activity.answerAttachments.clear();
		if (!ListUtils.isEmpty(response.getData())) {
			// ------------------------------------------------------------------
			// 只保留学生修正答案
			// ------------------------------------------------------------------
			for (AttachmentInfo attachmentInfo : response.getData()) {
				// The tag must equal the attachment type that submitAnswer sends in change mode.
				// Other types, such as first uploads sent with an empty type, are skipped.
				if ("学生修正答案".equals(attachmentInfo.getAttachmentType())) {
					activity.answerAttachments.add(attachmentInfo);
				}
			}
		}
		// ------------------------------------------------------------------
		// 如果有答案则显示答案，否则允许重新作答
		// ------------------------------------------------------------------
		if (!ListUtils.isEmpty(activity.answerAttachments)) {
			// For example, a reply of four attachments with one correction shows that one and
			// hides the change button. With no correction, the button returns and the answer
			// section hides.
			activity.changeButton.setVisibility(View.GONE);
			activity.findViewById(R.id.student_answer).setVisibility(View.VISIBLE);
			activity.answerAdapter.notifyDataSetChanged();
		} else {
			activity.changeButton.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.student_answer).setVisibility(View.GONE);
		}
	}
}
