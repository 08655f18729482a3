package com.zendavia.app.education.ui.teacher.message;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.net.response.BaseHttpResponse;

/**
 * Handles the server reply to sending a notice to one student.
 */
class PersonSubmitHandler extends FragmentHandler {
    final CreatePersonNoticeFragment noticeFragment;


    PersonSubmitHandler(CreatePersonNoticeFragment noticeFragment, BaseFragment fragment) {
        super(fragment);
        this.noticeFragment = noticeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        BaseHttpResponse resp = (BaseHttpResponse) msg.obj;
        // Only code "0" counts as success; other codes leave the page open with the text kept.
        if ("0".equals(resp.getCode())) {
            MyApplication.getInstance().showToast(R.string.send_success);
            noticeFragment.activity.setResult(Activity.RESULT_OK);
            noticeFragment.activity.finish();
        }
    }
}
