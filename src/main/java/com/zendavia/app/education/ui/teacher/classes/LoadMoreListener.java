package com.zendavia.app.education.ui.teacher.classes;

import com.zendavia.app.education.common.ui.view.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
	final StudentListActivity activity;
	
	LoadMoreListener (StudentListActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onLoadMore() {
        // No request once the last page is in. pageNumber only advances when a response arrives.
        if (!activity.lastPage) {
            activity.loadStudents(activity.pageNumber + 1);
        }
    }
}
