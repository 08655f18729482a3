/*
 * When a city is picked, takes the city at the clicked position from the activity's cityList,
 * loads the entries under its pCode into districtList and shows the city's name.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.app.education.entity.CityInfos;

/**
 * 基础信息完善界面中城选择监听器
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {
	final BaseInformationUpdateActivity activity;
	
	CityItemClickListener(BaseInformationUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CityInfos city = activity.cityList.get(position);
		activity.districtList = activity.cityRepository.getCities(city.getpCode());
		activity.cityText.setText(city.getName());
	}
}
