/*
 * Tapping anywhere on the photo finishes the activity hosting the fragment, which closes the image
 * viewer in one tap.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;

import com.zendavia.app.education.common.ui.view.photo.PhotoTapListener;

class ImageDetailTapListener implements PhotoTapListener {

    final ImageDetailFragment fragment;

    ImageDetailTapListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        fragment.getActivity().finish();
    }
}
