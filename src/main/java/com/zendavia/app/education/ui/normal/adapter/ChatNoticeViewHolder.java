/*
 * Holds the date label and the left and right bubbles with their texts, so ChatNoticeAdapter can
 * rebind a recycled row without searching the layout again.
 */
package com.zendavia.app.education.ui.normal.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ChatNoticeViewHolder {

    public TextView dateText, leftContent, rightContent;
    public RelativeLayout leftLayout, rightLayout;

    final ChatNoticeAdapter adapter;

    ChatNoticeViewHolder(ChatNoticeAdapter adapter) {
        this.adapter = adapter;
    }

}
