/*
 * Shows one application task passed in through the intent, and lets the teacher audit it while it
 * is still pending. showTask reads the task and switches between an editable form, with choice
 * radios and a submit button, and a read-only status row. Submitting sends the task's apply
 * customer id, the task id and auditResult in an AuditClassApply request, which AuditSubmitHandler
 * answers. AuditCheckedListener is attached to both radios.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.net.request.AuditClassApply;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.MyTasksResponse;

import java.util.Date;

public class MyTasksTeacherDetailsActivity extends BaseTitleBarActivity implements View.OnClickListener {

	private TextView titleText, contentText, dateText, statusText, pendingLabel;
	private RadioButton agreeRadio, rejectRadio;
	private RadioGroup choiceGroup;
	private Button submitButton;
	private LinearLayout statusLayout;

	/**
	 * This package-visible field is sent as the audit result; it starts as "1", and that value is
	 * submitted if nothing changes it first.
	 */
	String auditResult = "1";

	private MyTasksResponse.MyTasksInfo task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.redirectIfLoggedOut()) {
			return;
		}

		this.initTitleViews();
		this.showTask();
	}

	private void initTitleViews() {
		this.setContentView(R.layout.activity_task_details);

		this.showBackButton();
		this.setTitle(R.string.my_tasks_title);

		titleText = (TextView) this.findViewById(R.id.title);
		contentText = (TextView) this.findViewById(R.id.content);
		dateText = (TextView) this.findViewById(R.id.date);

		agreeRadio = (RadioButton) this.findViewById(R.id.agree_radio);
		rejectRadio = (RadioButton) this.findViewById(R.id.reject_radio);
		submitButton = (Button) this.findViewById(R.id.submit_button);
		choiceGroup = (RadioGroup) this.findViewById(R.id.choice_group);
		pendingLabel = (TextView) this.findViewById(R.id.pending_result);
		statusText = (TextView) this.findViewById(R.id.status_value);
		statusLayout = (LinearLayout) this.findViewById(R.id.status_layout);

		submitButton.setOnClickListener(this);

		agreeRadio.setOnCheckedChangeListener(checkedListener);
		rejectRadio.setOnCheckedChangeListener(checkedListener);
	}

	private void showTask() {
		// The caller must put a MyTasksInfo under this exact extra key; the fields below are read
		// straight from it.
		task = (MyTasksResponse.MyTasksInfo) this.getIntent().getSerializableExtra("MY_TASK_TEARCHER_TAG");
		titleText.setText(task.getApplyTitle());
		contentText.setText(task.getApplyContent());
		// applyDate must be a decimal string of milliseconds since the epoch, as Long.valueOf and
		// new Date expect. For example, "86400000" is one day after the epoch, and a non-numeric
		// value throws NumberFormatException.
		dateText.setText("" + DateUtils.formatDate(new Date(Long.valueOf(task.getApplyDate()))));

		// only a not yet processed ("\u672a\u5904\u7406") task can still be audited
		if (!"\u672a\u5904\u7406".equals(task.getAuditStatus())) {
			// For any other status, the status text from the task is shown as it is and the choice
			// and submit controls are hidden, so a settled task cannot be audited again from here.
			choiceGroup.setVisibility(View.GONE);
			statusText.setText(task.getAuditStatus());
			statusLayout.setVisibility(View.VISIBLE);

			pendingLabel.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
		} else {
			// A pending task hides the status row and shows the choice radios, the pending label
			// and the submit button.
			statusLayout.setVisibility(View.GONE);
			choiceGroup.setVisibility(View.VISIBLE);
			pendingLabel.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.VISIBLE);
		}
	}

	private void submitAudit() {
		// The request takes the task's apply customer id and task id, plus whatever auditResult
		// holds at the moment of submitting.
		String custId = task.getApplyCustId();
		String applyId = task.getId();
		AuditClassApply req = new AuditClassApply(custId, applyId, auditResult);

		apiClient.startRequest(this, req, BaseHttpResponse.class, submitHandler, true);
	}

	/**
	 * Field initializers run before any method can be called, so submitHandler is set by the time
	 * submitAudit uses it, even though it is declared below.
	 */
	private ActivityHandler submitHandler = new AuditSubmitHandler(this, this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.submit_button:
				this.submitAudit();
				break;
			default:
		}
	}

	/**
	 * A single listener instance is shared by both radio buttons.
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener = new AuditCheckedListener(this);
}
