/*
 * A click on the bound view opens ClassTransferActivity's transfer dialog; the clicked view itself
 * is ignored.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.view.View;

class ClassTransferClickListener implements View.OnClickListener {
	final ClassTransferActivity activity;
	ClassTransferClickListener(ClassTransferActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        
        activity.showTransferDialog();
    }
}
