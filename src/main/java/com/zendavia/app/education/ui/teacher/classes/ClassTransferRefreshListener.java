/*
 * A header pull in ClassTransferActivity reloads page 0, which ClassTransferListHandler treats as
 * a fresh list that replaces the adapter's contents.
 */
package com.zendavia.app.education.ui.teacher.classes;

import com.zendavia.app.education.common.ui.view.OnHeaderRefreshListener;
import com.zendavia.app.education.common.ui.view.PullToRefreshView;

class ClassTransferRefreshListener implements OnHeaderRefreshListener {
	final ClassTransferActivity activity;
	ClassTransferRefreshListener(ClassTransferActivity activity) { this.activity = activity; }
	@Override
    public void onHeaderRefresh(PullToRefreshView view) {
        
        activity.loadSameSubjectTeachers(0);
    }
}
