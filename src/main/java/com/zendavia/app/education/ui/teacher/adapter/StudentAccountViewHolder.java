/*
 * Caches every view of one student-account row, including the checkbox and both action buttons, so
 * bindItem can rebind a recycled row without looking its views up again.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

class StudentAccountViewHolder {
    public TextView nameView;
    public TextView mobileView;
    public TextView codeView;
    public TextView parentNameView;
    public TextView passwordView;
    public TextView parentMobileView;
    public CheckBox selectBox;
    public Button forgetButton;
    public Button changePhoneButton;

    final StudentAccountAdapter owner;

    StudentAccountViewHolder(StudentAccountAdapter owner) {
        this.owner = owner;
    }
}
