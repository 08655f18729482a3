/*
 * Caches the child views of one attachment row so getView can rebind a recycled row without
 * looking them up again.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AttachmentViewHolder {
    final AttachmentAdapter owner;
    public RelativeLayout container;
    public ImageView icon;
    public RelativeLayout typeBackground;
    public TextView nameView;
    public ImageView deleteIcon;

    AttachmentViewHolder(AttachmentAdapter owner) {
        this.owner = owner;
    }
}
