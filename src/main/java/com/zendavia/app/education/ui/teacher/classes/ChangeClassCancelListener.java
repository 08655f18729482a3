/*
 * Dialog button handler for ChangeClassActivity that only dismisses the dialog and never uses the
 * activity reference it holds.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.content.DialogInterface;

class ChangeClassCancelListener implements DialogInterface.OnClickListener {
	final ChangeClassActivity activity;
	ChangeClassCancelListener(ChangeClassActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        dialog.dismiss();
    }
}
