/*
 * Click listener on the login screen that opens RegisterActivity; LoginActivity is not finished.
 */
package com.zendavia.app.education.ui.normal;

import android.content.Intent;
import android.view.View;

class RegisterButtonListener implements View.OnClickListener {

	final LoginActivity activity;

	RegisterButtonListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, RegisterActivity.class));
	}
}
