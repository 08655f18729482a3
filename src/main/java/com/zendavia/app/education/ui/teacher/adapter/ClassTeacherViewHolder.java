/*
 * Caches the three text views of one class-teacher row so a recycled row can be rebound without
 * looking its views up again.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.TextView;

class ClassTeacherViewHolder {
    public TextView courseView;
    public TextView teacherView;
    public TextView transferButton;
    final ClassTeacherAdapter owner;

    ClassTeacherViewHolder(ClassTeacherAdapter owner) {
        this.owner = owner;
    }
}
