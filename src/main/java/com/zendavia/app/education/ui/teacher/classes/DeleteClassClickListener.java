/*
 * A click on the delete control of ChangeClassActivity only shows its delete dialog and deletes
 * nothing by itself.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.view.View;

class DeleteClassClickListener implements View.OnClickListener {
	final ChangeClassActivity activity;
	DeleteClassClickListener(ChangeClassActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        
        activity.showDeleteDialog();
    }
}
