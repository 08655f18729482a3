/*
 * Turns the class tab's checked state into a pager page for CreateNewMessageTeacherActivity.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.widget.CompoundButton;

class TabCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CreateNewMessageTeacherActivity activity;


    TabCheckedListener(CreateNewMessageTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows page 0, the class notice; unchecked shows page 1, the person notice.
        if (isChecked) {
            activity.viewPager.setCurrentItem(0);
        } else {
            activity.viewPager.setCurrentItem(1);
        }
    }
}
