/*
 * Receives the class list reply for ClassManagementFragment on the fragment's handler. It stops
 * the pull-to-refresh indicator and replaces the fragment's classes with the returned data. It
 * stores that list on the application instance, shows a toast when the list is empty, and hands it
 * back to the adapter.
 */
package com.zendavia.app.education.ui.teacher.main;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;

/**
 * 获取班级信息后,更新界面
 */
class ClassesResponseHandler extends FragmentHandler {

    final ClassManagementFragment fragment;

    ClassesResponseHandler(ClassManagementFragment classManagementFragment,
            BaseFragment baseFragment) {
        super(baseFragment);
        this.fragment = classManagementFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The base handler runs first, before any of this fragment's views or lists are touched.
        super.handleMessage(msg);
        // The indicator is stopped before the response is read, so it also stops when the list
        // comes back empty.
        fragment.listView.refreshComplete();
        AllClassesByTeacherResponse response = (AllClassesByTeacherResponse) msg.obj;
        // The list is replaced, not appended to: every load shows only the latest reply.
        fragment.classes.clear();
        fragment.classes.addAll(response.getData());
        // The application is given the fragment's own list object, so later clears and refills of
        // that list also affect what the application holds.
        MyApplication.getInstance().setTeacherClasses(fragment.classes);
        // An empty result still clears the list, and the user sees the empty-content toast.
        if (ListUtils.isEmpty(fragment.classes)) {
            MyApplication.getInstance().showToast(R.string.classes_empty_content);
        }
        // The adapter is handed the same list it was built with.
        fragment.adapter.setClasses(fragment.classes);
    }

}
