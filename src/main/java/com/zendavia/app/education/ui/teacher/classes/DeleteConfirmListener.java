/*
 * Positive button of the delete dialog: it closes the dialog, then asks StudentListActivity to
 * delete the ids that were captured when the dialog was built.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.content.DialogInterface;

import java.util.List;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final StudentListActivity activity;
    final List<String> items;

    DeleteConfirmListener(StudentListActivity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.deleteStudents(items);
    }
}
