/*
 * Holds the cached views of one teacher homework row for TeacherHomeworkAdapter. These are a
 * container, three text labels and four action buttons, filled in when the row is first inflated.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HomeworkViewHolder {
    final TeacherHomeworkAdapter owner;

    public RelativeLayout container;
    public TextView titleView;
    public TextView subtitleView;
    public TextView statusView;

    public Button viewButton;
    public Button deleteButton;
    public Button editButton;
    public Button downloadButton;

    HomeworkViewHolder(TeacherHomeworkAdapter owner) {
        this.owner = owner;
    }
}
