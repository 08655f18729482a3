/*
 * Collects an account name, checks it locally, and sends a ResetPassword request with it. Tapping
 * the submit button runs submit(), which shows a toast and stops at the first failed check. Only
 * input that passes both checks reaches the API client, whose result goes to
 * ForgetPasswordHandler.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.lib.util.InputUtils;
import com.zendavia.app.education.net.request.ResetPassword;
import com.zendavia.app.education.net.response.BaseHttpResponse;

public class ForgetPasswordActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * Built during field initialisation with this activity, so it exists before onCreate and is
     * reused for every submit.
     */
    private ActivityHandler callback = new ForgetPasswordHandler(this, this);

    private EditText accountInput;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleViews();
    }

    private void initTitleViews() {
        setContentView(R.layout.activity_forget_password);
        showBackButton();
        setTitleText(getString(R.string.forget_password_title));

        accountInput = (EditText) findViewById(R.id.forget_password_et);
        submitButton = (Button) findViewById(R.id.forget_password_submit_button);
        submitButton.setOnClickListener(this);
    }

    private void submit() {
        // Trimmed first, so input made only of spaces counts as empty, and outer spaces never
        // reach the format check or the request.
        String userName = accountInput.getText().toString().trim();
        if ("".equals(userName)) {
            MyApplication.getInstance().showToast(getString(R.string.toast_username_cannot_blank));
            return;
        } else if (!InputUtils.isValidUserName(userName)) {
            MyApplication.getInstance().showToast(getString(R.string.toast_username_not_match));
            return;
        }

        // BaseHttpResponse is passed as the response type, so the handler gets only the base
        // fields.
        apiClient.startRequest(this, new ResetPassword(userName), BaseHttpResponse.class, callback, true);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        case R.id.forget_password_submit_button:
            submit();
            break;
        }
    }

}
