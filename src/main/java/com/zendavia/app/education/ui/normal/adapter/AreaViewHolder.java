/*
 * Holds the name label of one area list row, together with its owning adapter.
 */
package com.zendavia.app.education.ui.normal.adapter;

import android.widget.TextView;

/**
 * @类名： {@link AreaViewHolder}
 * 
 */
class AreaViewHolder {

	TextView nameText;
	final AreaAdapter adapter;

	AreaViewHolder(AreaAdapter adapter) {
		this.adapter = adapter;
	}

}
