/*
 * Confirm button of the class application dialog: closes the dialog, builds a ClassApplyRequest
 * from the user's id and the activity's school, grade and class choices, and starts it with
 * schoolCallback receiving the response.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.content.DialogInterface;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.net.request.ClassApplyRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;

class SubmitConfirmClickListener implements DialogInterface.OnClickListener {
	final StudentInfomationUpdateSchoolActivity activity;
	SubmitConfirmClickListener(StudentInfomationUpdateSchoolActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * After a grade change classId is empty until a class is checked again, while className still
	 * holds the last checked name.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 关闭对话框
		dialog.dismiss();
		// 请求服务器
		final String id = MyApplication.getInstance().getUserInfo().getId();
		// The last argument concatenates gradeName and className with no separator, so "A" and "3"
		// give "A3".
		final ClassApplyRequest req = new ClassApplyRequest(id, activity.schoolId, activity.gradeName, activity.classId, activity.gradeName + activity.className);
		activity.apiClient.startRequest(activity, req, BaseHttpResponse.class, activity.schoolCallback, true);
	}
}
