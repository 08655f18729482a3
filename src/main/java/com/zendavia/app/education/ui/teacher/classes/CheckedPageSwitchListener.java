/*
 * Moves AddStudentActivity's ViewPager from a compound button's state, the opposite direction of
 * AddStudentPageChangeListener: checked shows page 0, and unchecked shows page 1.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.widget.CompoundButton;

class CheckedPageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final AddStudentActivity activity;

    CheckedPageSwitchListener(AddStudentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.viewPager.setCurrentItem(0);
        } else {
            activity.viewPager.setCurrentItem(1);
        }
    }
}
