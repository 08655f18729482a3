/*
 * Receives the reply to the conversation mark-read request and only passes it on to
 * FragmentHandler.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.os.Message;

import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;

final class PersonNoticeMarkReadHandler extends FragmentHandler {
    final PersonNoticeFragment fragment;

    PersonNoticeMarkReadHandler(PersonNoticeFragment fragment, BaseFragment baseFragment) {
        super(baseFragment);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The reply is not inspected, because the row was already marked read when it was tapped.
        super.handleMessage(msg);
    }
}
