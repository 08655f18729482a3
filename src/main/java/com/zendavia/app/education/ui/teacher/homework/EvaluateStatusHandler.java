/*
 * Shows an existing evaluation of a student's answer on ViewStudentAnswerActivity. The whole
 * evaluation block is hidden when there is neither a score (status 0) nor a comment. Otherwise the
 * score line and the comment line are each shown or hidden on their own.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;
import android.view.View;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.response.GetEvaluateStudentAnswerResponse;

/**
 * 查看评语请求响应
 * 
 */
class EvaluateStatusHandler extends ActivityHandler {

	final ViewStudentAnswerActivity activity;
	
	EvaluateStatusHandler(ViewStudentAnswerActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		final GetEvaluateStudentAnswerResponse result = (GetEvaluateStudentAnswerResponse)msg.obj;
		// Both tests are needed: status 0 with a comment, or a score with an empty comment, still
		// shows the block.
		if (result.getData().getAppraiseStatus() == 0 && StringUtils.isEmpty(result.getData().getAppraiseDesc())) {
			activity.evaluationLayout.setVisibility(View.GONE);
		} else {
			activity.evaluationLayout.setVisibility(View.VISIBLE);
			// Statuses 1 to 5 map to star labels. Any other value, including 0 with a comment,
			// hides the score line.
			activity.scoreView.setVisibility(View.VISIBLE);
			switch (result.getData().getAppraiseStatus()) {
			case 1: activity.scoreView.setText(R.string.evaluate_one_star); break;
			case 2: activity.scoreView.setText(R.string.evaluate_two_stars); break;
			case 3: activity.scoreView.setText(R.string.evaluate_three_stars); break;
			case 4: activity.scoreView.setText(R.string.evaluate_four_stars); break;
			case 5: activity.scoreView.setText(R.string.evaluate_five_stars); break;
			default: activity.scoreView.setVisibility(View.GONE); break;
			}
			// Example: status 3 with an empty comment shows the three-star label and hides the
			// comment line.
			if (StringUtils.isEmpty(result.getData().getAppraiseDesc())) {
				activity.commentView.setVisibility(View.GONE);
			} else {
				activity.commentView.setVisibility(View.VISIBLE);
				activity.commentView.setText(result.getData().getAppraiseDesc());
			}
		}
	}
}
