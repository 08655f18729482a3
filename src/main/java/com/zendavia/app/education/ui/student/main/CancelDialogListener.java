/*
 * Dialog button listener that only closes the dialog, used as the cancel button of the logout
 * confirmation.
 */
package com.zendavia.app.education.ui.student.main;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
    
	final StudentCentreFragment fragment;
	
	CancelDialogListener(StudentCentreFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
