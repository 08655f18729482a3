/*
 * Hosts two notice composers, one for a class and one for a single person, as pages of a
 * ViewPager, with two radio tabs kept in step with it. TabCheckedListener moves the pager when the
 * class tab changes. PageChangeListener checks the matching tab when the user swipes.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.adapter.ViewPagerAdapter;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;

import java.util.ArrayList;
import java.util.List;

public class CreateNewMessageTeacherActivity extends BaseTitleBarActivity {

	ViewPager viewPager;
	RadioButton classTab, personTab;

	private List<Fragment> fragments;
	private CreateClassNoticeFragment classFragment;
	private CreatePersonNoticeFragment personFragment;
	private ViewPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the user is logged out, the layout and views are never set up.
		if (this.redirectIfLoggedOut()) {
			return;
		}

		this.setContentView(R.layout.activity_create_notice_teacher);

		findViewById(R.id.root_view).setBackgroundColor(getResources().getColor(R.color.bg_create_notice));

		this.initTitleViews();
	}

	private void initTitleViews() {
		this.initTitleBar();
		viewPager = (ViewPager) this.findViewById(R.id.view_pager);
		classTab = (RadioButton) this.findViewById(R.id.class_rb);
		personTab = (RadioButton) this.findViewById(R.id.person_rb);

		classFragment = new CreateClassNoticeFragment();
		personFragment = new CreatePersonNoticeFragment();
		// List order fixes the page indexes: the class fragment is page 0 and the person fragment
		// is page 1, the numbers that both listeners hard-code.
		fragments = new ArrayList<Fragment>();
		fragments.add(classFragment);
		fragments.add(personFragment);
		pagerAdapter = new ViewPagerAdapter(this.getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);

		// Only the class tab gets a listener, which maps its unchecked state to page 1.
		classTab.setOnCheckedChangeListener(new TabCheckedListener(this));

		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	private void initTitleBar() {
		this.setTitle(R.string.my_notice_title);
		this.showBackButton();
	}
}
