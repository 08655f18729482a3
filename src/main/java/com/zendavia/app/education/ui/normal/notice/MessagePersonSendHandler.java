/*
 * After a message is sent, reloads the conversation from page 1 so the list is rebuilt with the
 * new message, then empties the input box.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

final class MessagePersonSendHandler extends ActivityHandler {
    final MessagePersonDetailsActvity activity;

    MessagePersonSendHandler(MessagePersonDetailsActvity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }
  
    @Override
    protected void handleResult(Message msg) {
        // The detail handler clears the list only when page is 1, so without this reset a higher
        // page left from earlier pulls would prepend instead of rebuilding.
        activity.page = 1;
        activity.loadMessages(activity.page);
        activity.inputEdit.setText("");
    }
}
