/*
 * Closes the add-student-by-id screen once a result message arrives. The message object is read as
 * a BaseHttpResponse, the server's own message text is shown as a toast, and the hosting activity
 * returns RESULT_OK and finishes.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.net.response.BaseHttpResponse;

class AddStudentByIdHandler extends FragmentHandler {
	final AddStudentByIdFragment fragment;
	AddStudentByIdHandler(AddStudentByIdFragment fragment, BaseFragment baseFragment) { super(baseFragment); this.fragment = fragment; }
	@Override
    public void handleMessage(Message msg) {
        
        // The base FragmentHandler processing runs before this handler reads msg.obj or closes the
        // screen.
        super.handleMessage(msg);
        BaseHttpResponse res = (BaseHttpResponse) msg.obj;
        
        MyApplication.getInstance().showToast(res.getMessage());
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().finish();
    }
}
