/*
 * Records the teacher's audit choice as a string code in the details activity's auditResult field.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.widget.CompoundButton;

import com.zendavia.app.education.R;

/**
 * Sets the audit result from the checked radio: "1" agrees, "2" rejects.
 */
class AuditCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MyTasksTeacherDetailsActivity activity;

    AuditCheckedListener(MyTasksTeacherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The unchecked call is ignored, so the button losing its check cannot overwrite the value
        // set by the newly checked one.
        if (isChecked) {
            activity.auditResult = buttonView.getId() == R.id.agree_radio ? "1" : "2";
        }
    }
}
