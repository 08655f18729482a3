/*
 * Keeps the radio tabs of CreateNewMessageTeacherActivity in step with swipes by checking the tab
 * whose index matches the selected page.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final CreateNewMessageTeacherActivity activity;


    PageChangeListener(CreateNewMessageTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        // Page 0 is the class notice and page 1 the person notice, matching the fragment order in
        // the activity; any other index is ignored.
        switch (pos) {
            case 0:
                activity.classTab.setChecked(true);
                break;
            case 1:
                activity.personTab.setChecked(true);
                break;
            default:
        }
    }
}
