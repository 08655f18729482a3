/*
 * Edits which subjects a teacher teaches in one class, and can delete the class. onCreate takes
 * the class from the intent and the subject list from the logged-in user, finishing if either is
 * missing. It then builds a map of the class's teacher sources keyed by subject id and adds one
 * checkbox per subject, pre-checked when its id is in that map. Save sends the user id, class id,
 * selectedSubjectIds and the map. The title-bar delete button leads to a confirm dialog. Each
 * request's reply goes to its own handler.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.dialog.AlertDialogBuilder;
import com.zendavia.app.education.common.ui.view.SlRadioGroup;
import com.zendavia.app.education.lib.util.ClassNameUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.request.QuitClasses;
import com.zendavia.app.education.net.request.UpdateClassesRequest;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;
import com.zendavia.app.education.net.response.AllSubjectsResponse;
import com.zendavia.app.education.net.response.BaseHttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑班级
 *
 */
public class ChangeClassActivity extends BaseTitleBarActivity implements OnClickListener {

	private TextView classNameView;

	private SlRadioGroup subjectGroup;

	private Button saveButton, cancelButton;

	private AllClassesByTeacherResponse.ClassesInfo classInfo;

	// 所有科目
	private List<AllSubjectsResponse.SubjectInfo> subjects;

	// 选中的科目
	private Map<String, String> teacherSourceMap = new HashMap<String, String>();

	/**
	 * Package-private and never added to in this class; save refuses to send while it is empty.
	 */
	ArrayList<String> selectedSubjectIds = new ArrayList<String>();

	private ActivityHandler saveCallback = new ChangeClassSaveHandler(this, this);
	private ActivityHandler deleteCallback = new ChangeClassDeleteHandler(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (redirectIfLoggedOut()) {
			return;
		}

		setContentView(R.layout.activity_change_class);

		classInfo = ((AllClassesByTeacherResponse.ClassesInfo) getIntent()
				.getSerializableExtra("ChangeClassActivity.CHANGE_CLASS_CLASS_INFO"));

		// Checked before parseTeacherSources, which dereferences classInfo.
		if (classInfo == null) {
			finish();
			return;
		}

		parseTeacherSources();
		subjects = MyApplication.getInstance().getUserInfo().getParamList();
		if (ListUtils.isEmpty(subjects)) {
			finish();
			return;
		}


		initTitleBar();
		initViews();
	}

	// teacher sources are "key-value" pairs, keyed by subject id
	private void parseTeacherSources() {
		// Each entry is split on '-' and kept only with exactly two parts: 12-3 maps 12 to 3,
		// while 12 or 12-3-4 is dropped. A repeated key keeps the later value.
		if (!ListUtils.isEmpty(classInfo.getTeachersource())) {
			for (String course : classInfo.getTeachersource()) {
				String[] parts = course.split("-");
				if (parts.length == 2) {
					teacherSourceMap.put(parts[0], parts[1]);
				}
			}
		}
	}

	private void initTitleBar() {
		setTitle(R.string.class_setting);
		showBackButton();
		showRightButtonTextRes(R.string.delete_class, new DeleteClassClickListener(
				this));
	}

	private void initViews() {
		classNameView = (TextView) findViewById(R.id.class_name);
		subjectGroup = (SlRadioGroup) findViewById(R.id.subjects);
		saveButton = (Button) findViewById(R.id.btn_save);
		cancelButton = (Button) findViewById(R.id.btn_cancel);

		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		classNameView.setText(ClassNameUtils.getClassName(classInfo));

		for (AllSubjectsResponse.SubjectInfo subject : subjects) {
			CheckBox checkBox = new CheckBox(this);
			checkBox.setButtonDrawable(getResources().getDrawable(
					R.drawable.checkbox_selector));
			checkBox.setTextColor(getResources()
					.getColor(R.color.input_content));
			checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			checkBox.setText(subject.getParamName());
			checkBox.setPadding(
					getResources().getDimensionPixelSize(
							R.dimen.checkbox_hpadding), getResources()
							.getDimensionPixelSize(R.dimen.checkbox_vpadding),
					getResources().getDimensionPixelSize(
							R.dimen.checkbox_hpadding), getResources()
							.getDimensionPixelSize(R.dimen.checkbox_vpadding));
			// The tag holds the subject id, the same key used to look up the teacher-source map
			// below.
			checkBox.setTag(subject.getId());
			// The listener is attached before setChecked below, so pre-checked subjects also pass
			// through it, since CompoundButton notifies on each state change.
			checkBox.setOnCheckedChangeListener(new ChangeClassCheckListener(
					this, checkBox));

			if (teacherSourceMap.get(subject.getId()) != null) {
				// 只要在选中的科目集合中有, 就代表选中了
				checkBox.setChecked(true);
			}
			subjectGroup.addView(checkBox);
		}
	}

	final void showDeleteDialog() {
		AlertDialogBuilder builder = new AlertDialogBuilder(this);
		builder.setPositiveButton(R.string.confirm, new ChangeClassConfirmListener(this));
		builder.setNegativeButton(R.string.cancel, new ChangeClassCancelListener(this));
		builder.setMessage(getString(R.string.delete_class_confirm, ClassNameUtils.getClassName(classInfo)));
		builder.create().show();
	}

	/**
	 * Sends the logged-in user's id with this class's id; the reply goes to deleteCallback.
	 */
	final void deleteClass() {
		apiClient.startRequest(this, new QuitClasses(MyApplication.getInstance()
				.getUserInfo().getId(), classInfo.getId()), BaseHttpResponse.class, deleteCallback, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_save:
				saveChanges();
				break;
			case R.id.btn_cancel:
				finish();
				break;
		}
	}

	private void saveChanges() {
		// With no subject selected, a toast asks for one and nothing is sent.
		if (ListUtils.isEmpty(selectedSubjectIds)) {
			MyApplication.getInstance().showToast(R.string.edit_class_subject);
			return;
		}

		apiClient
				.startRequest(this, new UpdateClassesRequest(MyApplication
										.getInstance().getUserInfo().getId(), classInfo.getId(),
								selectedSubjectIds, teacherSourceMap),
						BaseHttpResponse.class, saveCallback, true);
	}
}
