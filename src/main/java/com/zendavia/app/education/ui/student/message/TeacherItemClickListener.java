/*
 * Handles a row pick in the teacher popup. It stores the teacher at that position as the
 * selection, shows that teacher's name and closes the popup.
 */
package com.zendavia.app.education.ui.student.message;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.app.education.MyApplication;

class TeacherItemClickListener implements AdapterView.OnItemClickListener {
    final CreateNewMessageStudentActivity activity;

    TeacherItemClickListener(CreateNewMessageStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // With no teachers loaded, a toast is shown instead and the popup stays open.
        if (activity.teacherList == null || activity.teacherList.size() < 1) {
            MyApplication.getInstance().showToast(2131362141);
        } else {
            activity.selectedTeacher = activity.teacherList.get(position);
            activity.teacherNameView.setText(activity.selectedTeacher.getCustName());
            activity.popupWindow.dismiss();
        }
    }
}
