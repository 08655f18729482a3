/*
 * Closes the add-student-by-name screen once a result message arrives: it shows a toast from a
 * fixed string resource, sets RESULT_OK on the hosting activity and finishes it.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;

class AddStudentByNameHandler extends FragmentHandler {
	final AddStudentByNameFragment fragment;
	AddStudentByNameHandler(AddStudentByNameFragment fragment, BaseFragment baseFragment) { super(baseFragment); this.fragment = fragment; }
	@Override
    public void handleMessage(Message msg) {
        
        super.handleMessage(msg);
        
        // Unlike the by-id handler, msg.obj is never read, so the toast text always comes from the
        // resource and never from the response.
        MyApplication.getInstance().showToast(2131361813);
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().finish();
    }
}
