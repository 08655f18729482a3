/*
 * When run, reapplies the fragment's stored rotationDegree through applyRotation.
 */
package com.zendavia.app.education.ui.teacher.homework;

class ImageDetailLoadRunnable implements Runnable {

    final ImageDetailFragment fragment;

    ImageDetailLoadRunnable(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.applyRotation(fragment.rotationDegree);
    }
}
