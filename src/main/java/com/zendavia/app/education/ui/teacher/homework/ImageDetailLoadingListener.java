/*
 * Drives the visibility of one ImageDetailFragment's progressBar from the image loader's
 * callbacks. It reads that field directly, so the fragment must have created the bar before any
 * load starts.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the fragment's progress bar while its image loads, and hides it once loading ends.
 */
class ImageDetailLoadingListener extends SimpleImageLoadingListener {

    final ImageDetailFragment fragment;

    ImageDetailLoadingListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Failure and completion end loading the same way, so the bar is hidden whatever the
        // outcome; only the start of a load shows it.
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
