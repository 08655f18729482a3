/*
 * Handles the password change reply. Only code "0" acts: it copies the trimmed confirm field into
 * the in-memory user info and into the LOGIN_USER_PWD preference, then shows the success tip and
 * closes the screen.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.PreferenceUtil;
import com.zendavia.app.education.net.response.BaseHttpResponse;

/**
 * 
 * 重置密码
 *
 */
class ResetPasswordResponseHandler extends ActivityHandler{

	final ResetThePasswordActivity resetPasswordActivity;
        
    ResetPasswordResponseHandler(ResetThePasswordActivity resetThePasswordActivity,
            BaseActivity baseActivity) {
        super(baseActivity);
        this.resetPasswordActivity = resetThePasswordActivity;
    }

	
	@Override
	protected void handleResult(Message msg) {
		BaseHttpResponse response = (BaseHttpResponse)msg.obj;
        final String code = response.getCode();
        if ("0".equals(code)) {//密码修改成功，将新密码保存到本地用户信息中
            // The confirm field is read because the activity sends it as the new password, after
            // checking that it equals the new-password field. Both stores get the same value, so
            // they agree.
            String newPwd = resetPasswordActivity.confirmPasswordInput.getText().toString().trim();
            MyApplication.getInstance().getUserInfo().setLoginPassword(newPwd);
            PreferenceUtil.putString(resetPasswordActivity, "LOGIN_USER_PWD", newPwd);
            MyApplication.getInstance().showToast(R.string.update_password_success_msg);
            resetPasswordActivity.finish();
        }
	}

}
