/*
 * Receives a page of conversation messages and merges it into MessagePersonDetailsActvity's list.
 * It reverses the page, puts it ahead of what is already shown, then scrolls so the reader keeps
 * their place.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;
import com.zendavia.app.education.net.response.PersonMessageDetailResponse;

import java.util.ArrayList;

final class MessagePersonDetailHandler extends ActivityHandler {
    final MessagePersonDetailsActvity activity;

    MessagePersonDetailHandler(MessagePersonDetailsActvity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }
   
	@Override
    protected void handleResult(Message resultMessage) {
        // Ends the pull indicator first, whatever the reply holds.
        activity.listView.refreshComplete();
        PersonMessageDetailResponse response = (PersonMessageDetailResponse) resultMessage.obj;
        ArrayList<ClassNotic> messages = response.getData();
        // Page 1 means a fresh load, either on opening the screen or after a send, so the list is
        // rebuilt from scratch.
        if (activity.page == 1) {
            activity.messages.clear();
        }
        if (!ListUtils.isEmpty(messages)) {
            // Each item goes to index 0, which reverses the page. A reply of [a, b, c] leaves [c,
            // b, a] at the top of the list, and a later page [d, e] makes it [e, d, c, b, a].
            for (int i = 0; i < messages.size(); i++) {
                activity.messages.add(0, messages.get(i));
            }
        }
        activity.adapter.notifyDataSetChanged();
        if (activity.page == 1) {
            // On a fresh load the list jumps to its end, for example position 3 for three
            // messages.
            activity.listView.setSelection(activity.messages.size());
        }else {
            // After an older page loads, selecting the count of new items keeps the previous top
            // row in view, for example position 2 for a page of two. An empty page selects 1.
            activity.listView.setSelection(ListUtils.isEmpty(messages) ? 1 : messages.size());
        }
    }
}
