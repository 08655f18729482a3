/*
 * Holds one user row's views so UserListAdapter looks them up only once per inflated row.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class UserViewHolder {

	public TextView titleView;

	public TextView custNameView;

	public LinearLayout itemLayout;

	final UserListAdapter adapter;

	UserViewHolder(UserListAdapter adapter) {
		this.adapter = adapter;
	}

}
