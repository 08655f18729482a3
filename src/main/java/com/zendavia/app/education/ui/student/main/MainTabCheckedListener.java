/*
 * Sends checked-state changes from the two tab buttons to the activity, which places the matching
 * fragment into the same container.
 */
package com.zendavia.app.education.ui.student.main;

import android.widget.CompoundButton;

import com.zendavia.app.education.R;

/**
 * Swaps the fragment in main_student_student when a tab becomes checked.
 */
class MainTabCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final StudentMainActivity activity;

    MainTabCheckedListener(StudentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.home_radio_btn:
                // Unchecked events are ignored, so only the newly selected tab triggers a
                // replacement.
                if (isChecked) {
                    activity.replaceFragment(R.id.main_student_student, activity.mainFragment);
                }
                break;
            case R.id.centre_radio_btn:
                if (isChecked) {
                    // The centre tab sets the title from a string resource before the swap. The
                    // home branch leaves the title as it is.
                    activity.setTitleText(activity.getString(2131362187));
                    activity.replaceFragment(R.id.main_student_student, activity.centreFragment);
                }
                break;
        }
    }
}
