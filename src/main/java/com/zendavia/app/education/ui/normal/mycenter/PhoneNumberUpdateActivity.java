/*
 * First step of changing the phone number. The user proves the current number with a code from
 * InputUtils.sendVerifyCode, and on success PhoneNumberUpdateResultActivity is opened for result
 * with request code 291 to take the new number. No server request is sent from here. When the
 * result screen returns 291 after its own binding succeeds, this screen finishes too, so both
 * close together.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.lib.util.InputUtils;

/**
 * 手机号修改
 * 
 */
public class PhoneNumberUpdateActivity extends BaseTitleBarActivity implements View.OnClickListener{

    private EditText phoneInput;
    private EditText codeInput;
    private Button submitButton;
    private Button getCodeButton;
    /**
     * Overwritten by every sendVerifyCode call, both at open and on each get-code tap. An empty
     * code never passes, because empty input is refused first.
     */
    private String expectedCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!redirectIfLoggedOut()) {
            // Uses the same bind_phone layout and view ids as PhoneNumberBindActivity, set before
            // initTitleViews so that its lookups find the views.
            setContentView(R.layout.bind_phone);
            initTitleViews();
            this.expectedCode = InputUtils.sendVerifyCode(getCodeButton);
        }
    }
    
    /**
     * 初始化界面
     */
    private void initTitleViews() {
        setTitleText(getString(R.string.phone_title_update));
        showBackButton();
        
        phoneInput = (EditText) findViewById(R.id.bind_phone_input);
        codeInput = (EditText) findViewById(R.id.bind_phone_code_input);
        submitButton = (Button) findViewById(R.id.bind_phone_submit);
        getCodeButton = (Button) findViewById(R.id.bind_email_get_code);
        
        submitButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
    }
    
    /**
     * 进行校验
     */
    private void verifyAndProceed() {
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String mobile = MyApplication.getInstance().getUserInfo().getMobile();
        
        // Checks stop at the first failure: empty number, empty code, wrong code, then a number
        // that differs from the stored mobile.
        if ("".equals(phone)) {
            MyApplication.getInstance().showToast(R.string.empty_mobile_error);
        } else if("".equals(code)) {
            MyApplication.getInstance().showToast(R.string.empty_mobile_code_error);
        } else if (!expectedCode.equals(code)) {
            MyApplication.getInstance().showToast(R.string.invalid_mobile_code_error);
        } else if (!mobile.equals(phone)) {
            MyApplication.getInstance().showToast(R.string.current_mobile_error);
        } else {
            startActivityForResult(new Intent(this, PhoneNumberUpdateResultActivity.class),291);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a back press from the result screen, keeps this screen open.
        if (requestCode == 291 && resultCode ==291) {
            finish();
        }
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.bind_phone_submit:
            verifyAndProceed();
            break;
        case R.id.bind_email_get_code:
        	this.expectedCode = InputUtils.sendVerifyCode(getCodeButton);
        	break;
        default:
            break;
        }
    }
}
