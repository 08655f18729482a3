package com.zendavia.app.education.ui.teacher.classes;

import android.view.View;

/**
 * Title bar icon shown only in delete mode. It opens the delete confirmation.
 */
class DeleteStudentsClickListener implements View.OnClickListener {
	final StudentListActivity activity;
	
	DeleteStudentsClickListener (StudentListActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
        activity.confirmDeleteStudents();
    }
}
