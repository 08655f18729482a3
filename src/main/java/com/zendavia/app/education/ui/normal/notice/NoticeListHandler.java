/*
 * Applies one page of class notices from a network reply to the owning PersonNoticeFragment's
 * list, first closing both the refresh and the load-more indicators whichever one started the
 * load.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.os.Message;

import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.net.response.ClassNoticeResponse;
import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;

import java.util.ArrayList;

/** 处理通知列表的分页加载结果 */
class NoticeListHandler extends FragmentHandler {

	final PersonNoticeFragment owner;

	NoticeListHandler(PersonNoticeFragment owner, BaseFragment fragment) {
		super(fragment);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.refreshView.finishRefresh();
		owner.refreshView.finishLoadMore();

		ArrayList<ClassNoticeResponse.ClassNoticeInfo.ClassNotic> notices = ((ClassNoticeResponse) msg.obj).getData().getContent();
		// An empty page leaves the list and the page counter unchanged. Otherwise page 0 replaces
		// the list, later pages append to it, and the counter moves on: 10 notices at page 0 give
		// a list of 10 and page 1.
		if (notices.size() >= 1) {
			if (owner.page == 0) {
				owner.notices.clear();
			}
			owner.notices.addAll(notices);
			owner.adapter.notifyDataSetChanged();
			++owner.page;
		}
	}
}
