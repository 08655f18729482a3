/*
 * First step of changing the email. The user retypes the current address and the login password,
 * both are checked on the device, and then a CheckUpdatePassword request goes to the server with
 * passwordCheckHandler as the reply target. The screen also closes itself when a screen it started
 * for result with request code 291 comes back with result 291, the value EmailBindResponseHandler
 * sets after a successful bind.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.lib.util.InputUtils;
import com.zendavia.app.education.net.request.CheckUpdatePassword;
import com.zendavia.app.education.net.response.BaseHttpResponse;

/**
 * 邮箱修改
 * 
 */
public class EmailUpdateActivity extends BaseTitleBarActivity implements View.OnClickListener{

    private EditText emailInput;
    private EditText passwordInput;
    private Button confirmButton;
    /**
     * Created with this activity at construction and reused for every password check the screen
     * sends.
     */
    private ActivityHandler passwordCheckHandler = new EmailUpdateCheckHandler(this);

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
    private void initTitleViews(){
        setContentView(R.layout.update_email);
        setTitle(R.string.update_email);
        showBackButton();
        emailInput = (EditText) findViewById(R.id.update_email_current_input);
        passwordInput = (EditText) findViewById(R.id.update_email_current_password_input);
        confirmButton = (Button) findViewById(R.id.update_email_confirm);
        confirmButton.setOnClickListener(this);
    }
    
    /**
     * 进行校验
     */
    private void verifyAndProceed() {
        String inputEmail = emailInput.getText().toString().trim();
        String inputPassword = passwordInput.getText().toString().trim();
        
        // Compared with String.equals against the trimmed input; if the stored email is null the
        // comparison is false and the not-match tip is shown.
        String userEmail = MyApplication.getInstance().getUserInfo().getEmail();
        
        // Order matters: an empty field is reported before a bad format, and a bad format before a
        // mismatch with the current address, so only one tip appears per tap.
        if ("".equals(inputEmail)) {
            MyApplication.getInstance().showToast(R.string.empty_email_error);
        } else if ("".equals(inputPassword)) {
            MyApplication.getInstance().showToast(R.string.empty_password_error);
        } else if (!InputUtils.isEmail(inputEmail)) {
            MyApplication.getInstance().showToast(getString(R.string.invalid_email_format_error));
        } else if (!inputEmail.equals(userEmail)) {
            MyApplication.getInstance().showToast(getString(R.string.update_email_not_match_current_error));
        } else {
            // The server checks the login password; EmailUpdateCheckHandler goes on when it matches.
            apiClient.startRequest(this, new CheckUpdatePassword(MyApplication.getInstance().getUserInfo().getId(), inputPassword),
                    BaseHttpResponse.class, passwordCheckHandler, true);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 291; a back press or any other result
        // leaves this screen open.
        if (requestCode == 291 && resultCode ==291) {
            finish();
        }
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.update_email_confirm:
            verifyAndProceed();
            break;

        default:
            break;
        }
    }
}
