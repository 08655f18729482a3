/*
 * Updates the Today's Work header from the message-count reply. It shows the class and person
 * counts in parentheses and the system message text. If that text is empty, it shows a default
 * string instead. It also toggles the red dot and lets the fragment switch the title-bar audit
 * icon.
 */
package com.zendavia.app.education.ui.teacher.main;

import android.os.Message;
import android.view.View;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.response.MessageCountResponse;
import com.zendavia.app.education.net.response.MessageCountResponse.MessageCount;

/**
 * 获取消息数量后,更新界面
 */
class MessageCountHandler extends FragmentHandler {

    final TodayWorkFragment fragment;

    MessageCountHandler(TodayWorkFragment todayWorkFragment,
            BaseFragment baseFragment) {
        super(baseFragment);
        this.fragment = todayWorkFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MessageCountResponse response = (MessageCountResponse) msg.obj;
        MessageCount mc = response.getData();
        // The counts are shown in parentheses; a class count of 3 is shown as "(3)".
        fragment.classCountText.setText("(" + mc.getCountClass() + ")");
        fragment.personCountText.setText("(" + mc.getCountPerson() + ")");

        String sendContent = mc.getSysInfo().getSendContent();
        // If the system message content is empty, the header shows the default string resource
        // instead.
        if (StringUtils.isEmpty(sendContent)) {
            fragment.messageText.setText(MyApplication.getInstance().getString(R.string.default_classes_message));
        } else {
            fragment.messageText.setText(sendContent);
        }

        // The dot is hidden only when both counts are present and equal to "0". For example, a
        // person count of "0" with a class count of "2" shows it, and a null count shows it too.
        if (mc.getCountPerson() == null || !"0".equals(mc.getCountPerson())
                || mc.getCountClass() == null || !"0".equals(mc.getCountClass())) {
            fragment.redDot.setVisibility(View.VISIBLE);
        } else {
            fragment.redDot.setVisibility(View.GONE);
        }
        
        // Any non-zero audit count switches the title-bar icon to its waiting state; zero switches
        // it to the complete state.
        boolean waitingAudit = mc.getAuditCount() != 0;
        fragment.updateAuditIcon(waitingAudit);
    }
}
