/*
 * Handles the bind-email reply. Only a response code of "0" acts: it shows the success tip, sets
 * result 291, copies the trimmed input into the shared user info and closes the screen. Any other
 * code does nothing here.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.BaseHttpResponse;

/**
 *	邮箱绑定请求处理
 */
class EmailBindResponseHandler extends ActivityHandler{
	
	final EmailBindActivity emailBindActivity;
	
	EmailBindResponseHandler(EmailBindActivity emailBindActivity, BaseActivity baseActivity) {
		super(baseActivity);
		this.emailBindActivity = emailBindActivity;
	}

	@Override
	protected void handleResult(Message msg) {
		if ("0".equals( ((BaseHttpResponse) msg.obj).getCode())) {
			MyApplication.getInstance().showToast(R.string.email_bind_success_tip);
			emailBindActivity.setResult(291);
			// Reads the input box again rather than the value that was sent, so the stored email
			// is whatever the box holds when the reply arrives.
			MyApplication.getInstance().getUserInfo().setEmail(emailBindActivity.emailInput.getText().toString().trim());
			emailBindActivity.finish();
		}
	}
}
