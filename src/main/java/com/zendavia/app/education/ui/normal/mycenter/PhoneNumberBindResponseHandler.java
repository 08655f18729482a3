/*
 * Handles the phone binding reply. Only code "0" acts: it shows the success tip, sets result 291
 * for the caller, stores the trimmed phone input in the shared user info and closes the screen.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.BaseHttpResponse;

/**
 * 手机绑定请求处理
 */
class PhoneNumberBindResponseHandler extends ActivityHandler {
	final PhoneNumberBindActivity phoneNumberBindActivity;

	PhoneNumberBindResponseHandler(PhoneNumberBindActivity phoneNumberBindActivity,
			BaseActivity baseActivity) {
		super(baseActivity);
		this.phoneNumberBindActivity = phoneNumberBindActivity;
	}

	@Override
	protected void handleResult(Message msg) {
		// Setting 291 before finish() lets PhoneNumberUpdateActivity, which waits for request 291,
		// close as well. The number stored is read from the box at reply time, not taken from the
		// request.
		if ("0".equals(((BaseHttpResponse) msg.obj).getCode())) {
			//绑定成功
			MyApplication.getInstance().showToast(R.string.phone_number_bind_success);
			
			//返回修改结果
			phoneNumberBindActivity.setResult(291);
			
			//设置到用户信息
			MyApplication.getInstance()
			        .getUserInfo()
			        .setMobile(phoneNumberBindActivity.phoneInput.getText().toString().trim());
			
			// 关闭
			phoneNumberBindActivity.finish();
		}
	}
}
