/*
 * Forwards a click on a student-account row's change-phone button to the owning adapter's
 * openChangePhone, passing the user that row was bound to.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.view.View;

import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;

class AccountChangePhoneListener implements View.OnClickListener {
    final StudentAccountAdapter owner;
    final UserInfo user;

    AccountChangePhoneListener(StudentAccountAdapter owner, UserInfo user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        owner.openChangePhone(user);
    }
}
