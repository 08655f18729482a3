/*
 * Changes the login password. The old, new and confirm fields are trimmed and checked in turn,
 * then an UpdatePasswordRequest carries the user id, the new password, the old password and the
 * user info's version. ResetPasswordResponseHandler takes the reply and reads
 * confirmPasswordInput, which is why that field alone is package-visible.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.net.request.UpdatePasswordRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;

/**
 * 重置密码
 * 
 */
public class ResetThePasswordActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    EditText confirmPasswordInput;
    private Button submitButton;
    /**
     * Created at construction with this activity as both the screen to update and its base
     * activity.
     */
    private ActivityHandler responseHandler = new ResetPasswordResponseHandler(this,this);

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

		setContentView(R.layout.reset_the_password);

        showBackButton();
        setTitleText(getString(R.string.phone_reset_password_title));
        
        oldPasswordInput = (EditText) findViewById(R.id.old_password_input);
        newPasswordInput = (EditText) findViewById(R.id.new_password_input);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);
        
        submitButton = (Button) findViewById(R.id.password_submit);
        
        submitButton.setOnClickListener(this);
    }

    /**
     * 重置密码
     */
    private void submitNewPassword() {
        // Trimming happens before the length checks, so " 12345 " counts as 5 characters and is
        // refused.
        String oldPwd = oldPasswordInput.getText().toString().trim();
        String newPwd = newPasswordInput.getText().toString().trim();
        String confirmPwd = confirmPasswordInput.getText().toString().trim();
        String userId = MyApplication.getInstance().getUserInfo().getId();
        // Checks stop at the first failure: old password empty or under 6 characters, new password
        // empty or under 6, confirm empty, then confirm not equal to new. For example, old
        // "abc123", new "pass12" and confirm "pass13" fail only the last check.
        if ("".equals(oldPwd)) {
            MyApplication.getInstance().showToast(R.string.reset_old_password_empty_tip);
        } else if (oldPwd.length() < 6) {
            MyApplication.getInstance().showToast(R.string.reset_password_error_tip);
        } else if ("".equals(newPwd)) {
            MyApplication.getInstance().showToast(R.string.reset_new_password_not_equal);
        } else if (newPwd.length() < 6) {
            MyApplication.getInstance().showToast(R.string.reset_password_error_tip);
        } else if ("".equals(confirmPwd)) {
            MyApplication.getInstance().showToast(R.string.reset_new_password_not_equal);
        } else if (!newPwd.equals(confirmPwd)) {
            MyApplication.getInstance().showToast(R.string.reset_confirm_password_lookover_tip);
        } else {
            // confirmPwd is sent as the new password; at this point it equals newPwd, so either
            // would give the same request.
            apiClient.startRequest(this, new UpdatePasswordRequest(userId, confirmPwd,oldPwd ,MyApplication.getInstance().getUserInfo().getVersion()), BaseHttpResponse.class, responseHandler, true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.password_submit:
            submitNewPassword();
            break;

        default:
            break;
        }
    }

}
