/*
 * Lets the user set a new password for the student identified by an id and a version taken from
 * the intent. onCreate returns early when redirectIfLoggedOut() reports true, leaving the views
 * unset. Otherwise submit() checks the two inputs in order and sends an UpdateStudentPwdRequest
 * that ForgetPasswordSecondHandler handles.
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
import com.zendavia.app.education.net.request.UpdateStudentPwdRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;

public class ForgetPasswordSecondActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private ActivityHandler callback = new ForgetPasswordSecondHandler(this, this);

    private String studentId;
    private String studentVersion;

    private EditText newPwdInput;
    private EditText confirmPwdInput;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initTitleViews(): when it returns true the layout is never inflated and
        // the student fields stay null.
        if (redirectIfLoggedOut()) {
            return;
        }

        initTitleViews();

        // Read after the layout is set; both values go unchanged into the request and are null if
        // the extras were not supplied.
        studentId = getIntent().getStringExtra("ChangeStudentPwdActvity.STUDENT_ID");
        studentVersion = getIntent().getStringExtra("ChangeStudentPwdActvity.STUDENT_VERSION");
    }

    private void initTitleViews() {
        setContentView(R.layout.activity_set_pwd);
        showBackButton();
        setTitleText(getString(R.string.change_password_title));

        newPwdInput = (EditText) findViewById(R.id.set_pwd_input);
        confirmPwdInput = (EditText) findViewById(R.id.confirm_pwd_input);
        submitButton = (Button) findViewById(R.id.set_pwd_submit_button);
        submitButton.setOnClickListener(this);
    }

    private void submit() {
        String newPwd = newPwdInput.getText().toString().trim();
        String confirmPwd = confirmPwdInput.getText().toString().trim();

        if ("".equals(newPwd)) {
            MyApplication.getInstance().showToast(getString(R.string.toast_new_pwd_cannot_blank));
            return;
        } else if (newPwd.length() < 6) {
            MyApplication.getInstance().showToast(R.string.toast_new_pwd_is_too_short);
            return;
        } else if (!newPwd.equals(confirmPwd)) {
            MyApplication.getInstance().showToast(getString(R.string.toast_password_not_match));
            return;
        }

        // Once the checks pass, confirmPwd equals newPwd, so sending either gives the same
        // request.
        apiClient.startRequest(this, new UpdateStudentPwdRequest(studentId, confirmPwd, studentVersion),
                BaseHttpResponse.class, callback, true);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        case R.id.set_pwd_submit_button:
            submit();
            break;
        }
    }
}
