/*
 * Handles a tap in the class popup list of CreateClassNoticeFragment: it stores the tapped class
 * as the selection, shows its name and closes the popup.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.app.education.lib.util.ClassNameUtils;

class ClassItemClickListener implements AdapterView.OnItemClickListener {
    final CreateClassNoticeFragment fragment;


    ClassItemClickListener(CreateClassNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes classList directly, which holds because the popup's adapter is built
        // over that same list.
        fragment.selectedClass = fragment.classList.get(position);
        fragment.classText.setText(ClassNameUtils.getClassName(fragment.selectedClass));
        fragment.popup.dismiss();
    }
}
