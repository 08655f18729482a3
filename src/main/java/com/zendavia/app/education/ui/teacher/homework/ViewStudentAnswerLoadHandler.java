/*
 * Splits a student's attachments by attachment type into original answers and corrected work, then
 * fills two grids on ViewStudentAnswerActivity. Each section is hidden when its list is empty.
 * Attachments of any other type are dropped.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;
import android.view.View;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.StudentAnswerResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo;
import com.zendavia.app.education.ui.teacher.adapter.AttachmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生答案请求响应
 * 
 */
class ViewStudentAnswerLoadHandler extends ActivityHandler {

	final ViewStudentAnswerActivity activity;
	
	ViewStudentAnswerLoadHandler(ViewStudentAnswerActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		final StudentAnswerResponse result = (StudentAnswerResponse) msg.obj;
		//学生的原始答案，与订正答案分开
		final List<AttachmentInfo> answers = new ArrayList<AttachmentInfo>();
		final List<AttachmentInfo> evaluations = new ArrayList<AttachmentInfo>();
		// A null or empty data list leaves both lists empty, so both sections end up hidden.
		if (!ListUtils.isEmpty(result.getData())) {
			for (AttachmentInfo info : result.getData()) {
				// Type strings are compared exactly; any other value, null included, matches
				// neither branch.
				if ("学生上传答案".equals(info.getAttachmentType())) {
					answers.add(info);
				} else if ("学生修正答案".equals(info.getAttachmentType())) {
					evaluations.add(info);
				}
			}
		}
		//学生答案
		if (!ListUtils.isEmpty(answers)) {
			activity.workLayout.setVisibility(View.VISIBLE);
			// A new adapter is built for each reply, replacing what the grid showed before.
			final AttachmentAdapter adapter = new AttachmentAdapter(activity, answers, false, null);
			adapter.setTitle(activity.studentName);
			activity.answerGrid.setAdapter(adapter);
		} else {
			activity.workLayout.setVisibility(View.GONE);
		}
		//订正后作业
		if (!ListUtils.isEmpty(evaluations)) {
			activity.answerLayout.setVisibility(View.VISIBLE);
			final AttachmentAdapter adapter = new AttachmentAdapter(activity, evaluations, false, null);
			// This section's title comes from studentInfo, while the answer section uses
			// studentName; both must be set before this reply is handled.
			adapter.setTitle(activity.studentInfo.getCustName()+ "订正后的作业");
			activity.evaluationGrid.setAdapter(adapter);
		} else {
			activity.answerLayout.setVisibility(View.GONE);
		}
	}

}
