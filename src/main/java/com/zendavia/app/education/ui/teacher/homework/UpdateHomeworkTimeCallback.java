package com.zendavia.app.education.ui.teacher.homework;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.lib.util.DateSelectCallback;
import com.zendavia.app.education.lib.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择发布时间的回调
 * 
 */
class UpdateHomeworkTimeCallback implements DateSelectCallback {

	final UpdateHomeworkActivity activity;

	UpdateHomeworkTimeCallback(UpdateHomeworkActivity activity) {
		this.activity = activity;
	}

	/**
	 * The chosen time is written to the field; a past one switches to publishing now.
	 */
	@Override
	public void onDateSelected(Date date) {
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		activity.publishTimeView.setText(sdf.format(date));
		// A positive result means the chosen time is before now; equal times pass.
		if (DateUtils.compare(new Date(), date) > 0) { // 发布时间早于当前时间，
			MyApplication.getInstance().showToast("由于您选择的发布时间早于当前时间，所以默认为立即发布");
			activity.publishNowRadio.setChecked(true);
		}
	}

}
