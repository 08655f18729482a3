/*
 * Keeps RegisterActivity.selectedSubjectIds in step with one subject checkbox, reaching the list
 * through the handler's activity field: checking adds the subject's id, and unchecking removes the
 * first occurrence of it.
 */
package com.zendavia.app.education.ui.normal;

import android.widget.CompoundButton;

import com.zendavia.app.education.net.response.AllSubjectsResponse;

class SubjectCheckedListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {

	final AllSubjectsResponse.SubjectInfo subject;
	final SubjectHandler handler;

	SubjectCheckedListener(SubjectHandler handler,
			AllSubjectsResponse.SubjectInfo subject) {
		this.handler = handler;
		this.subject = subject;
	}

	@Override
	public void onCheckedChanged(CompoundButton btnview, boolean isChecked) {
		if (isChecked) {
			handler.activity.selectedSubjectIds.add(subject.getId());
		} else {
			handler.activity.selectedSubjectIds.remove(subject.getId());
		}
	}
}
