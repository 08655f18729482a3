/*
 * Attaches to an ImageView, switches it to matrix scaling and takes its touch and layout events.
 * updateMatrix fits the rotated drawable inside the view, and it runs again on each layout change
 * and each rotation change. Single taps come from the gesture detector and are turned into
 * positions relative to the displayed picture. cleanup detaches the listeners.
 */
package com.zendavia.app.education.common.ui.view.photo;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 让 ImageView 按旋转角度把图片居中完整显示，并把图片上的单击交给 PhotoTapListener
 */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, View.OnLayoutChangeListener {
    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private final Matrix matrix = new Matrix();
    private PhotoTapListener photoTapListener;
    private float rotation;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        // 图片加载完成后会重新布局，此时按新图片更新矩阵
        imageView.addOnLayoutChangeListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), this);
    }

    public void setOnPhotoTapListener(PhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * 设置总的旋转角度（度），不是在当前角度上累加
     */
    public void setRotation(float degrees) {
        rotation = degrees;
        updateMatrix();
    }

    public void cleanup() {
        imageView.setOnTouchListener(null);
        imageView.removeOnLayoutChangeListener(this);
        photoTapListener = null;
    }

    private void updateMatrix() {
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        // Before layout, or without a picture, there is nothing to fit; the next layout change
        // calls this again.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || width == 0 || height == 0) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.reset();
        // Rotates about the origin, moves the rotated bounds back to the origin, then scales to
        // fit and centres. A 400×200 image at 90° has bounds 200 wide and 400 high. In a 300×300
        // view the scale is 0.75, which gives 150×300 offset by 75 on x.
        matrix.postRotate(rotation);
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        float scale = Math.min(width / bounds.width(), height / bounds.height());
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - bounds.width() * scale) / 2, (height - bounds.height() * scale) / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        updateMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Consumes every touch so the detector sees whole sequences, which it needs in order to
        // confirm taps.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Drawable drawable = imageView.getDrawable();
        if (photoTapListener == null || drawable == null) {
            return false;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the picture's bounds through the current matrix into view coordinates, and taps on
        // the empty border return false. The fractions follow the screen axes, so with a rotation
        // they are not the image's own axes. In the example above, a tap at (150, 150) gives 0.5,
        // 0.5.
        imageView.getImageMatrix().mapRect(rect);
        if (!rect.contains(e.getX(), e.getY())) {
            return false;
        }
        photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(),
                (e.getY() - rect.top) / rect.height());
        return true;
    }
}
