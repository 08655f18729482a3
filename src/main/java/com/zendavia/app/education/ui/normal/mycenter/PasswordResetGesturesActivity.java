/*
 * Asks for the login password before the gesture password can be reset. The trimmed input is
 * checked on the device, then sent as a CheckUpdatePassword request for the current user.
 * PasswordResetGesturesHandler receives the reply and, on success, moves on to creating a new
 * gesture.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.net.request.CheckUpdatePassword;
import com.zendavia.app.education.net.response.BaseHttpResponse;

/**
 * 重置手势密码
 * 
 */
public class PasswordResetGesturesActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private EditText passwordInput;
    private Button submitButton;
    
    /**
     * Holds this activity only weakly, so a reply that arrives after the screen is gone is ignored
     * rather than keeping the screen alive.
     */
    private PasswordResetGesturesHandler responseHandler = new PasswordResetGesturesHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!redirectIfLoggedOut()) {
            initTitleViews();
        }
    }

    /**
     * 初始化界面
     */
    private void initTitleViews() {
		setContentView(R.layout.reset_gestures_password);
        setTitleText(getString(R.string.update_gesture_password));
        showBackButton();
        passwordInput = (EditText) findViewById(R.id.password_reset_gestures_old_input);
        submitButton = (Button) findViewById(R.id.password_reset_gestures_submit);
        submitButton.setOnClickListener(this);
    }

    /**
     * 校验登录密码后重置手势密码
     */
    private void submitNewGesture() {
        String oldPwd = passwordInput.getText().toString().trim();
        String userId = MyApplication.getInstance().getUserInfo().getId();
        // Empty input gets its own tip. Anything shorter than 6 characters after trimming, such as
        // "abc12", gets the password-error tip and no request is sent.
        if ("".equals(oldPwd)) {
            MyApplication.getInstance().showToast(getString(R.string.reset_password_old_empty_tip));
        } else if (oldPwd.length() < 6) {
            MyApplication.getInstance().showToast(R.string.reset_password_error_tip);
        } else {
            apiClient.startRequest(this, new CheckUpdatePassword(userId,oldPwd), BaseHttpResponse.class, responseHandler, true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.password_reset_gestures_submit:
            submitNewGesture();
            break;

        default:
            break;
        }
    }

}
