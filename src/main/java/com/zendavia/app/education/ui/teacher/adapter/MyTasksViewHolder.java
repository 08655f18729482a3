/*
 * Caches the views of one task row for MyTasksAdapter so a recycled row can be rebound without
 * looking its views up again.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class MyTasksViewHolder {
    LinearLayout contentLayout;
    TextView dateView;
    TextView statusView;
    TextView titleView;

    final MyTasksAdapter owner;

    MyTasksViewHolder(MyTasksAdapter owner) {
        this.owner = owner;
    }
}
