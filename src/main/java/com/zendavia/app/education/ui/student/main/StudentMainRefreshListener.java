/*
 * Refresh callback that reloads the homework list from page 0 and fetches the message counts
 * again.
 */
package com.zendavia.app.education.ui.student.main;

import com.zendavia.app.education.common.ui.view.OnRefreshListener;

class StudentMainRefreshListener implements OnRefreshListener {
    final StudentMainFragment fragment;

    StudentMainRefreshListener(StudentMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Page 0 makes HomeworkListHandler clear the cached list before it adds the results.
        fragment.requestHomework(0);
        fragment.requestMessageCount();
    }

}
