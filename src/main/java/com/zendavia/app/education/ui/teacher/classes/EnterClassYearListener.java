/*
 * Adjusts the grade options of EnterClassActivity when the year changes. It hides grade options 4
 * to 6, checks grade option 1, and lets the checked year decide which of options 4 to 6 are shown
 * again.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.view.View;
import android.widget.RadioGroup;

class EnterClassYearListener implements RadioGroup.OnCheckedChangeListener {
	final EnterClassActivity activity;
	EnterClassYearListener(EnterClassActivity activity) { this.activity = activity; }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        
        activity.gradeOption4.setVisibility(View.GONE);
        activity.gradeOption5.setVisibility(View.GONE);
        activity.gradeOption6.setVisibility(View.GONE);
        
        // gradeOption1 is checked on every year change, whatever grade was picked before.
        activity.gradeOption1.setChecked(true);
        
        // Year option 1 shows grades 4 and 5, year option 4 shows grade 4, and year option 2 shows
        // grades 4 to 6. Any other year, such as option 3, leaves all three hidden.
        if (activity.yearOption1.isChecked()) {
            activity.gradeOption4.setVisibility(View.VISIBLE);
            activity.gradeOption5.setVisibility(View.VISIBLE);
        } else if (activity.yearOption4.isChecked()) {
            activity.gradeOption4.setVisibility(View.VISIBLE);
        } else if (activity.yearOption2.isChecked()) {
            activity.gradeOption4.setVisibility(View.VISIBLE);
            activity.gradeOption5.setVisibility(View.VISIBLE);
            activity.gradeOption6.setVisibility(View.VISIBLE);
        }
    }
}
