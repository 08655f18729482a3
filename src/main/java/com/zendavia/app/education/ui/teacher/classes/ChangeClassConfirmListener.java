/*
 * Dialog button handler for ChangeClassActivity that asks the activity to delete the class and
 * then dismisses the dialog.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.content.DialogInterface;

class ChangeClassConfirmListener implements DialogInterface.OnClickListener {
	final ChangeClassActivity activity;
	ChangeClassConfirmListener(ChangeClassActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        activity.deleteClass();
        
        dialog.dismiss();
    }
}
