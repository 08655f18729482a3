/*
 * Receives a picked day and stores it as the start or end date on UpdateHomeworkActivity. It also
 * sets the matching label to the formatted date plus its weekday.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;

import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.WeekdayUtils;

import java.util.Date;

class UpdateHomeworkDatePicker implements OnDateSetListener {

	/**
	 * 0 selects the start date and 1 the end date; any other value makes onDateSet do nothing.
	 */
	private int pickerType;
	
	final UpdateHomeworkActivity activity;
	
	public UpdateHomeworkDatePicker(UpdateHomeworkActivity activity, int pickerType) {
		this.activity = activity;
		this.pickerType = pickerType;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Date date;
		String dateString;
		switch (pickerType) {
		case 0: // 开始日期
			// DatePicker months count from zero, hence +1: monthOfYear 11 with day 31 builds
			// year-12-31 00:00:00.
			date = DateUtils.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " 00:00:00");
			dateString = DateUtils.formatDate(date);
			activity.startDate = date;
			activity.startDateView.setText(dateString + " " + WeekdayUtils.getWeekday(dateString));
			break;
		case 1: // 结束日期
			// The end is pinned to 23:59:59 so the whole last day falls inside the range.
			date = DateUtils.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " 23:59:59");
			dateString = DateUtils.formatDate(date);
			activity.endDate = date;
			activity.endDateView.setText(dateString + " " + WeekdayUtils.getWeekday(dateString));
			break;
		}
	}

}
