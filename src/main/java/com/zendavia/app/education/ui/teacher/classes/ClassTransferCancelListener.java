/*
 * Dialog button handler for ClassTransferActivity that dismisses the dialog and starts no
 * transfer.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.content.DialogInterface;

class ClassTransferCancelListener implements DialogInterface.OnClickListener {
	final ClassTransferActivity activity;
	ClassTransferCancelListener(ClassTransferActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        dialog.dismiss();
    }
}
