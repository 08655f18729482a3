/*
 * Applies one page of a class's students to StudentListActivity. It ends the refresh indicator,
 * then records the page number and last-page flag that LoadMoreListener reads. It then fills the
 * shared students list and notifies the adapter.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.ClassStudentsResponse;

class ClassStudentsHandler extends ActivityHandler {
    final StudentListActivity activity;

    ClassStudentsHandler(StudentListActivity activity, BaseActivity b) {
        super(b);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        activity.listView.refreshComplete();

        ClassStudentsResponse response = (ClassStudentsResponse) msg.obj;

        activity.pageNumber = response.getData().getNumber();
        activity.lastPage = response.getData().isLast();

        // Page 0 replaces the list and later pages append to it: pages 0 and 1 of 20 rows each
        // give 40 rows, and a later reload of page 0 starts over.
        if (activity.pageNumber == 0) {
            activity.students.clear();
        }

        activity.students.addAll(response.getData().getContent());

        activity.adapter.notifyDataSetChanged();
    }
}
