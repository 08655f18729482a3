/*
 * Dialog button handler that runs ClassTransferActivity.doTransfer and then dismisses the dialog,
 * so the transfer starts before the dialog closes.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.content.DialogInterface;

class ClassTransferPositiveListener implements DialogInterface.OnClickListener {
	final ClassTransferActivity activity;
	ClassTransferPositiveListener(ClassTransferActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        activity.doTransfer();
        
        dialog.dismiss();
    }
}
