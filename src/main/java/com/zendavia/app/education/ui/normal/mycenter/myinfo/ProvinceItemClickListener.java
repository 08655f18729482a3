package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.app.education.entity.CityInfos;

/**
 * 省选择监听器
 */
class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
	final BaseInformationUpdateActivity activity;

	ProvinceItemClickListener(BaseInformationUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CityInfos province = activity.provinceList.get(position);
		// The city text defaults to the first city of the chosen province, so getCities must
		// return at least one entry here.
		activity.cityList = activity.cityRepository.getCities(province.getpCode());
		activity.provinceText.setText(province.getName());
		activity.cityText.setText(activity.cityList.get(0).getName());
	}
}
