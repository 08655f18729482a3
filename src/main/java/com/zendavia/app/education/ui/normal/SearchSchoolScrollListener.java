/*
 * Loads the next page of district schools when the list comes to rest with its last row visible.
 */
package com.zendavia.app.education.ui.normal;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class SearchSchoolScrollListener implements OnScrollListener {
	final SearchSchoolActivtiy activity;
	SearchSchoolScrollListener(SearchSchoolActivtiy activity) {
		this.activity=activity;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				// Pages are zero-based. With totalPages 3, loads happen at offsets 0 to 1 and 1 to
				// 2, then stop because 2 + 1 is not below 3.
				if (activity.showsDistrictSchools && activity.offset + 1 < activity.totalPages) {
					// The offset is incremented before the call, so the handler sees a nonzero
					// offset and appends.
					activity.loadSchools(activity.selectedDistrictName,
							++activity.offset, activity.pageSize);
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	
}
