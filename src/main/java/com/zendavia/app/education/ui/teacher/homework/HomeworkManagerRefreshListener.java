/*
 * Pull-to-refresh reloads page 0. The response handler clears the list for page 0, so a refresh
 * replaces the rows rather than appending to them.
 */
package com.zendavia.app.education.ui.teacher.homework;

import com.zendavia.app.education.common.ui.view.OnRefreshListener;

class HomeworkManagerRefreshListener implements OnRefreshListener {

    final HomeworkManagerActivity activity;

    HomeworkManagerRefreshListener(HomeworkManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadHomeworks(0);
    }
}
