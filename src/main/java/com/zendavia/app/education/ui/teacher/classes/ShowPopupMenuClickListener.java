package com.zendavia.app.education.ui.teacher.classes;

import android.view.View;

/**
 * Title bar icon of normal mode. Each tap builds and shows a new popup menu.
 */
class ShowPopupMenuClickListener implements View.OnClickListener {
	final StudentListActivity activity;
	
	ShowPopupMenuClickListener (StudentListActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
        activity.showPopupMenu();
    }
}
