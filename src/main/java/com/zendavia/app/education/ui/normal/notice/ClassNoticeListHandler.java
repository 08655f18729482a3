/*
 * Receives the class-notice list reply, ends whichever pull gesture is running, and merges the
 * page into the fragment's list: it replaces the list for page 1 and appends otherwise.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.os.Message;

import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.net.response.ClassNoticeResponse;
import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;

import java.util.ArrayList;

final class ClassNoticeListHandler extends FragmentHandler {
	final ClassNoticeFragment fragment;

	ClassNoticeListHandler(ClassNoticeFragment fragment, BaseFragment baseFragment) {
		super(baseFragment);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Both indicators are ended because the handler cannot tell whether a header pull or a
		// footer pull started the request.
		fragment.refreshView.finishRefresh();
        fragment.refreshView.finishLoadMore();
		ClassNoticeResponse response = (ClassNoticeResponse) msg.obj;
		ArrayList<ClassNotic> content = response.getData().getContent();
		// An empty page leaves the list as it is, so a page 1 reply with no items does not wipe
		// the notices already shown.
		if (content.size() >= 1) {
			// For example, after a header pull page is 1 and the old items are dropped; after one
			// footer pull page is 2 and the new items go after the existing ones.
			if (fragment.page == 1) {
				fragment.notices.clear();
			}
			fragment.notices.addAll(content);
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
