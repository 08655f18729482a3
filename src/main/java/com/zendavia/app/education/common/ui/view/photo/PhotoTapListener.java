/*
 * Callback for a single tap on the shown picture.
 */
package com.zendavia.app.education.common.ui.view.photo;

import android.view.View;

/**
 * 图片被单击时回调，x、y 为点击处在图片中的相对位置（0 到 1）
 */
public interface PhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
