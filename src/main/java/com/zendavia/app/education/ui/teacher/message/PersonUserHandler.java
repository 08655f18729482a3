/*
 * Receives a class's students for CreatePersonNoticeFragment and replaces its userList. It then
 * either preselects the first student or clears the selection when the class has none.
 */
package com.zendavia.app.education.ui.teacher.message;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.net.response.CreateGetClassNoticePersonResponse;

class PersonUserHandler extends FragmentHandler {
    final CreatePersonNoticeFragment noticeFragment;


    PersonUserHandler(CreatePersonNoticeFragment noticeFragment, BaseFragment fragment) {
        super(fragment);
        this.noticeFragment = noticeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CreateGetClassNoticePersonResponse resp = (CreateGetClassNoticePersonResponse) msg.obj;
        noticeFragment.userList = resp.getData();
        // Clearing selectedUser keeps a student from the previously selected class from staying
        // the send target.
        if (noticeFragment.userList.size() == 0) {
            MyApplication.getInstance().showToast(R.string.no_students_in_class);
            noticeFragment.userText.setText("");
            noticeFragment.selectedUser = null;
        } else {
            // The label is the name followed by the code in parentheses, so name N and code C show
            // as N(C); the student item listener uses the same format.
            noticeFragment.userText.setText(noticeFragment.userList.get(0).getCustName()
                    + "(" + noticeFragment.userList.get(0).getCustCode() + ")");
            noticeFragment.selectedUser = noticeFragment.userList.get(0);
        }
    }
}
