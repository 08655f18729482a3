/*
 * Holds the views of one class notice row so ClassNoticeAdapter can rebind recycled rows.
 * container is the row background that is recolored for unread notices.
 */
package com.zendavia.app.education.ui.normal.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ClassNoticeViewHolder {

	public TextView nameText, titleText, dateText, contentText;
	public ImageView icon;
	RelativeLayout container;

	final ClassNoticeAdapter adapter;

	ClassNoticeViewHolder(ClassNoticeAdapter adapter) {
		this.adapter = adapter;
	}

}
