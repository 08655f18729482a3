/*
 * Applies one page of homework from a TeacherHomeworkResponse to the main fragment. It stops the
 * list's refresh indicator, records the page number and last-page flag, and adds the items to the
 * cached list behind the adapter.
 */
package com.zendavia.app.education.ui.student.main;

import android.os.Message;

import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;

import java.util.List;

class HomeworkListHandler extends FragmentHandler {
    final StudentMainFragment fragment;

    HomeworkListHandler(StudentMainFragment fragment, BaseFragment baseFragment) {
        super(baseFragment);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        fragment.homeworkListView.refreshComplete();
        TeacherHomeworkResponse response = (TeacherHomeworkResponse) msg.obj;
        fragment.pageIndex = response.getData().getNumber();

        List<TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo> teacherList = response
                .getData().getContent();
        // For example, a response for page 2 with isLast true stores pageIndex 2 and lastPage
        // true, so StudentMainLoadMoreListener requests no further page.
        fragment.lastPage = response.getData().isLast();

        // Page 0 means a fresh load, so clearing first keeps earlier items from appearing twice
        // after a refresh.
        if (fragment.pageIndex == 0) {
            fragment.cachedHomework.clear();
        }

        fragment.cachedHomework.addAll(teacherList);
        fragment.homeworkAdapter.notifyDataSetChanged();
    }
}
