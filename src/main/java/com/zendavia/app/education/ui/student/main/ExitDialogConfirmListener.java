/*
 * Dialog button callback that closes the dialog, finishes the activity and then ends the whole
 * process.
 */
package com.zendavia.app.education.ui.student.main;

import android.content.DialogInterface;

class ExitDialogConfirmListener implements DialogInterface.OnClickListener {
    final StudentMainActivity activity;

    ExitDialogConfirmListener(StudentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
        // This terminates the process after finish(), so it does more than close this one screen.
        System.exit(0);
    }
}
