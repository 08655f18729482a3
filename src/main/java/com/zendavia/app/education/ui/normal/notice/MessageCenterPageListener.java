/*
 * Keeps the radio buttons in step with swipes by checking the radio that matches the selected
 * page.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.support.v4.view.ViewPager;

class MessageCenterPageListener implements ViewPager.OnPageChangeListener {
    final MessageCenterActivity activity;

    MessageCenterPageListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Only page selection matters here, so the scroll callbacks are left empty.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 fall through with no change, which fits the two pages the
        // activity adds.
        switch (position) {
            case 0:
                activity.classNoticeRadio.setChecked(true);
                break;

            case 1:
                activity.personNoticeRadio.setChecked(true);
                break;
        }
    }
}
