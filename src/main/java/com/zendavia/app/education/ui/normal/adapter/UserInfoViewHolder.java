/*
 * Holds the name label of one user row for UserInfoAdapter's view reuse.
 */
package com.zendavia.app.education.ui.normal.adapter;

import android.widget.TextView;

class UserInfoViewHolder {

	TextView nameText;

	final UserInfoAdapter adapter;

	UserInfoViewHolder(UserInfoAdapter adapter) {
		this.adapter = adapter;
	}

}
