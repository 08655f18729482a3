/*
 * Keeps the page indicator in step with the pager. On each page selection it formats the one-based
 * position and the adapter's page count; for example, position 0 of 5 pages shows 1 and 5. The
 * scroll callbacks do nothing.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.support.v4.view.ViewPager;

import com.zendavia.app.education.R;

class ImageShowPageListener implements ViewPager.OnPageChangeListener {

    final ImageShowActivity activity;

    ImageShowPageListener(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        String text = activity.getString(R.string.imageShowIndex, position + 1, activity.viewPager.getAdapter().getCount());
        activity.indexTextView.setText(text);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
