/*
 * Status-button click handler that passes the tapped view, which must be a TextView, and the row
 * position to showStatusPicker.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.view.View;
import android.widget.TextView;

class StatusPickerClickListener implements View.OnClickListener {
    final int position;
    final HomeworkCheckAdapter owner;

    StatusPickerClickListener(HomeworkCheckAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.showStatusPicker((TextView) view, position);
    }
}
