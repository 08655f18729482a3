/*
 * Fills the evaluation form from the stored evaluation. It checks the radio for the saved star
 * status, copies the comment into the edit box, and sets submitting to record whether an
 * evaluation already exists.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.response.GetEvaluateStudentAnswerResponse;

class EvaluateStudentAnswerLoadHandler extends ActivityHandler {

	final EvaluateStudentAnswerActivity activity;
	
	EvaluateStudentAnswerLoadHandler(EvaluateStudentAnswerActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		final GetEvaluateStudentAnswerResponse result = (GetEvaluateStudentAnswerResponse) msg.obj;
		switch (result.getData().getAppraiseStatus()) {
		case 1:
			activity.scoreOneRadio.setChecked(true);
			break;
		case 2:
			activity.scoreTwoRadio.setChecked(true);
			break;
		case 3:
			activity.scoreThreeRadio.setChecked(true);
			break;
		case 4:
			activity.scoreFourRadio.setChecked(true);
			break;
		case 5:
			activity.scoreFiveRadio.setChecked(true);
			break;
		// Status 0 and any value outside 1 to 5 land here, so one radio is always checked.
		default:
			activity.scoreFourRadio.setChecked(true); // 默认选择4星
			break;
		}
		activity.commentEditText.setText(result.getData().getAppraiseDesc());
		// submitting is true when a score or a comment already exists;
		// EvaluateStudentAnswerSuccessHandler reads it to pick the update toast over the submit
		// toast.
		if (result.getData().getAppraiseStatus() == 0 && StringUtils.isEmpty(result.getData().getAppraiseDesc())) {
			activity.submitting = false;
		} else {
			activity.submitting = true;
		}
	}

}
