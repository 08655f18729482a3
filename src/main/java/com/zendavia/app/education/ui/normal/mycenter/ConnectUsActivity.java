/*
 * Shows the contact screen once redirectIfLoggedOut() returns false, and wires its single tappable
 * view to an OpenFeedbackListener that opens FeedbackActivity.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.os.Bundle;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;

/**
 * 联系我们
 * 
 */
public class ConnectUsActivity extends BaseTitleBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When redirectIfLoggedOut() returns true the layout is never set, so no views exist on
		// this screen.
		if (!redirectIfLoggedOut()) {
			initTitleViews();
		}
	}

	/**
	 * 初始化界面
	 */
	private void initTitleViews() {
		setContentView(R.layout.connect_us);
		setTitle(R.string.connect_us_title);
		showBackButton();
		findViewById(R.id.connect_us_me).setOnClickListener(new OpenFeedbackListener(this));
	}
}
