/*
 * Receives the teacher's classes for CreatePersonNoticeFragment and stores them. It then
 * preselects the first class and at once requests that class's students, so both pickers get
 * filled without user input.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.os.Message;

import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.lib.util.ClassNameUtils;
import com.zendavia.app.education.net.response.CreateGetClassNoticeResponse;

class PersonClassHandler extends FragmentHandler {
    final CreatePersonNoticeFragment noticeFragment;


    PersonClassHandler(CreatePersonNoticeFragment noticeFragment, BaseFragment fragment) {
        super(fragment);
        this.noticeFragment = noticeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CreateGetClassNoticeResponse resp = (CreateGetClassNoticeResponse) msg.obj;
        noticeFragment.classList = resp.getData();
        // With no classes, nothing is selected and no student request is made.
        if (noticeFragment.classList.size() < 1) {
            return;
        }
        noticeFragment.selectedClass = noticeFragment.classList.get(0);
        noticeFragment.classText.setText(ClassNameUtils.getClassName(noticeFragment.selectedClass));

        noticeFragment.loadUsers(noticeFragment.selectedClass);
    }
}
