/*
 * Click listener that passes the login button's tap to LoginActivity.login().
 */
package com.zendavia.app.education.ui.normal;

import android.view.View;

class LoginButtonListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginButtonListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.login();
	}

}
