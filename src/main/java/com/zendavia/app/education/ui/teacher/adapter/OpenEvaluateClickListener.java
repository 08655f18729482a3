/*
 * Evaluate-button handler for a student row. It keeps the row's check info from bind time and asks
 * HomeworkCheckAdapter to open the evaluation screen for result.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.view.View;

import com.zendavia.app.education.net.response.HomeworkCheckNewResponse;

class OpenEvaluateClickListener implements View.OnClickListener {
    final HomeworkCheckAdapter owner;
    final HomeworkCheckNewResponse.StudentCheckInfo info;

    OpenEvaluateClickListener(HomeworkCheckAdapter owner, HomeworkCheckNewResponse.StudentCheckInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View view) {

        owner.openEvaluate(info);
    }
}
