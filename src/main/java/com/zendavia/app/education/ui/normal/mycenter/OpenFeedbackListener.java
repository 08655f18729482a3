/*
 * Click listener for the contact screen that starts FeedbackActivity from the held
 * ConnectUsActivity, without waiting for a result.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.content.Intent;
import android.view.View;

class OpenFeedbackListener implements View.OnClickListener {
	final ConnectUsActivity activity;

	OpenFeedbackListener(ConnectUsActivity connectUsActivity) {
		activity = connectUsActivity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, FeedbackActivity.class));
	}
}
