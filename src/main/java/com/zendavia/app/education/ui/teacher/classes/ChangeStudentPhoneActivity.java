/*
 * Shows a phone-number field and a submit button for one student, whose id and version come from
 * the launching intent. Clicks go to a listener built with this activity. The field and the ids
 * are package-private, within reach of that listener and of the response handler also built with
 * this activity.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;

public class ChangeStudentPhoneActivity extends BaseTitleBarActivity {

	EditText phoneEdit;
	private Button submitButton;

	private View.OnClickListener clickListener = new ChangeStudentPhoneClickListener(
			this);

	String studentId;
	String studentVersion;

	ActivityHandler submitCallback = new ChangeStudentPhoneResponseHandler(
			this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (redirectIfLoggedOut()) {
			return;
		}

		// The layout must be set before initTitleViews, which looks up the field and the button in
		// it.
		setContentView(R.layout.activity_change_student_phone);

		initTitleViews();

		// Read after the views are set up and not checked; either may be null when its extra is
		// absent.
		studentId = getIntent().getStringExtra(
				"ChangeStudentPhoneActivity.STUDENT_ID");
		studentVersion = getIntent().getStringExtra(
				"ChangeStudentPhoneActivity.STUDENT_VERSION");
	}

	private void initTitleViews() {
		setTitle(R.string.mobile_setting);

		showBackButton();

		phoneEdit = (EditText) findViewById(R.id.phone);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(clickListener);
	}
}
