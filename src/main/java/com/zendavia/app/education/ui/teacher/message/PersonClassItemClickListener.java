/*
 * Handles a tap in the class popup of CreatePersonNoticeFragment: the tapped class becomes the
 * selection, its name is shown, the popup closes and that class's students are requested.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.app.education.lib.util.ClassNameUtils;

class PersonClassItemClickListener implements AdapterView.OnItemClickListener {
    final CreatePersonNoticeFragment fragment;


    PersonClassItemClickListener(CreatePersonNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        fragment.selectedClass = fragment.classList.get(position);
        fragment.classText.setText(ClassNameUtils.getClassName(fragment.selectedClass));
        fragment.popup.dismiss();
        // Reloading makes PersonUserHandler replace the selected student with the first of the new
        // class, or clear it, so a student from the old class is not kept.
        fragment.loadUsers(fragment.selectedClass);
    }
}
