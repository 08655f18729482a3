/*
 * Reacts to the stage radio group in EnterClassActivity. It hides all four year options, shows the
 * ones that fit the checked stage, pre-selects one of them and sets classBox10.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.view.View;
import android.widget.RadioGroup;

class EnterClassStageListener implements RadioGroup.OnCheckedChangeListener {
	final EnterClassActivity activity;
	EnterClassStageListener(EnterClassActivity activity) { this.activity = activity; }
	@Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        
        // Hiding every year option first means each stage branch only has to show its own options.
        activity.yearOption1.setVisibility(View.GONE);
        activity.yearOption2.setVisibility(View.GONE);
        activity.yearOption3.setVisibility(View.GONE);
        activity.yearOption4.setVisibility(View.GONE);
        
        // Stage 1 shows years 1 and 2 and hides and unchecks classBox10. Stage 2 shows years 3 and
        // 4 and shows classBox10 unchecked. Stage 3 shows only year 3 and shows classBox10 without
        // changing its checked state. If no stage is checked, all year options stay hidden.
        if (activity.stageOption1.isChecked()) {
            activity.yearOption1.setVisibility(View.VISIBLE);
            activity.yearOption2.setVisibility(View.VISIBLE);
            activity.classBox10.setVisibility(View.GONE);
            activity.classBox10.setChecked(false);
            activity.yearOption1.setChecked(true);
        } else if (activity.stageOption2.isChecked()) {
            activity.yearOption3.setVisibility(View.VISIBLE);
            activity.yearOption4.setVisibility(View.VISIBLE);
            activity.classBox10.setVisibility(View.VISIBLE);
            activity.classBox10.setChecked(false);
            activity.yearOption3.setChecked(true);
        } else if (activity.stageOption3.isChecked()) {
            activity.yearOption3.setVisibility(View.VISIBLE);
            activity.classBox10.setVisibility(View.VISIBLE);
            activity.yearOption3.setChecked(true);
        }
    }
}
