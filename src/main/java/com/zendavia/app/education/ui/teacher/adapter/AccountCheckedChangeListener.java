/*
 * Handles a student-account row's checkbox by copying the checked state into that user's delete
 * flag, which StudentAccountAdapter.getSelectedIds later reads to build the list of chosen ids.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.CompoundButton;

import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;

class AccountCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final StudentAccountAdapter owner;
    final UserInfo user;
    final int position;

    AccountCheckedChangeListener(StudentAccountAdapter owner, UserInfo user, int position) {
        this.owner = owner;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        user.setToDelete(checked);
        // Puts the same object back at the position captured when the row was bound, so the flag
        // is recorded against that index of the owner's list.
        owner.users.set(position, user);
    }
}
