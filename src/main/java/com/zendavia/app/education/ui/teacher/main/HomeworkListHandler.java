/*
 * Handles one page of the teacher's homework list for TodayWorkFragment. It stops the refresh
 * indicator and records the page number and last-page flag that the load-more listener reads. It
 * clears the list on page 0 and appends the page's entries. It then removes entries whose end date
 * compares as past, before redrawing the adapter.
 */
package com.zendavia.app.education.ui.teacher.main;

import android.os.Message;

import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;

import java.util.Date;
import java.util.List;

/**
 * 获取作业列表
 */
class HomeworkListHandler extends FragmentHandler {

    final TodayWorkFragment fragment;

    HomeworkListHandler(TodayWorkFragment fragment, BaseFragment baseFragment) {
        super(baseFragment);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        fragment.listView.refreshComplete();
        TeacherHomeworkResponse response = (TeacherHomeworkResponse) msg.obj;
        // Saving the server's page number lets the next load-more request ask for this value plus
        // one.
        fragment.pageNumber = response.getData().getNumber();
        List<HomeworkAllInfo> all = response.getData().getContent();
        
        // When this flag is true, TodayWorkLoadMoreListener stops requesting further pages.
        fragment.isLastPage = response.getData().isLast();
        
        // Page 0 comes from a resume or a pull-down refresh, so the old entries are dropped; any
        // later page is appended.
        if (fragment.pageNumber == 0) {
            fragment.homeworkList.clear();
        }
        // Every entry is added first, and the loop below then takes out the ones past their end
        // date.
        fragment.homeworkList.addAll(all);
        if (!ListUtils.isEmpty(all)) {
            // 移除截止日期已过的作业
            Date now = DateUtils.now();
            for (HomeworkAllInfo hw : all) {
                // " 23:59:59" is appended to the end-date text, so a homework counts as current
                // until the last second of its end day.
                Date date = DateUtils.parse(hw.getBusyworkInfo().getEndDate() + " 23:59:59");
                // An entry is removed when DateUtils.compare(now, end) is positive.
                // List.remove(Object) drops the first entry equal to it.
                if (DateUtils.compare(now, date) > 0) {
                    fragment.homeworkList.remove(hw);
                }
            }
        }
        // homeworkList is the adapter's backing list, so notifying it is enough to redraw.
        fragment.adapter.notifyDataSetChanged();
    }
}
