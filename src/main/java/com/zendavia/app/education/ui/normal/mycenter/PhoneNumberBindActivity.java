/*
 * Binds a phone number. The user types the number and a code, the code is compared with
 * expectedCode, and a matching pair is sent as an UpdatePhone request whose reply goes to
 * PhoneNumberBindResponseHandler. Members are protected so that PhoneNumberUpdateResultActivity
 * can reuse the flow and the handler can read phoneInput.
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
import com.zendavia.app.education.lib.util.InputUtils;
import com.zendavia.app.education.net.request.UpdatePhone;
import com.zendavia.app.education.net.response.BaseHttpResponse;

/**
 * 手机号绑定
 * 
 */
public class PhoneNumberBindActivity extends BaseTitleBarActivity implements View.OnClickListener {
	protected EditText phoneInput;
	protected EditText codeInput;
	protected Button submitButton;
	protected Button getCodeButton;
	/**
	 * Replaced on each InputUtils.sendVerifyCode call, so only the code from the latest call is
	 * accepted; it starts empty.
	 */
	protected String expectedCode = "";
	
	protected ActivityHandler responseHandler = new PhoneNumberBindResponseHandler(this,this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!redirectIfLoggedOut()) {
			// The layout is set here, before initTitleViews, because the view lookups there need
			// it; getCodeButton must also be assigned before sendVerifyCode runs.
			setContentView(R.layout.bind_phone);
			initTitleViews();
			
			// A code is requested as soon as the screen opens, without a tap.
			this.expectedCode = InputUtils.sendVerifyCode(getCodeButton);
		}
	}


	/**
	 * 初始化界面
	 */
	protected void initTitleViews() {

        setTitleText(getString(R.string.phone_title));
        showBackButton();
        
        phoneInput = (EditText) findViewById(R.id.bind_phone_input);
        codeInput = (EditText) findViewById(R.id.bind_phone_code_input);
        submitButton = (Button) findViewById(R.id.bind_phone_submit);
        getCodeButton = (Button) findViewById(R.id.bind_email_get_code);
        phoneInput.setHint(R.string.phone_number_bind_input);
        submitButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
    }

	/**
	 * 发送绑定手机/更改手机号 请求
	 */
	protected void bindPhone() {
		String phone = phoneInput.getText().toString().trim();
		String code = codeInput.getText().toString().trim();
		String userId = MyApplication.getInstance().getUserInfo().getId();
		// Checks stop at the first failure: empty phone, then empty code, then a code that differs
		// from expectedCode.
		if ("".equals(phone)) {
			MyApplication.getInstance().showToast(getString(R.string.empty_mobile_error));
		} else if("".equals(code)) {
			MyApplication.getInstance().showToast(getString(R.string.empty_mobile_code_error));
		} else if (!expectedCode.equals(code)) {
			MyApplication.getInstance().showToast(getString(R.string.invalid_mobile_code_error));
		} else {
			apiClient.startRequest(this, new UpdatePhone(userId, phone), BaseHttpResponse.class, responseHandler, true);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bind_email_get_code:
			this.expectedCode = InputUtils.sendVerifyCode(getCodeButton);
			break;
		case R.id.bind_phone_submit:
			bindPhone();
			break;
		default:
			break;
		}
	}

}
