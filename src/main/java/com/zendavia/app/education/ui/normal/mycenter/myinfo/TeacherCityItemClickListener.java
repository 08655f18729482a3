/*
 * Teacher-screen city pick: takes the city at the clicked position from cities, loads the entries
 * under its pCode into districts, shows its name and closes the popup.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.app.education.entity.CityInfos;

/**
 * 基础信息完善界面中城选择监听器
 */
class TeacherCityItemClickListener implements AdapterView.OnItemClickListener {
	final TeacherInfomationUpdateActivity activity;
	TeacherCityItemClickListener(TeacherInfomationUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CityInfos city = activity.cities.get(position);
		activity.districts = activity.cityRepository.getCities(city.getpCode());
		activity.cityText.setText(city.getName());
		activity.popupWindow.dismiss();
	}
}
