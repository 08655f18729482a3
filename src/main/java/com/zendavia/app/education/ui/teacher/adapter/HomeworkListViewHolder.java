/*
 * Caches one homework row's views so HomeworkListAdapter finds them once per inflated row and can
 * switch the button sets on each bind.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HomeworkListViewHolder {
	final HomeworkListAdapter adapter;

	HomeworkListViewHolder(HomeworkListAdapter adapter) {
		this.adapter = adapter;
	}

	public CheckBox checkBox;

	public RelativeLayout colorLayout;

	public TextView titleView;

	public TextView classView;

	/**
	 * Made INVISIBLE, not GONE, in the overdue state.
	 */
	public Button updateButton;

	public Button updateAnswerButton;

	public Button assignButton;

	public Button viewAllButton;

	public TextView messageView;

	public Button detailButton;

}
