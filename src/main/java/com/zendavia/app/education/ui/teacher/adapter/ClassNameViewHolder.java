/*
 * Caches the single name TextView of a spinner row for ClassNameAdapter's view recycling.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.TextView;

public class ClassNameViewHolder {
	public ClassNameViewHolder(ClassNameAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameView;
	final ClassNameAdapter adapter;

}
