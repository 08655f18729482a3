/*
 * Retry hook for StudentListActivity that calls loadStudents with 0 whenever the refresh callback
 * fires.
 */
package com.zendavia.app.education.ui.teacher.classes;

import com.zendavia.app.education.common.ui.view.OnRefreshListener;

class StudentListRetryListener implements OnRefreshListener {
	final StudentListActivity activity;
	StudentListRetryListener(StudentListActivity activity) { this.activity = activity; }

    @Override
    public void onRefresh() {
        
        activity.loadStudents(0);
    }
}
