/*
 * Collects an email address, checks it on the device, and sends a BindEmailRequest for the current
 * user id, with EmailBindResponseHandler taking the reply. The fields are protected so that
 * EmailUpdateResultActivity can reuse this flow with its own title and hint, and so that the
 * handler can read emailInput back once the server answers.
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
import com.zendavia.app.education.net.request.BindEmailRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;

/**
 * 邮箱绑定
 * 
 */
public class EmailBindActivity extends BaseTitleBarActivity implements View.OnClickListener {
	protected EditText emailInput;
	protected Button submitButton;
	/**
	 * Built during construction with this activity passed twice, once as the screen it updates and
	 * once as its base activity.
	 */
	protected ActivityHandler responseHandler = new EmailBindResponseHandler(this,this);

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
	protected void initTitleViews() {
		setContentView(R.layout.bind_email);
        setTitleText(getString(R.string.email_title));
		showBackButton();
		emailInput = (EditText) findViewById(R.id.bind_email_input);
		submitButton = (Button) findViewById(R.id.bind_email_submit);
		submitButton.setOnClickListener(this);
	}

	/**
	 * 发送邮箱绑定/更改 请求
	 */
	protected void bindEmail() {
		String email = emailInput.getText().toString().trim();
		String userId = MyApplication.getInstance().getUserInfo().getId();
		// Checks run in order and stop at the first failure: empty text first, then
		// InputUtils.isEmail. Only an address that passes both is sent.
		if ("".equals(email)) {
			MyApplication.getInstance().showToast(getString(R.string.empty_email_error));
		} else if (!InputUtils.isEmail(email)) {
			MyApplication.getInstance().showToast(getString(R.string.invalid_email_format_error));
		} else {
			apiClient.startRequest(this, new BindEmailRequest(userId, email), BaseHttpResponse.class, responseHandler, true);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bind_email_submit:
			bindEmail();
			break;
		default:
			break;
		}
	}

}
