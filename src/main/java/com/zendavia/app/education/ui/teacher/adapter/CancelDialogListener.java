/*
 * Negative-button handler for the delete confirmation dialog; it only dismisses the dialog and
 * leaves the attachment list unchanged.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
     final AttachmentAdapter owner;

    CancelDialogListener(AttachmentAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
