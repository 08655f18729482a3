/*
 * Shows the teacher's classes in a pull-to-refresh list and reloads them from the server whenever
 * the fragment resumes or the user pulls down. Each load asks for page 0 for the current user.
 * ClassesResponseHandler then replaces the shared classes list, which the adapter displays. The
 * title bar's add button opens the class entry screen and passes the current list along.
 */
package com.zendavia.app.education.ui.teacher.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.common.ui.view.OnRefreshListener;
import com.zendavia.app.education.common.ui.view.PullToRefreshListView;
import com.zendavia.app.education.net.request.FindClassesByTeacher;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.ui.teacher.adapter.ClassListAdapter;
import com.zendavia.app.education.ui.teacher.classes.EnterClassActivity;

import java.util.ArrayList;

/**
 * 教师端班级管理
 */
public class ClassManagementFragment extends BaseFragment {

    /**
     * Layout inflated in onCreateView; initViews() looks up the list view inside it, so it must be
     * set first.
     */
    private View rootView;

    /** 班级信息列表. */
    ArrayList<ClassesInfo> classes = new ArrayList<ClassesInfo>();
    /** 班级列表适配器. */
    ClassListAdapter adapter;
    /** 班级列表视图. */
    PullToRefreshListView listView;

    /** 下拉刷新班级. */
    private OnRefreshListener refreshListener = new ClassManagementRefreshListener(
            this);

    /** 接收获取班级信息的返回. */
    private FragmentHandler classesCallback = new ClassesResponseHandler(this,
            this);

    /**
     * Each call inflates a fresh layout, and initViews() also resets the host's title bar for this
     * tab.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_class_management,
                container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The classes are reloaded on every resume, so they are fetched again when the user
        // returns from the class entry screen.
        loadClasses(0);
    }

    private void initViews() {
        initTitleBar();
        // This cast requires the layout's list element to be a PullToRefreshListView.
        listView = (PullToRefreshListView) rootView.findViewById(R.id.list);
        listView.setonRefreshListener(refreshListener);
        // The adapter is given the same classes list that the response handler later clears and
        // refills.
        adapter = new ClassListAdapter(getActivity(), classes);
        listView.setAdapter(adapter);
    }

    /**
     * Each call casts the host activity to BaseTitleBarActivity, so this fragment can only be
     * hosted by one.
     */
    private void initTitleBar() {
        ((BaseTitleBarActivity) getActivity()).resetTitleBar();
        ((BaseTitleBarActivity) getActivity()).setTitle(R.string.title_class_management);
        ((BaseTitleBarActivity) getActivity()).showRightButtonIcon(
                R.drawable.title_btn_right_add, new ClassManagementTitleListener(this));
    }

    /**
     * 打开数字输班
     */
    final void openEnterClass() {
        // The class entry screen is launched with the full list of the teacher's current classes.
        Intent intent = new Intent(getActivity(), EnterClassActivity.class);
        // Because ArrayList is Serializable, this call uses the Serializable overload of putExtra.
        intent.putExtra("EnterClassActivity.TEACHER_ALL_CLASSES", classes);
        // Launched with request code 1, so any result is delivered to this fragment.
        startActivityForResult(intent, 1);
    }

    /**
     * 获取班级信息
     */
    void loadClasses(int page) {
        ((BaseActivity) getActivity()).apiClient.startRequest((BaseActivity) getActivity(),
                new FindClassesByTeacher(MyApplication.getInstance().getUserInfo().getId(), page),
                AllClassesByTeacherResponse.class, classesCallback, false);
    }
}
