package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.app.education.entity.CityInfos;

/**
 * 省选择监听器
 */
class TeacherProvinceItemClickListener implements AdapterView.OnItemClickListener {
	final TeacherInfomationUpdateActivity activity;
	TeacherProvinceItemClickListener(TeacherInfomationUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CityInfos province = activity.provinces.get(position);
		activity.cities = activity.cityRepository.getCities(province.getpCode());
		activity.provinceText.setText(province.getName());
		// The city text defaults to the first city of the new province, so getCities must return
		// at least one entry; the popup closes afterwards.
		activity.cityText.setText(activity.cities.get(0).getName());
		activity.popupWindow.dismiss();
	}
}
