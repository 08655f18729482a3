/*
 * Caches the child views of one upload grid cell for UploadFileAdapter, so a recycled cell can be
 * rebound without repeated view lookups.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class UploadImageViewHolder {
    final UploadFileAdapter owner;

    public RelativeLayout container;
    public ImageView imageView;
    public ImageView deleteIcon;
    public RelativeLayout labelContainer;
    public TextView labelView;
    public ImageView badgeIcon;

    UploadImageViewHolder(UploadFileAdapter owner) {
        this.owner = owner;
    }
}
