/*
 * Caches the name TextView of one spinner row for UserNameAdapter's view recycling.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.TextView;

public class UserNameViewHolder {
	public UserNameViewHolder(UserNameAdapter adapter) {
		this.adapter = adapter;
	}

	final UserNameAdapter adapter;
	TextView nameView;
}
