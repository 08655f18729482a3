/*
 * Sends the text in the conversation's input box to the peer, or shows a toast instead when
 * StringUtils.isEmpty reports the text empty.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.view.View;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.SendToTeacherRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;

final class MessagePersonSendListener implements android.view.View.OnClickListener {
    final MessagePersonDetailsActvity activity;

    MessagePersonSendListener(MessagePersonDetailsActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String msg = activity.inputEdit.getText().toString();
        if (StringUtils.isEmpty(msg)) {
            MyApplication.getInstance().showToast("发送的信息不能为空");
        } else {
            // The sender is the current user and the recipient is the peerId chosen in
            // initTitleViews. The input is cleared only in MessagePersonSendHandler, so the text
            // stays in the box until that handler runs.
            activity.apiClient.startRequest(activity,
                new SendToTeacherRequest(activity.myId, activity.peerId, msg, ""),
                    BaseHttpResponse.class, activity.sendHandler, true);
        }
    }
}
