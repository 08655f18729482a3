/*
 * Applies one page of school search results to the activity. Offset 0 replaces the list and builds
 * a fresh adapter; a later offset appends to the existing list and refreshes the adapter. It also
 * records the total page count, which the scroll listener checks before loading more.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.SearchSchoolRespone;
import com.zendavia.app.education.ui.normal.adapter.SchoolAdapter;

class SearchSchoolHandler extends ActivityHandler{
	final SearchSchoolActivtiy activity;
	SearchSchoolHandler(SearchSchoolActivtiy searchSchoolActivtiy,BaseActivity activity) {
		super(activity);
		this.activity=searchSchoolActivtiy;
	}
	@Override
	protected void handleResult(Message msg) {
		final SearchSchoolRespone response=(SearchSchoolRespone) msg.obj;
		// Offset 0 swaps in a new list object, so the adapter must be recreated at 110. Appends
		// keep the list the adapter already holds, so notifyDataSetChanged is enough.
		if (activity.offset == 0) {
			activity.schoolList = response.getData().getContent();
		}else {
			activity.schoolList.addAll(response.getData().getContent());
		}
		activity.totalPages = response.getData().getTotalPages();
		// The toast shows whenever the accumulated list is null or empty, on any page.
		if(activity.schoolList ==null|| activity.schoolList.size()==0){
			MyApplication.getInstance().showToast(R.string.no_results);
		}
		if (activity.offset == 0) {
			activity.schoolAdapter = new SchoolAdapter(activity, activity.schoolList);
			activity.schoolListView.setAdapter(activity.schoolAdapter);
		}else {
			activity.schoolAdapter.notifyDataSetChanged();
		}
	}
}
