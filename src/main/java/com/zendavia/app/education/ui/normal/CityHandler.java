/*
 * Turns a city-list response into the search screen's list. handleResult empties the activity's
 * shared cities list, adds one AreaInfos per code-to-name entry, and installs a fresh AreaAdapter
 * over that list.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.entity.AreaInfos;
import com.zendavia.app.education.net.response.AreaResponse;
import com.zendavia.app.education.ui.normal.adapter.AreaAdapter;

/**
 * 获取市
 * 
 */
class CityHandler extends ActivityHandler {

	final SearchSchoolActivtiy activity;
	
	CityHandler(SearchSchoolActivtiy activity, BaseActivity activity2) {
		super(activity2);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		// Clearing first stops cities from an earlier province from mixing with the new result.
		activity.cities.clear();
		AreaResponse cityResponse = (AreaResponse) msg.obj;

		for (String cityCode : cityResponse.getData().keySet()) {
			AreaInfos areaInfo = new AreaInfos();
			areaInfo.setName(cityResponse.getData().get(cityCode));
			areaInfo.setpCode(cityCode);
			activity.cities.add(areaInfo);
		}
		activity.schoolListView.setAdapter(new AreaAdapter(activity,
				activity.cities));

	}
}
