/*
 * Makes the tapped row the only selected user. It flags that user, clears the flag on every other
 * user, reports the choice through the adapter's callback, and then redraws so the backgrounds
 * follow the flags.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.view.View;

import com.zendavia.app.education.net.response.LoginInfoResponse;

class UserSelectListener implements View.OnClickListener {

	private final LoginInfoResponse.UserInfo user;
	private final int position;
	private final UserListAdapter adapter;

	UserSelectListener(UserListAdapter adapter, int position,
			LoginInfoResponse.UserInfo user) {
		this.adapter = adapter;
		this.position = position;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		// The position was captured at bind time; for example, tapping row 2 of 4 flags index 2
		// and clears 0, 1 and 3.
		for (int index = 0; index < adapter.users.size(); index++) {
			if (index == position) {
				user.setToDelete(true);
				adapter.users.set(index, user);
				adapter.selectListener.onUserLoaded(user);
			} else {
				LoginInfoResponse.UserInfo userLast = adapter.users.get(index);
				userLast.setToDelete(false);
				adapter.users.set(index, userLast);
			}
		}
		adapter.notifyDataSetChanged();
	}

}
