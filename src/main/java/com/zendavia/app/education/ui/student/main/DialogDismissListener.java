/*
 * Dialog button callback that only closes the dialog; the stored activity is kept but not read
 * here.
 */
package com.zendavia.app.education.ui.student.main;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final StudentMainActivity activity;

    DialogDismissListener(StudentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
