/*
 * Fragment that only inflates the independent study layout without a parent and adds no views,
 * data or listeners of its own.
 */
package com.zendavia.app.education.ui.student.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;

public class StudentIndependentStudyFragment extends BaseFragment{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_student_independen_study,null);
		return view;
	}

}
