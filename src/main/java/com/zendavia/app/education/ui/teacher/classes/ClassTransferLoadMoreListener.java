/*
 * Handles a footer pull in ClassTransferActivity. It requests page pageIndex + 1, so page 3
 * follows a loaded page 2, unless the last page is already shown. In that case it only stops the
 * load-more indicator.
 */
package com.zendavia.app.education.ui.teacher.classes;

import com.zendavia.app.education.common.ui.view.OnFooterRefreshListener;
import com.zendavia.app.education.common.ui.view.PullToRefreshView;

class ClassTransferLoadMoreListener implements OnFooterRefreshListener {
	final ClassTransferActivity activity;
	ClassTransferLoadMoreListener(ClassTransferActivity activity) { this.activity = activity; }
	@Override
    public void onFooterRefresh(PullToRefreshView view) {
        
        // lastPage is set from the response's last-page flag
        if (!activity.lastPage) {
        	activity.loadSameSubjectTeachers(activity.pageIndex + 1);
        } else {
        	activity.refreshView.finishLoadMore();
        }
    }
}
