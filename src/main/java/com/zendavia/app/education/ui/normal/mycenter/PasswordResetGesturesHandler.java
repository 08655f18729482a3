/*
 * Receives the password-check reply on the Handler's thread. When the code is "0" and the activity
 * still exists, it calls clear() on the application's gesture lock, opens
 * CreateGesturePasswordActivity and closes the reset screen. Any other code, or a collected
 * activity, leaves everything unchanged.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.ui.normal.gesture.CreateGesturePasswordActivity;

import java.lang.ref.WeakReference;

/**
 *	重置手势密码的请求处理
 */
class PasswordResetGesturesHandler extends Handler {
    
    private WeakReference<PasswordResetGesturesActivity> activityRef;

    public PasswordResetGesturesHandler(PasswordResetGesturesActivity activity) {
        this.activityRef = new WeakReference<PasswordResetGesturesActivity>(activity);
    }
    
	@Override
	public void handleMessage(Message msg) {
	    super.handleMessage(msg);
		BaseTitleBarActivity activity = activityRef.get();
		// msg.obj is cast to BaseHttpResponse, matching the response class the activity passes to
		// startRequest.
		BaseHttpResponse response = (BaseHttpResponse)msg.obj;
        final String code = response.getCode();
        if ("0".equals(code) && activity != null) {//校验成功，重新设置手势密码
            MyApplication.getInstance().getGestureLock().clear();
            activity.startActivity(new Intent(activity,CreateGesturePasswordActivity.class));
            activityRef.get().finish();
        }
		
	}

}
