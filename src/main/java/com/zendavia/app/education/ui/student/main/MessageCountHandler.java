/*
 * Fills the message summary on the main fragment from a MessageCountResponse. It shows the class
 * and person counts in brackets and the latest system notice text. A notice icon is hidden only
 * when both counts are zero.
 */
package com.zendavia.app.education.ui.student.main;

import android.os.Message;
import android.view.View;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.net.response.MessageCountResponse;
import com.zendavia.app.education.net.response.MessageCountResponse.MessageCount;

class MessageCountHandler extends FragmentHandler {
    final StudentMainFragment fragment;

    MessageCountHandler(StudentMainFragment fragment, BaseFragment baseFragment) {
        super(baseFragment);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MessageCountResponse response = (MessageCountResponse) msg.obj;
        MessageCount data = response.getData();

        // Counts are shown as received inside parentheses, so a class count of "3" appears as (3)
        // and a null count appears as (null).
        fragment.classCountText.setText("(" + data.getCountClass() + ")");
        fragment.personCountText.setText("(" + data.getCountPerson() + ")");

        String content = data.getSysInfo().getSendContent();
        // A null or empty notice falls back to a fixed string resource, so a missing notice still
        // shows the default text.
        if ((content == null) || ("".equals(content))) {
            fragment.systemNoticeText.setText(MyApplication.getInstance().getString(
                    2131362139));
        } else {
            fragment.systemNoticeText.setText(content);
        }

        // Counts are compared as the string "0". The icon is hidden only when both counts are
        // non-null and equal to it, so a null count keeps the icon visible.
        if (data.getCountPerson() != null && "0".equals(data.getCountPerson())
                && data.getCountClass() != null && "0".equals(data.getCountClass())) {
            fragment.noticeIcon.setVisibility(View.GONE);
        } else {
            fragment.noticeIcon.setVisibility(View.VISIBLE);
        }
    }
}
