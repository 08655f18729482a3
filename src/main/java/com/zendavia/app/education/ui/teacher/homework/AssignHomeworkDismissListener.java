/*
 * Negative button of the assign-answer prompt: closes the dialog and finishes
 * AssignHomeworkActivity without opening any answer screen.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 暂不布置答案的监听
 * 
 */
class AssignHomeworkDismissListener implements OnClickListener {

	final AssignHomeworkActivity activity;
	
	AssignHomeworkDismissListener(AssignHomeworkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
