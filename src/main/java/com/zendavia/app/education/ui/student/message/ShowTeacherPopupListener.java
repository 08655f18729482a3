/*
 * When the teacher name is tapped, shows a newly built teacher popup anchored to that view, as
 * wide as the view and as tall as its content.
 */
package com.zendavia.app.education.ui.student.message;

import android.view.View;
import android.view.ViewGroup;

class ShowTeacherPopupListener implements View.OnClickListener {
    final CreateNewMessageStudentActivity activity;

    ShowTeacherPopupListener(CreateNewMessageStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.show(activity.createTeacherPopupView(), 
                activity.teacherNameView,
                activity.teacherNameView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
