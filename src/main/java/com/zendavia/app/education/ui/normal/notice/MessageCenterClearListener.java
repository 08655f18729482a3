/*
 * Sends the request that marks all of the user's messages read. MessageCenterRequestHandler
 * handles the reply by showing a toast and reloading both tabs.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.view.View;

import com.zendavia.app.education.net.request.MarkAllMessagesRead;
import com.zendavia.app.education.net.response.BaseHttpResponse;

final class MessageCenterClearListener implements View.OnClickListener {

    final MessageCenterActivity activity;

    MessageCenterClearListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // userInfo is set in onCreate before the title bar that carries this button is built, so
        // it is present whenever the button can be clicked.
        activity.apiClient.startRequest(activity,
                new MarkAllMessagesRead(activity.userInfo.getId()),
                BaseHttpResponse.class, activity.requestHandler, false);
    }

}
