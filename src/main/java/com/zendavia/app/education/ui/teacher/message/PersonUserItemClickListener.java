/*
 * Handles a tap in the student popup of CreatePersonNoticeFragment: it stores the tapped student,
 * shows it as name(code) and closes the popup.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.view.View;
import android.widget.AdapterView;

class PersonUserItemClickListener implements AdapterView.OnItemClickListener {
    final CreatePersonNoticeFragment fragment;


    PersonUserItemClickListener(CreatePersonNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes userList, the same list the popup's adapter was built over.
        fragment.selectedUser = fragment.userList.get(position);
        fragment.userText.setText(fragment.selectedUser.getCustName()
                + "(" + fragment.selectedUser.getCustCode() + ")");
        fragment.popup.dismiss();
    }
}
