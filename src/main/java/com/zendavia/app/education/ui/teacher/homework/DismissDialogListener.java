/*
 * Dismisses the dialog on which a button was pressed, whichever button it was, so every button
 * press simply closes it.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final HomeworkManagerActivity activity;

    DismissDialogListener(HomeworkManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
