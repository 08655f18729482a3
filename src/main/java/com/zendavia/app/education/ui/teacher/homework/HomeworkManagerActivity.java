/*
 * Shows the homework of the current teacher as a pull-to-refresh, paged list and lets the teacher
 * delete several items at once. onCreate binds the list with its refresh and load-more listeners
 * and the delete button, then loads page 0 through FindTeacherHomework, whose reply goes to
 * loadCallback. The editMode flag decides the title bar, whether list rows show check boxes and
 * whether the delete button is visible, and refreshEditMode applies all three from it.
 * confirmDelete takes the ids checked in the adapter and shows a confirmation dialog whose
 * positive button gets DeleteHomeworkConfirmListener with those ids.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.dialog.AlertDialogBuilder;
import com.zendavia.app.education.common.ui.view.OnLoadMoreListener;
import com.zendavia.app.education.common.ui.view.OnRefreshListener;
import com.zendavia.app.education.common.ui.view.PullToRefreshListView;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.request.FindTeacherHomework;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.ui.teacher.adapter.HomeworkListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业管理页面
 */
public class HomeworkManagerActivity extends BaseTitleBarActivity {
    PullToRefreshListView homeworkListView;

    //适配器
    HomeworkListAdapter homeworkAdapter;

    //作业列表
    List<TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo> homeworkList = new ArrayList<TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo>();

    //是否处于编辑模式
    boolean editMode = false;

    //数据分页索引
    int pageIndex = 0;

    //是否是最后一页
    boolean isLastPage = false;

    //编辑模式下的操作按钮
    private Button deleteButton;

    private View.OnClickListener deleteClickListener = new DeleteHomeworkClickListener(this);

    //作业删除响应
    ActivityHandler deleteCallback = new HomeworkManagerHandler(this, this);

    private OnRefreshListener refreshListener = new HomeworkManagerRefreshListener(this);

    private OnLoadMoreListener loadMoreListener = new HomeworkManagerLoadMoreListener(this);

    private ActivityHandler loadCallback = new HomeworkManagerResponseHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here leaves the layout and the list unbound, and no load is issued.
        if (redirectIfLoggedOut()) return;

        setContentView(R.layout.activity_homework_manager);
        initTitleViews();
        loadHomeworks(0);
    }

    /**
     * 初始化页面
     */
    private void initTitleViews() {
        initTitleBar();

        //添加编辑模式下的按钮
        deleteButton = (Button) findViewById(R.id.publish_button);
        // The button found by publish_button is the delete action; in this class its visibility is
        // changed only in refreshEditMode.
        deleteButton.setOnClickListener(deleteClickListener);

        homeworkListView = (PullToRefreshListView) findViewById(R.id.homework_list);

        homeworkListView.setonRefreshListener(refreshListener);
        homeworkListView.setonLoadMoreListener(loadMoreListener);

        // The adapter is built over homeworkList, the list this activity keeps.
        homeworkAdapter = new HomeworkListAdapter(this, homeworkList, false);
        homeworkListView.setAdapter(homeworkAdapter);
    }

    /**
     * Both branches call resetTitleBar before adding their own title and buttons: normal mode gets
     * a back button and a right icon wired to EnterEditModeClickListener, edit mode gets a left
     * button wired to ExitEditModeClickListener.
     */
    private void initTitleBar() {
        //修改title
        if (!editMode) {
            this.resetTitleBar();
            setTitle(R.string.title_teacher_homework_manager);
            showRightButtonIcon(R.drawable.btn_draft_box, new EnterEditModeClickListener(this));
            showBackButton();
        } else {
            this.resetTitleBar();
            setTitle(R.string.title_teacher_homework_manager_edit);
            showLeftButton(new ExitEditModeClickListener(this));
        }
    }

    /**
     * Call after every change of editMode. It keeps the title bar, the list check boxes and the
     * delete button in step with it, and the delete button is shown only in edit mode.
     */
    final void refreshEditMode() {
        initTitleBar();
        //设置listView是否显示多选框
        homeworkAdapter.setShowCheckBoxes(editMode);
        //添加编辑模式下的操作按钮
        deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    /**
     * With no checked id only a toast appears and no dialog is built. Otherwise the dialog's
     * positive button receives the checked ids and its negative button gets DismissDialogListener.
     */
    final void confirmDelete() {
        List<String> selectedIds = homeworkAdapter.getCheckedIds();
        if (ListUtils.isEmpty(selectedIds)) {
            MyApplication.getInstance().showToast(R.string.homework_please_select_one_homework);
        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(HomeworkManagerActivity.this);
            builder.setTitle(getString(R.string.homework_del_confirm_msg));
            builder.setMessage(getString(R.string.homework_del_confirm));
            builder.setPositiveButton(getString(R.string.homework_del_confirm_ok), new DeleteHomeworkConfirmListener(this, selectedIds));
            builder.setNegativeButton(getString(R.string.homework_del_confirm_cancel), new DismissDialogListener(this));
            builder.create().show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a press outside edit mode closes the screen.
        this.exitEditMode();
    }

    /**
     * editMode is cleared before refreshEditMode runs, so the title bar, the check boxes and the
     * delete button all follow the new value.
     */
    final void exitEditMode() {
        if (editMode) {
            editMode = false;
            refreshEditMode();
        } else {
            finish();
        }
    }

    /**
     * page goes straight into FindTeacherHomework together with the current user's id; this method
     * itself changes neither pageIndex nor isLastPage.
     */
    final void loadHomeworks(int page) {
        apiClient.startRequest(this, new FindTeacherHomework(MyApplication.getInstance().getUserInfo().getId(), page), TeacherHomeworkResponse.class, loadCallback, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning screen triggers a reload from page 0, whatever its request or result code.
        this.loadHomeworks(0);
    }

}
