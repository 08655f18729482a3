/*
 * Reloads page 0 of the homework list and the message counts together when the Today's Work list
 * is pulled down.
 */
package com.zendavia.app.education.ui.teacher.main;

import com.zendavia.app.education.common.ui.view.OnRefreshListener;

/**
 * 今日作业下拉刷新
 */
class TodayWorkRefreshListener implements OnRefreshListener {

    final TodayWorkFragment fragment;

    TodayWorkRefreshListener(TodayWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Page 0 makes HomeworkListHandler clear the list before adding, so a refresh drops all
        // earlier pages.
        fragment.loadHomework(0);
        fragment.loadMessageCount();
    }
}
