/*
 * Registration form. onCreate lays out the fields, requests a verify code and loads subjects;
 * SubjectHandler adds a checkbox for each subject, and SubjectCheckedListener keeps
 * selectedSubjectIds in sync. The chosen school comes back from SearchSchoolActivtiy through
 * onActivityResult. submitRegister checks each input in a fixed order and stops at the first
 * failure with a toast. Only when every check passes does it send a Register request, whose
 * response goes to RegisterHandler.
 */
package com.zendavia.app.education.ui.normal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.activity.SubjectsHandler;
import com.zendavia.app.education.common.ui.view.SlRadioGroup;
import com.zendavia.app.education.lib.util.InputUtils;
import com.zendavia.app.education.net.request.Register;
import com.zendavia.app.education.net.response.RegisterResponse;
import com.zendavia.app.education.net.response.SearchSchoolRespone.Data.SearchSchoolInfo;

import java.util.ArrayList;

/**
 * 注册
 * 
 */
public class RegisterActivity extends BaseTitleBarActivity implements
		View.OnClickListener {

	/**
	 * Holds the value returned by InputUtils.sendVerifyCode. submitRegister compares the typed
	 * code with it exactly, so the field has to take the new value each time a code is requested.
	 */
	private String captchaCode = "";

	private EditText phoneEdit;
	private EditText verifyCodeEdit;
	private EditText realNameEdit;
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	private EditText schoolEdit;

	private Button captchaButton;
	private Button registerButton;
	private Button searchSchoolButton;

	/**
	 * Set only in onActivityResult. While it is null, registration is refused even if the school
	 * field has text.
	 */
	private SearchSchoolInfo selectedSchool;
	// 科目选择
	ArrayList<String> selectedSubjectIds;
	/**
	 * Both handlers are created at field initialization, before onCreate runs, and get this
	 * activity as their typed owner and as their BaseActivity.
	 */
	private SubjectsHandler subjectHandler = new SubjectHandler(this, this);
	private ActivityHandler registerHandler = new RegisterHandler(this, this);

	private CheckBox agreeCheckBox;
	private TextView treatyText;

	/**
	 * Package-visible so SubjectHandler can add one checkbox per subject to it.
	 */
	SlRadioGroup subjectGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleViews();

		captchaCode = InputUtils.sendVerifyCode(captchaButton);

		loadAllSubjects(subjectHandler);
		selectedSubjectIds = new ArrayList<String>();
	}

	private void initTitleViews() {
		setContentView(R.layout.activity_register);

		showBackButton();
		setTitleText(getString(R.string.user_register));

		phoneEdit = (EditText) findViewById(R.id.et_phone);
		verifyCodeEdit = (EditText) findViewById(R.id.et_verifycode);
		realNameEdit = (EditText) findViewById(R.id.et_nickname);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.et_passwordOld);
		schoolEdit = (EditText) findViewById(R.id.et_school);

		captchaButton = (Button) findViewById(R.id.bt_fetchcode);
		registerButton = (Button) findViewById(R.id.bt_register);
		searchSchoolButton = (Button) findViewById(R.id.bt_searchSchool);
		agreeCheckBox = (CheckBox) findViewById(R.id.iv_agree_treaty);
		subjectGroup = (SlRadioGroup) findViewById(R.id.subject_group);
		treatyText = (TextView) findViewById(R.id.tv_treaty);

		captchaButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		searchSchoolButton.setOnClickListener(this);

		treatyText.setOnClickListener(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// 当selectedSchool为空时，清空学校栏
		if (selectedSchool == null) {
			schoolEdit.setText("");
		}
	}

	/**
	 * 注册
	 */
	private void submitRegister() {
		String phone = phoneEdit.getText().toString().trim();
		String verifyCode = verifyCodeEdit.getText().toString().trim();
		String realName = realNameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		String confirmPassword = confirmPasswordEdit.getText().toString()
				.trim();
		String schoolName = schoolEdit.getText().toString().trim();
		// Joins the IDs with commas and no trailing comma: ["2","5","9"] becomes "2,5,9", a single
		// ID stays as it is, and an empty list gives "".
		String subjectIds = "";
		for (int i = 0; i < selectedSubjectIds.size(); i++) {
			if (i == selectedSubjectIds.size() - 1) {
				subjectIds = subjectIds + selectedSubjectIds.get(i);
			} else {
				subjectIds = subjectIds + selectedSubjectIds.get(i) + ",";
			}
		}

		// The checks run in this order, and only the first failing one shows its toast. For
		// example, a 5-character password that matches the confirmation stops at the length check,
		// before the school is looked at.
		if ("".equals(phone)) {
			MyApplication.getInstance().showToast(R.string.pls_input_phone);
		} else if (!InputUtils.isPhoneNumber(phone)) {
			MyApplication.getInstance().showToast(R.string.phone_no_fit);
		} else if ("".equals(verifyCode)) {
			MyApplication.getInstance().showToast(R.string.pls_input_code);
		} else if (!captchaCode.equals(verifyCode)) {
			MyApplication.getInstance().showToast(R.string.captcha_code_wrong);
		} else if ("".equals(realName)) {
			MyApplication.getInstance().showToast(R.string.pls_input_friendly_name);
		} else if ("".equals(password)) {
			MyApplication.getInstance().showToast(R.string.pls_input_pwd);
		} else if (password.length() < 6) {
			MyApplication.getInstance().showToast(R.string.pwd_cannot_less_6);
		} else if (!password.equals(confirmPassword)) {
			MyApplication.getInstance().showToast(R.string.two_pwd_different);
		} else if ("".equals(schoolName) || selectedSchool == null) {
			MyApplication.getInstance().showToast(R.string.please_select_school);
		} else if (selectedSubjectIds.size() > 3) {
			MyApplication.getInstance().showToast(R.string.just_can_choice_3_subjects);
		} else if (selectedSubjectIds.size() < 1) {
			MyApplication.getInstance().showToast(R.string.please_choice_at_least_1_subject);
		} else if (!agreeCheckBox.isChecked()) {
			MyApplication.getInstance().showToast(R.string.please_agree_treaty);
		} else {
			// The request sends the selected school's id, not the school name typed into the
			// field.
			apiClient.startRequest(
					this,
					new Register(realName, phone, password, selectedSchool
							.getId(), subjectIds),
					RegisterResponse.class, registerHandler, true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch keys on resultCode, not requestCode. SearchSchoolActivtiy returns
		// SEARCH_SCHOOL_RESULT_CODE as its result code when a school is picked, so leaving that
		// screen with Back, which sets no result, changes nothing here.
		switch (resultCode) {
		case SearchSchoolActivtiy.SEARCH_SCHOOL_RESULT_CODE:
			if (data != null) {
				selectedSchool = (SearchSchoolInfo) data
						.getSerializableExtra(SearchSchoolActivtiy.SET_RESULT_INFO);
				schoolEdit.setText(selectedSchool.getSchoolName());
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_fetchcode:
			// Each tap requests a new code and replaces captchaCode, so only the latest code is
			// accepted.
			captchaCode = InputUtils.sendVerifyCode(captchaButton);
			break;

		case R.id.bt_register:
			submitRegister();
			break;

		case R.id.bt_searchSchool:
			// The current school text goes along as the search keyword, and
			// SEARCH_SCHOOL_RESULT_CODE is also used as the request code.
			String keyword = schoolEdit.getText().toString().trim();
			Intent intent = new Intent(this, SearchSchoolActivtiy.class);
			intent.putExtra(SearchSchoolActivtiy.SEARCH_KEYWORD, keyword);
			startActivityForResult(intent,
					SearchSchoolActivtiy.SEARCH_SCHOOL_RESULT_CODE);
			break;

		case R.id.tv_treaty:
			// 注册条款
			Intent intent2 = new Intent(this, CommonTreatyActivity.class);
			// These extra keys are plain string literals, so CommonTreatyActivity has to read the
			// same literals to get the title and the asset page.
			intent2.putExtra(
					"CommomTiaokuanActivity.ACTIVITY_TITLE_INFO",
					getString(R.string.treaty_register));
			intent2.putExtra("CommomTiaokuanActivity.WEBVIEW_LOAD_URL",
					"file:///android_asset/today_work.html");
			startActivity(intent2);
			break;

		default:
			break;
		}
	}
}
