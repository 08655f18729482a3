/*
 * Ends the app when the user confirms the exit dialog. It dismisses the dialog, finishes the main
 * activity and then ends the process.
 */
package com.zendavia.app.education.ui.teacher.main;

import android.content.DialogInterface;

/**
 * 确认退出程序
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {

    final TeacherMainActivity activity;

    /**
     * @param activity
     *            主界面
     */
    ExitConfirmListener(TeacherMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // finish() only schedules the activity to close; System.exit(0) then stops the whole
        // process right away.
        activity.finish();
        System.exit(0);
    }
}
