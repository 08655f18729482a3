/*
 * Forwards a click on a student-account row's forgot-password button to the owning adapter's
 * openForgetPassword, passing the user that row was bound to.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.view.View;

import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;

class AccountForgetPasswordListener implements View.OnClickListener {
    final StudentAccountAdapter owner;
    final UserInfo user;

    AccountForgetPasswordListener(StudentAccountAdapter owner, UserInfo user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        owner.openForgetPassword(user);
    }
}
