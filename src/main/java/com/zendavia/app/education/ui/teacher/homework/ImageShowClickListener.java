/*
 * A click asks the pager adapter to rotate the image on screen left through
 * refreshCurrentFragment; the other pages keep their rotation.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;

class ImageShowClickListener implements View.OnClickListener {

    final ImageShowActivity activity;

    ImageShowClickListener(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imagePagerAdapter.refreshCurrentFragment();
    }
}
