/*
 * Fills the search screen's district list from an area reply. handleResult clears
 * activity.districts and turns each map entry of the reply into an AreaInfos, with the value as
 * the name and the key as pCode. It then sets a new AreaAdapter on schoolListView.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.entity.AreaInfos;
import com.zendavia.app.education.net.response.AreaResponse;
import com.zendavia.app.education.ui.normal.adapter.AreaAdapter;

import java.util.Set;

class DistrictHandler extends ActivityHandler {
	final SearchSchoolActivtiy activity;
	DistrictHandler(SearchSchoolActivtiy activity,BaseActivity activity2) {
		super(activity2);
		this.activity=activity;
	}
	@Override
	protected void handleResult(Message msg) {
		// Clearing first keeps a repeated reply from adding duplicate entries.
		activity.districts.clear();
		AreaResponse response=(AreaResponse) msg.obj;
		Set<String> keys=response.getData().keySet();
		for(String s:keys){
			AreaInfos info=new AreaInfos();
			info.setName(response.getData().get(s));
			info.setpCode(s);
			activity.districts.add(info);
		}
		activity.schoolListView.setAdapter(new AreaAdapter(activity, activity.districts));
	}
	
}
