/*
 * Holds a list row's TextView and a reference to the owning CityListAdapter.
 */
package com.zendavia.app.education.common.adapter;

import android.widget.TextView;

public class ViewHolder {
    public ViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView textView;
    final CityListAdapter adapter;

}
