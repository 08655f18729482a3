/*
 * Receives the reply to the class-notice mark-read request and only passes the message on to
 * FragmentHandler.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.os.Message;

import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;

final class ClassNoticeMarkReadHandler extends FragmentHandler {
	final ClassNoticeFragment fragment;

	ClassNoticeMarkReadHandler(ClassNoticeFragment fragment, BaseFragment baseFragment) {
		super(baseFragment);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// The reply is not read here, because the read flag was already set locally when the item
		// was tapped.
		super.handleMessage(msg);
	}
}
