/*
 * Positive button of the prompt shown after assigning: closes the dialog, passes the homework ids
 * to goToMultipleAnswer, then finishes AssignHomeworkActivity.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import java.util.List;

/**
 * 去布置答案的监听
 * 
 */
class AssignHomeworkConfirmListener implements OnClickListener {

	final List ids;
	final AssignHomeworkActivity activity;
	
	AssignHomeworkConfirmListener(AssignHomeworkActivity activity, List ids) {
		this.activity = activity;
		this.ids = ids;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.goToMultipleAnswer(ids);
		// Finishing here takes the assign form off the back stack.
		activity.finish();
	}

}
