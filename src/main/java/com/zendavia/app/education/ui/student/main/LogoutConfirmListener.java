/*
 * Positive-button listener for the logout confirmation: it dismisses the dialog first, then calls
 * the fragment's logout, which opens the login screen.
 */
package com.zendavia.app.education.ui.student.main;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener{
	
	final StudentCentreFragment fragment;
	
	LogoutConfirmListener(StudentCentreFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.logout();
	}

}
