/*
 * Asks for the next page of homework when the list is scrolled to its end, unless the last reply
 * said no pages remain.
 */
package com.zendavia.app.education.ui.teacher.main;

import com.zendavia.app.education.common.ui.view.OnLoadMoreListener;

/**
 * 今日作业上拉加载更多
 */
class TodayWorkLoadMoreListener implements OnLoadMoreListener {

    final TodayWorkFragment fragment;

    TodayWorkLoadMoreListener(TodayWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // isLastPage is updated by HomeworkListHandler; once it is true, further pull-ups send no
        // request.
        if (!fragment.isLastPage) {
            // The request uses the last page the server reported, so after page 2 has loaded, this
            // asks for page 3.
            fragment.loadHomework(fragment.pageNumber + 1);
        }
    }
}
