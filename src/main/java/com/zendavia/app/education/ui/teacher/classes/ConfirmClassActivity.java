/*
 * Shows the classes about to be created, passed in the intent as a list, each with one checkbox
 * per subject from the logged-in user's subject list. All of them are sent in one create request.
 * Every checkbox gets a listener built with its class's index, and confirm requires each class to
 * have at least one course before submitting.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.SlRadioGroup;
import com.zendavia.app.education.entity.ClassInfoVo;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.request.CreateClassesRequest;
import com.zendavia.app.education.net.response.AllSubjectsResponse;
import com.zendavia.app.education.net.response.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class ConfirmClassActivity extends BaseTitleBarActivity implements
		OnClickListener {

	ArrayList<ClassInfoVo> newClasses;

	private Button confirmButton, cancelButton;

	private LinearLayout classContainer;

	private ActivityHandler submitCallback = new ConfirmClassHandler(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (redirectIfLoggedOut()) {
			return;
		}
		setContentView(R.layout.activity_confirm_class);

		// initViews must run first: it finds classContainer, which addClassViews, reached from
		// initTitleViews, adds rows to.
		initViews();
		initTitleViews();
	}

	private void initTitleViews() {
		// Unchecked cast of the serializable extra; a missing extra leaves newClasses null, and no
		// rows are added.
		newClasses = (ArrayList<ClassInfoVo>) getIntent()
				.getSerializableExtra("ConfirmClassActivity.NEW_CLASSES");
		addClassViews();
	}

	private void initViews() {
		initTitleBar();
		classContainer = (LinearLayout) findViewById(R.id.add_class_container);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		cancelButton = (Button) findViewById(R.id.confirm_class_cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

	}

	private void initTitleBar() {
		setTitle(R.string.add_class_confirm);
		showBackButton();
	}

	private void addClassViews() {
		if (!ListUtils.isEmpty(newClasses)) {
			for (int i = 0; i < newClasses.size(); i++) {
				addClassView(newClasses.get(i), i);
			}
		}
	}

	private void addClassView(ClassInfoVo classInfo, int classIndex) {
		final View classView = View.inflate(this,
				R.layout.item_confirm_class, null);
		TextView classNameView = (TextView) classView
				.findViewById(R.id.class_name);
		// The label is the education stage, grade id and class id joined with no separator.
		classNameView.setText(classInfo.getEducationStage()
				+ classInfo.getGradeId() + classInfo.getClassedId());

		SlRadioGroup subjectGroup = (SlRadioGroup) classView
				.findViewById(R.id.subjects);
		List<AllSubjectsResponse.SubjectInfo> subjects = MyApplication.getInstance().getUserInfo().getParamList();

		for (AllSubjectsResponse.SubjectInfo subject : subjects) {
			final CheckBox checkBox = new CheckBox(this);
			checkBox.setButtonDrawable(getResources().getDrawable(
					R.drawable.checkbox_selector));
			checkBox.setTextColor(getResources()
					.getColor(R.color.input_content));
			checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			checkBox.setText(subject.getParamName());
			checkBox.setPadding(getResources().getDimensionPixelSize(R.dimen.checkbox_hpadding),
                    getResources().getDimensionPixelSize(R.dimen.checkbox_vpadding),
                    getResources().getDimensionPixelSize(R.dimen.checkbox_hpadding),
                    getResources().getDimensionPixelSize(R.dimen.checkbox_vpadding));
			checkBox.setTag(subject.getId());
			// The index ties each box to the entry at the same position in newClasses, since rows
			// are added in list order.
			checkBox.setOnCheckedChangeListener(new ConfirmClassCourseListener(this, classIndex, checkBox));
			subjectGroup.addView(checkBox);
		}
		classContainer.addView(classView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_confirm:
				// Without the new-classes extra there is nothing to send.
				if (ListUtils.isEmpty(newClasses)) {
					break;
				}
				// The first class with no courses stops the submit with a toast that names its
				// class id. Nothing is sent until every class has a course.
				for (ClassInfoVo newClass : newClasses) {
					if (ListUtils.isEmpty(newClass.getCourses())) {
						MyApplication.getInstance().showToast(
								"请选择" + newClass.getClassedId() + "的任教科目");
						return;
					}
				}
				submitClasses();
				break;

			case R.id.confirm_class_cancel:
				finish();
				break;
		}
	}

	private void submitClasses() {
		apiClient.startRequest(this,
				new CreateClassesRequest(newClasses), BaseHttpResponse.class,
				submitCallback, true);
	}
}
