/*
 * Closes the exit confirmation dialog without any further action, leaving the main screen running.
 */
package com.zendavia.app.education.ui.teacher.main;

import android.content.DialogInterface;

/**
 * 取消退出提示框
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    
    final TeacherMainActivity activity;

    CancelDialogListener(TeacherMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
