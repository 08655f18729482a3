/*
 * Hosts two pages for adding students to one class, by name and by id, in a ViewPager with
 * radio-button tabs. The class id comes from the launching intent and is exposed through
 * getClassId, which the page fragments read when they submit.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.adapter.ViewPagerAdapter;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.lib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddStudentActivity extends BaseTitleBarActivity {

	ViewPager viewPager;

	RadioButton nameTabRadio;
	RadioButton idTabRadio;

	private String classId;

	private AddStudentByNameFragment nameFragment;
	private AddStudentByIdFragment idFragment;

	private List<Fragment> fragments;

	private ViewPagerAdapter viewPagerAdapter;

	/**
	 * The activity finishes before building any page when the extra is empty, so the pages only
	 * ever see a non-empty id.
	 */
	public String getClassId() {
		return classId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When redirectIfLoggedOut reports true, setup stops before the layout or extras are
		// touched.
		if (redirectIfLoggedOut()) {
			return;
		}
		setContentView(R.layout.activity_add_student);

		classId = getIntent().getStringExtra("AddStudentActivity.CLASS_ID");
		if (StringUtils.isEmpty(classId)) {
			finish();
			return;
		}

		initViews();
	}
	
	private void initViews() {
		setTitle(R.string.add_student);

		showBackButton();

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		nameTabRadio = (RadioButton) findViewById(R.id.tab_name);
		idTabRadio = (RadioButton) findViewById(R.id.tab_id);

		nameFragment = new AddStudentByNameFragment();
		idFragment = new AddStudentByIdFragment();
		// List order fixes page order: the name page is index 0 and the id page is index 1.
		fragments = new ArrayList<Fragment>();
		fragments.add(nameFragment);
		fragments.add(idFragment);
		viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(viewPagerAdapter);

		// Only the name tab gets a check-change listener; both it and the pager's page-change
		// listener are built with this activity.
		nameTabRadio.setOnCheckedChangeListener(new CheckedPageSwitchListener(
				this));
		viewPager.setOnPageChangeListener(new AddStudentPageChangeListener(
				this));
	}
}
