/*
 * Shows one zoomable image from a URL as a page of the image viewer. newInstance stores the URL in
 * the arguments and onCreate reads it back. onCreateView wraps the ImageView in a
 * PhotoViewAttacher and posts ImageDetailLoadRunnable. onActivityCreated then starts the Universal
 * Image Loader download into the view with ImageDetailLoadingListener. Rotation goes through the
 * attacher and is kept as a running angle.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.view.photo.PhotoViewAttacher;

public class ImageDetailFragment extends BaseFragment {
    private String imageUrl;
    private ImageView imageView;
    ProgressBar progressBar;
    PhotoViewAttacher photoAttacher;
    /**
     * Rotation so far, in degrees; each rotateLeft subtracts 90 with no wrap, so three calls give
     * -270.
     */
    int rotationDegree = 0;

    public void rotateLeft() {
        rotationDegree -= 90;
        applyRotation(rotationDegree);
    }

    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave imageUrl null, and it is handed to the loader as it is.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.image);
        photoAttacher = new PhotoViewAttacher(imageView);
        photoAttacher.setOnPhotoTapListener(new ImageDetailTapListener(this));
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        imageView.post(new ImageDetailLoadRunnable(this));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clean up the attacher
        photoAttacher.cleanup();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        System.gc();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, imageView, new ImageDetailLoadingListener(this));
    }

    void applyRotation(float rotation) {
        // The attacher is created only in onCreateView, so a rotation requested before that is
        // ignored.
        if (photoAttacher != null) {
            photoAttacher.setRotation(rotation);
        }
    }
}
