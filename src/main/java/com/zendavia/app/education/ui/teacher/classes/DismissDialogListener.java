/*
 * Negative button of the delete dialog; it only closes the dialog and sends no request.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final StudentListActivity activity;
	
	DismissDialogListener (StudentListActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
