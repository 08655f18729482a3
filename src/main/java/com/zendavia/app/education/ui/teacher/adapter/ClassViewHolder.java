/*
 * Holds the views of one class row so ClassListAdapter looks them up only once per inflated row.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ClassViewHolder {

	public TextView titleView;

	public TextView studentCountView;

	public TextView teacherCountView;

	public LinearLayout studentListLayout;

	public LinearLayout teacherManagerLayout;
	
	/**
	 * Click target for the change-class screen, which ClassListAdapter sets again on each bind.
	 */
	public RelativeLayout changeClassLayout;

	final ClassListAdapter adapter;

	ClassViewHolder(ClassListAdapter adapter) {
		this.adapter = adapter;
	}

}
