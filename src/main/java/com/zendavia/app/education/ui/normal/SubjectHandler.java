/*
 * After the subjects request, adds one styled CheckBox to RegisterActivity's subjectGroup for each
 * subject held in the application object; each checkbox is tagged with the subject id and wired to
 * a SubjectCheckedListener.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Message;
import android.util.TypedValue;
import android.widget.CheckBox;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.activity.SubjectsHandler;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.AllSubjectsResponse;

/**
 * 查询全部学科
 *
 */
class SubjectHandler extends SubjectsHandler {

	final RegisterActivity activity;

	SubjectHandler(RegisterActivity activity, BaseActivity activity2) {
		super(activity2);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The base handling of the message finishes before the application's subject list is read
		// below.
		super.handleMessage(msg);

		// If the subject list is empty, no checkboxes are added.
		if (!ListUtils.isEmpty(MyApplication.getInstance().getSubjects())) {
			for (AllSubjectsResponse.SubjectInfo subject : MyApplication.getInstance()
					.getSubjects()) {
				CheckBox checkBox = new CheckBox(activity);

				checkBox.setButtonDrawable(activity.getResources().getDrawable(
						R.drawable.check_box_bg));
				checkBox.setTextColor(activity.getResources().getColor(
						R.color.text_deep_color));
				checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				checkBox.setText(subject.getParamName());

				// Horizontal padding uses lay_dimen30 and vertical padding uses lay_dimen18, each
				// converted to pixels for this device.
				checkBox.setPadding(activity.getResources().getDimensionPixelSize(R.dimen.lay_dimen30),
						activity.getResources().getDimensionPixelSize(R.dimen.lay_dimen18), activity.getResources().getDimensionPixelSize(R.dimen.lay_dimen30),
						activity.getResources().getDimensionPixelSize(R.dimen.lay_dimen18));

				// The tag keeps the subject id on the view, but the selection itself is tracked by
				// the listener, not read back from tags.
				checkBox.setTag(subject.getId());
				// 初始化监听
				checkBox.setOnCheckedChangeListener(new SubjectCheckedListener(
						this, subject));

				activity.subjectGroup.addView(checkBox);
			}
		}
	}
}
