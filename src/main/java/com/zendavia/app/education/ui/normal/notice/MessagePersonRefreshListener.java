/*
 * Loads the next page of the conversation when the list is pulled. For example, from page 1 it
 * asks for page 2, and the handler puts that page above the messages already shown.
 */
package com.zendavia.app.education.ui.normal.notice;

import com.zendavia.app.education.common.ui.view.OnRefreshListener;

final class MessagePersonRefreshListener implements OnRefreshListener {
    final MessagePersonDetailsActvity activity;

    MessagePersonRefreshListener(MessagePersonDetailsActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page++;
        activity.loadMessages(activity.page);
    }

}
