/*
 * Receives the class list response for CreateClassNoticeFragment, stores it on the fragment and
 * preselects the first class, so a notice can be sent without opening the popup.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.os.Message;

import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.lib.util.ClassNameUtils;
import com.zendavia.app.education.net.response.CreateGetClassNoticeResponse;

class ClassNoticeHandler extends FragmentHandler {
    final CreateClassNoticeFragment noticeFragment;


    ClassNoticeHandler(CreateClassNoticeFragment noticeFragment, BaseFragment fragment) {
        super(fragment);
        this.noticeFragment = noticeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        CreateGetClassNoticeResponse resp = (CreateGetClassNoticeResponse) msg.obj;
        noticeFragment.classList = resp.getData();
        // With no classes, selectedClass stays null, so a later tap on the class text or the send
        // button shows a toast instead of going on.
        if (noticeFragment.classList.size() < 1) {
            return;
        }
        noticeFragment.selectedClass = noticeFragment.classList.get(0);
        noticeFragment.classText.setText(ClassNameUtils.getClassName(noticeFragment.selectedClass));
    }
}
