/*
 * Sends the title bar's left button to clearModeOrFinish, which is the same path the hardware back
 * key takes in StudentListActivity.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final StudentListActivity activity;
	
	BackClickListener (StudentListActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
        activity.clearModeOrFinish();
    }
}
