/*
 * Turns the all-provinces response into the search screen's list. handleResult empties the shared
 * provinces list, adds one AreaInfos per code-to-name entry, and shows the entries through a new
 * AreaAdapter.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.entity.AreaInfos;
import com.zendavia.app.education.net.response.AreaResponse;
import com.zendavia.app.education.ui.normal.adapter.AreaAdapter;

/**
 * 获取省
 * 
 */
class ProvinceHandler extends ActivityHandler {

	final SearchSchoolActivtiy activity;
	ProvinceHandler(SearchSchoolActivtiy activity, BaseActivity activity2) {
		super(activity2);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		activity.provinces.clear();
		AreaResponse provinceResponse = (AreaResponse) msg.obj;

		for (String provinceCode : provinceResponse.getData().keySet()) {
			AreaInfos areaInfo = new AreaInfos();
			areaInfo.setName(provinceResponse.getData()
					.get(provinceCode));
			// The map key becomes pCode, which onItemClick later passes to loadCities; the map
			// value is only the display name.
			areaInfo.setpCode(provinceCode);
			activity.provinces.add(areaInfo);
		}
		activity.schoolListView.setAdapter(new AreaAdapter(activity,
				activity.provinces));
	}
}
