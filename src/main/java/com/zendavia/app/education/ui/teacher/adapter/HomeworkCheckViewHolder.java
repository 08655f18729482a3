/*
 * Caches one student row's views for HomeworkCheckAdapter; actionLayout wraps the three buttons
 * and is shown only for uploaded rows.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class HomeworkCheckViewHolder {
    final HomeworkCheckAdapter owner;

    TextView codeView;
    TextView nameView;
    TextView statusView;
    TextView dateView;
    TextView answerButton;
    TextView evaluateButton;
    TextView statusButton;
    LinearLayout actionLayout;

    HomeworkCheckViewHolder(HomeworkCheckAdapter owner) {
        this.owner = owner;
    }
}
