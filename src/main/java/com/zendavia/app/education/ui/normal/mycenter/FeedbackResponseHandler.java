/*
 * Closes the feedback screen after a reply. handleResult does not read the response code, so any
 * message passed to it shows the success tip and finishes FeedbackActivity.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

class FeedbackResponseHandler extends ActivityHandler{
	final FeedbackActivity feedbackActivity;

	FeedbackResponseHandler(FeedbackActivity feedbackActivity,BaseActivity baseActivity) {
		super(baseActivity);
		this.feedbackActivity = feedbackActivity;
	}

	@Override
	protected void handleResult(Message msg) {
		//提交反馈后显示该提示并返回前一界面
		MyApplication.getInstance().showToast(R.string.feedback_success_tip);
		feedbackActivity.finish();
	}

}
