/*
 * Closes the dialog when the button it is attached to is clicked; nothing else happens and the
 * activity is not touched.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
	final StudentInfomationUpdateSchoolActivity activity;
	DismissDialogClickListener(StudentInfomationUpdateSchoolActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
