package com.zendavia.app.education.ui.teacher.homework;

import com.zendavia.app.education.common.ui.view.OnLoadMoreListener;

class HomeworkManagerLoadMoreListener implements OnLoadMoreListener {

    final HomeworkManagerActivity activity;

    HomeworkManagerLoadMoreListener(HomeworkManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // isLastPage holds the response's isLast flag, so a further page is requested only while
        // the last page has not arrived.
        if (!activity.isLastPage) {
            activity.loadHomeworks(activity.pageIndex + 1);
        }
    }
}
