/*
 * Holds the name label and row layout of one school row for SchoolAdapter's view reuse.
 */
package com.zendavia.app.education.ui.normal.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class SchoolViewHolder {

	TextView nameText;
	LinearLayout container;

	final SchoolAdapter adapter;

	SchoolViewHolder(SchoolAdapter adapter) {
		this.adapter = adapter;
	}

}
