/*
 * Builds the teacher's Today's Work tab: a header with shortcuts and message counts above a paged,
 * pull-to-refresh homework list. Each resume requests page 0 of the homework and the message
 * counts. HomeworkListHandler and MessageCountHandler write their replies into the package-visible
 * fields. The refresh and load-more listeners reuse the same loaders, reading pageNumber and
 * isLastPage. Header clicks open the homework manager, the assign-homework screen or the message
 * center.
 */
package com.zendavia.app.education.ui.teacher.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.common.ui.view.OnLoadMoreListener;
import com.zendavia.app.education.common.ui.view.OnRefreshListener;
import com.zendavia.app.education.common.ui.view.PullToRefreshListView;
import com.zendavia.app.education.net.request.CountSysInfo;
import com.zendavia.app.education.net.request.FindTeacherHomework;
import com.zendavia.app.education.net.response.MessageCountResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.normal.notice.MessageCenterActivity;
import com.zendavia.app.education.ui.teacher.adapter.TeacherHomeworkAdapter;
import com.zendavia.app.education.ui.teacher.homework.AssignHomeworkActivity;
import com.zendavia.app.education.ui.teacher.homework.HomeworkManagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师端今日作业
 */
public class TodayWorkFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Layout inflated in onCreateView; the homework list view is looked up inside it.
     */
    private View rootView;
    private View headerView;
    /** 红点标示. */
    ImageView redDot;
    TextView classCountText;
    TextView personCountText;
    /** 消息内容. */
    TextView messageText;

    /** 布置作业. */
    private RelativeLayout assignHomeworkLayout;
    /** 作业管理. */
    private RelativeLayout homeworkManagerLayout;
    /** 消息. */
    private RelativeLayout messageCenterLayout;

    /** 作业信息列表. */
    PullToRefreshListView listView;

    /** 作业列表适配器. */
    TeacherHomeworkAdapter adapter;
    /** 分页. */
    int pageNumber = 0;
    /** 是否是最后一页. */
    boolean isLastPage = false;
    /** 作业列表. */
    List<HomeworkAllInfo> homeworkList = new ArrayList<HomeworkAllInfo>();

    /**
     * Host activity captured in onCreateView; updateAuditIcon() uses it when a message-count reply
     * arrives.
     */
    private BaseTitleBarActivity titleBarActivity;

    /**
     * One listener reused for both audit icons, so either icon opens the task screen.
     */
    private View.OnClickListener myTasksClickListener = new MyTasksClickListener(this);

    /** 下拉刷新作业. */
    private OnRefreshListener refreshListener = new TodayWorkRefreshListener(this);

    /** 上拉加载更多作业. */
    private OnLoadMoreListener loadMoreListener = new TodayWorkLoadMoreListener(this);

    /** 接收消息数量信息的返回. */
    private FragmentHandler messageCountCallback = new MessageCountHandler(this,
            this);
    /** 接收作业列表信息的返回. */
    private FragmentHandler homeworkCallback = new HomeworkListHandler(this,
            this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The host must be a BaseTitleBarActivity, or this cast fails.
        titleBarActivity = (BaseTitleBarActivity) getActivity();

        rootView = inflater.inflate(R.layout.fragment_today_work, container,
                false);
        initViews();
        return rootView;
    }

    private void initViews() {
        ((BaseTitleBarActivity) getActivity()).resetTitleBar();
        getActivity().setTitle(R.string.title_today_work);
        
        // The list view must be assigned before initHeader(), which attaches the header and the
        // adapter to it.
        listView = (PullToRefreshListView) rootView.findViewById(R.id.homework_list);
        listView.setonRefreshListener(refreshListener);
        listView.setonLoadMoreListener(loadMoreListener);
        // The header and the adapter are attached only after the refresh and load-more listeners
        // are set.
        initHeader();
    }
    
    /**
     * 根据是否有待审任务切换右上角图标
     */
    void updateAuditIcon(boolean show) {
        // Only the icon changes between the two states; the click action stays the same.
        if (show) {
            titleBarActivity.showRightButtonIcon(R.drawable.title_btn_waiting_icon, myTasksClickListener);
        } else {
            titleBarActivity.showRightButtonIcon(R.drawable.title_btn_complete_icon, myTasksClickListener);
        }
    }

    private void initHeader() {
        // The header's views are taken from this inflated layout, not from rootView.
        headerView = View.inflate(getActivity(), R.layout.listitem_heard_today_work,
                null);
        // The field names and the ids are crossed here, and onClick() relies on the ids:
        // linear_assign_homework opens the homework manager and linear_homework_manager opens the
        // assign screen. Change both places together.
        homeworkManagerLayout = (RelativeLayout) headerView
                .findViewById(R.id.linear_assign_homework);
        assignHomeworkLayout = (RelativeLayout) headerView
                .findViewById(R.id.linear_homework_manager);

        messageText = (TextView) headerView.findViewById(R.id.message_text);
        messageCenterLayout = (RelativeLayout) headerView
                .findViewById(R.id.linear_message_center);

        classCountText = (TextView) headerView
                .findViewById(R.id.class_account_text);
        personCountText = (TextView) headerView
                .findViewById(R.id.person_account_text);
        redDot = (ImageView) headerView.findViewById(R.id.red_dot);

        // The fragment itself handles all four clicks and tells them apart by view id in
        // onClick().
        homeworkManagerLayout.setOnClickListener(this);
        assignHomeworkLayout.setOnClickListener(this);

        messageText.setOnClickListener(this);
        messageCenterLayout.setOnClickListener(this);

        // The header is added to the list before the adapter is set.
        listView.addHeaderView(headerView);

        // The adapter shares homeworkList, so the handler's clears, appends and removals show up
        // after notifyDataSetChanged().
        adapter = new TeacherHomeworkAdapter(getActivity(), homeworkList, true, null);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading page 0 on every resume resets pagination and refreshes the list after returning
        // from any opened screen.
        loadHomework(0);
        loadMessageCount();
    }

    @Override
    public void onClick(View v) {
        // Only the four header views registered in initHeader() reach this switch; any other id is
        // ignored.
        switch (v.getId()) {
        case R.id.linear_assign_homework:
            openHomeworkManager();
            break;
        case R.id.linear_homework_manager:
            openAssignHomework();
            break;
        case R.id.linear_message_center:
        // Both the message text and the message-center row open the same screen.
        case R.id.message_text:
            openMessageCenter();
            break;
        }
    }

    /**
     * 打开作业管理
     */
    private void openHomeworkManager() {
        Intent intent = new Intent(getActivity(), HomeworkManagerActivity.class);
        startActivity(intent);
    }

    /**
     * 打开布置作业
     */
    private void openAssignHomework() {
        Intent intent = new Intent(getActivity(), AssignHomeworkActivity.class);
        startActivity(intent);
    }

    /**
     * 打开消息中心
     */
    private void openMessageCenter() {
        Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
        startActivity(intent);
    }

    /**
     * 获取消息数量等信息
     */
    final void loadMessageCount() {
        // The request is made for the logged-in user's id held by the application.
        String id = MyApplication.getInstance().getUserInfo().getId();
        ((BaseActivity) getActivity()).apiClient.startRequest((BaseActivity) getActivity(),
                new CountSysInfo(id), MessageCountResponse.class,
                messageCountCallback, false);
    }

    /**
     * 获取作业列表
     */
    void loadHomework(int page) {
        ((BaseActivity) getActivity()).apiClient.startRequest(
                (BaseActivity) getActivity(),
                new FindTeacherHomework(MyApplication.getInstance().getUserInfo().getId(), page),
                TeacherHomeworkResponse.class, homeworkCallback, false);
    }
}
