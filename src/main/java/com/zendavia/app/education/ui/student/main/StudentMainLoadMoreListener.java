package com.zendavia.app.education.ui.student.main;

import com.zendavia.app.education.common.ui.view.OnLoadMoreListener;

class StudentMainLoadMoreListener implements OnLoadMoreListener {
    final StudentMainFragment fragment;

    StudentMainLoadMoreListener(StudentMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // lastPage holds the flag from the previous response, so no page past the
        // end is requested.
        if (!fragment.lastPage) {
            fragment.requestHomework(fragment.pageIndex + 1);
        }
    }

}
