/*
 * Login screen that validates account and password locally and sends a Login request carrying a
 * push device token. onCreate enables the push agent before building the views, so a registration
 * id can be read when login() runs. The title bar's right button opens registration, and login()
 * stops with a toast at the first failed check. LoginHandler receives the LoginInfoResponse.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.lib.util.PreferenceUtil;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.Login;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

public class LoginActivity extends BaseTitleBarActivity {

    private ActivityHandler loginCallback = new LoginHandler(this, this);

    private View.OnClickListener loginClickListener = new LoginButtonListener(this);
    private View.OnClickListener registerClickListener = new RegisterButtonListener(this);
    private View.OnClickListener forgetClickListener = new ForgetPasswordButtonListener(this);

    private EditText accountInput;
    private EditText passwordInput;
    private RadioButton firstRoleRadio;
    private RadioButton secondRoleRadio;
    private TextView forgetPasswordView;
    private Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        PushAgent.getInstance(this).enable();
        initTitleViews();
    }

    private void initTitleViews() {
        initTitleBar();

        loginButton = (Button) findViewById(R.id.login_button);
        accountInput = (EditText) findViewById(R.id.account_input);
        passwordInput = (EditText) findViewById(R.id.password_input);
        firstRoleRadio = (RadioButton) findViewById(R.id.first_role_radio);
        secondRoleRadio = (RadioButton) findViewById(R.id.second_role_radio);
        forgetPasswordView = (TextView) findViewById(R.id.forget_password_textview);

        loginButton.setOnClickListener(loginClickListener);
        forgetPasswordView.setOnClickListener(forgetClickListener);

        // The first role is selected by default each time the screen is created.
        firstRoleRadio.setChecked(true);

    }

    private void initTitleBar() {
        setTitle(R.string.title_activity_lgoin);
        showRightButtonTextRes(R.string.register, registerClickListener);
    }

    // 首先判断用户名密码是否正确
    // 如果正确则向服务器发送服务器，如果不正确需要给出相应提示信息
    final void login() {
        // Both inputs are trimmed, so lengths are counted without outer spaces.
        String userName = accountInput.getText().toString().trim();
        String userPassword = passwordInput.getText().toString().trim();

        if (StringUtils.isEmpty(userName)) {
            MyApplication.getInstance().showToast(R.string.empty_username_info);
            return;
        }
        // Checks run in order, so "abc12", 5 characters, shows the too-short toast and the
        // password is never checked.
        if (userName.length() < 6) {
            MyApplication.getInstance().showToast(R.string.username_too_short);
            return;
        }

        if (StringUtils.isEmpty(userPassword)) {
            MyApplication.getInstance().showToast(R.string.empty_password_info);
            return;
        }
        if (userPassword.length() < 6) {
            MyApplication.getInstance().showToast(R.string.password_too_short);
            return;
        }

        // The device token is looked up when the user submits, not when the screen starts.
        apiClient.startRequest(this, new Login(userName, userPassword, getDeviceToken()),
                LoginInfoResponse.class, loginCallback, true);
    }

    private String getDeviceToken() {
        // Starts empty, so when push is disabled the stored token is used.
        String deviceToken = "";
        if (PushAgent.getInstance(this).isEnabled()) {
            deviceToken = UmengRegistrar.getRegistrationId(this);
        }
        // A fresh id is cached for later logins; when none is available, the last cached one is
        // sent instead.
        if (StringUtils.isEmpty(deviceToken)) {
            deviceToken = PreferenceUtil.getString(this, "LOGIN_USER_DEVICE_TOKEN");
        } else {
            PreferenceUtil.putString(this, "LOGIN_USER_DEVICE_TOKEN", deviceToken);
        }
        // Runs after the token is read, so a user who turned push off still sends a token with
        // login, while the agent enabled in onCreate is switched off here.
        boolean isReceivePush = PreferenceUtil.getBoolean(this, "IS_RECEIVE_PUSH");
        if (!isReceivePush) {
            PushAgent.getInstance(this).disable();
        }
        return deviceToken;
    }

}
