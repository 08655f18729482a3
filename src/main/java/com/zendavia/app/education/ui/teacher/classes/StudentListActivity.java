/*
 * Shows one class's students in a paged pull-to-refresh list and switches it between normal,
 * delete, password and phone modes. The class id comes from the intent. loadStudents sends each
 * page request, ClassStudentsHandler fills the shared students list, and LoadMoreListener asks for
 * later pages. Through initTitleViews, the mode flags drive both the title bar and
 * StudentAccountAdapter. The popup menu adds students, switches modes or downloads the list;
 * deleting goes from the adapter's selection through a confirm dialog to DeleteStudentHandler,
 * which reloads page 0.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.dialog.AlertDialogBuilder;
import com.zendavia.app.education.common.ui.view.OnLoadMoreListener;
import com.zendavia.app.education.common.ui.view.OnRefreshListener;
import com.zendavia.app.education.common.ui.view.PullToRefreshListView;
import com.zendavia.app.education.lib.download.DownloadCallback;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.DeleteStudentsRequest;
import com.zendavia.app.education.net.request.DownloadStudentListRequest;
import com.zendavia.app.education.net.request.FindStudentsByClass;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.ClassStudentsResponse;
import com.zendavia.app.education.net.response.DownloadStudentListResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.zendavia.app.education.ui.teacher.adapter.StudentAccountAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生列表、编辑、添加
 */
public class StudentListActivity extends BaseTitleBarActivity implements
        View.OnClickListener {

    /**
     * Set once in onCreate, then sent with every request and passed to AddStudentActivity.
     */
    private String classId;
    /**
     * Kept so onClick can close the menu; each showPopupMenu call replaces it.
     */
    private PopupWindow popupWindow;

    /**
     * At most one flag is true: each set*Mode method raises one and clears the others, and
     * clearModeOrFinish clears all three.
     */
    private boolean deleteMode = false;
    private boolean passwordMode = false;
    private boolean phoneMode = false;

    /**
     * Index of the last page received and whether it was the final page; ClassStudentsHandler
     * writes both and LoadMoreListener reads them.
     */
    int pageNumber = 0;
    boolean lastPage = false;

    /**
     * Passed to the adapter when it is created; ClassStudentsHandler clears or extends this list
     * in place, then calls notifyDataSetChanged.
     */
    List<UserInfo> students = new ArrayList<UserInfo>();
    StudentAccountAdapter adapter;

    PullToRefreshListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (redirectIfLoggedOut()) {
            return;
        }

        setContentView(2130903078);

        classId = getIntent().getStringExtra("StudentListActivity.CLASS_ID");

        // Closes before any request when StringUtils.isEmpty rejects the class id.
        if (StringUtils.isEmpty(classId)) {
            finish();
            return;
        }

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        // The listeners are attached before the first load below.
        listView.setonRefreshListener(refreshCallback);
        listView.setonLoadMoreListener(loadMoreCallback);

        initTitleViews();
        // pageNumber is still 0 here, so the first request fetches the first page.
        loadStudents(pageNumber);
    }

    /**
     * Like the other handler fields, it is built at construction, before onCreate uses it.
     */
    private OnRefreshListener refreshCallback = new StudentListRetryListener(
            this);

    private OnLoadMoreListener loadMoreCallback = new LoadMoreListener(this);

    /**
     * Redraws the title bar first. The first call creates the adapter with the current flags and
     * attaches it; later calls only pass new flags through setModes, so the loaded rows stay.
     */
    private void initTitleViews() {
        updateTitleBar();

        if (adapter == null) {
            adapter = new StudentAccountAdapter(this, deleteMode,
                    passwordMode, phoneMode, students);
            listView.setAdapter(adapter);
        } else {
            adapter.setModes(deleteMode, passwordMode, phoneMode);
        }
    }

    private void updateTitleBar() {
        // Checked in this order, so password mode would win if several flags were set. Only
        // delete mode gets the delete icon, and only normal mode gets the menu icon.
        if (passwordMode) {
            resetTitleBar();
            setTitle(2131362207);
        } else if (deleteMode) {
            resetTitleBar();
            setTitle(2131362204);
            showRightButtonIcon(2130837607,
                    new DeleteStudentsClickListener(this));
        } else if (phoneMode) {
            resetTitleBar();
            setTitle(2131362203);
        } else {
            setTitle(2131362208);
            showRightButtonIcon(2130837595,
                    new ShowPopupMenuClickListener(this));
        }

        // The left button is replaced on every update and always leads to clearModeOrFinish.
        showLeftButton(new BackClickListener(this));
    }

    /**
     * With ListUtils.isEmpty true for the selection, only a message is shown. Otherwise nothing is sent
     * until the dialog's positive button is pressed.
     */
    final void confirmDeleteStudents() {
        List<String> selected = adapter.getSelectedIds();
        if (ListUtils.isEmpty(selected)) {
            MyApplication.getInstance().showToast(2131362026);
            return;
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(getString(2131361977));
        builder.setMessage(getString(2131362195));
        // The ids read above are fixed in the listener, so later changes to the selection do not
        // reach this dialog's delete.
        builder.setPositiveButton(getString(2131361976),
                new DeleteConfirmListener(this, selected));
        builder.setNegativeButton(getString(2131361972),
                new DismissDialogListener(this));

        builder.create().show();
    }

    final void showPopupMenu() {
        // A new menu view and window are built on every call.
        final View popupMenu = LayoutInflater.from(this).inflate(
                2130903144, null);
        bindPopupItems(popupMenu);

        popupWindow = new PopupWindow(popupMenu,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // With a background set, a touch outside the window can close it, and focusable lets the
        // back key close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is where the visible area begins below the status bar; adding the title bar's
        // height places the menu just under the title bar, 3 pixels from the right edge.
        int top = frame.top;
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP
                | Gravity.RIGHT, 3, top
                + findViewById(R.id.title_bar).getLayoutParams().height);
    }

    /**
     * All six items are routed to this activity's onClick.
     */
    private void bindPopupItems(View popupMenu) {
        TextView addStudent = (TextView) popupMenu.findViewById(R.id.addStudent);
        TextView setAccountType = (TextView) popupMenu
                .findViewById(R.id.setAccountType);
        TextView removeStudent = (TextView) popupMenu
                .findViewById(R.id.removeStudent);
        TextView updateStudent = (TextView) popupMenu
                .findViewById(R.id.updateStudent);
        TextView downloadTable = (TextView) popupMenu
                .findViewById(R.id.downloadTable);
        TextView changePassword = (TextView) popupMenu
                .findViewById(R.id.changePassword);

        addStudent.setOnClickListener(this);
        setAccountType.setOnClickListener(this);
        removeStudent.setOnClickListener(this);
        updateStudent.setOnClickListener(this);
        changePassword.setOnClickListener(this);
        downloadTable.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids map to actions as written: setAccountType enters delete mode, removeStudent password
        // mode and downloadTable phone mode, and updateStudent starts the download; changePassword
        // has no case.
        switch (v.getId()) {
        case R.id.addStudent:
            startAddStudent();
            break;
        case R.id.setAccountType:
            setDeleteMode();
            break;
        case R.id.removeStudent:
            setPasswordMode();
            break;
        case R.id.updateStudent:
            downloadStudentList();
            break;
        case R.id.downloadTable:
            setPhoneMode();
            break;
        }

        // Runs for every item, so any tap closes the menu.
        popupWindow.dismiss();
    }

    private void startAddStudent() {
        Intent addStudentsIntent = new Intent(this, AddStudentActivity.class);
        addStudentsIntent.putExtra("AddStudentActivity.CLASS_ID", classId);
        // The result returns to onActivityResult, where OK reloads page 0.
        startActivityForResult(addStudentsIntent, 1);
    }

    /**
     * Each mode setter raises its own flag, lowers the other two and redraws through
     * initTitleViews.
     */
    private void setDeleteMode() {
        deleteMode = true;
        passwordMode = false;
        phoneMode = false;
        initTitleViews();
    }

    private void setPasswordMode() {
        deleteMode = false;
        passwordMode = true;
        phoneMode = false;
        initTitleViews();
    }

    private void setPhoneMode() {
        deleteMode = false;
        passwordMode = false;
        phoneMode = true;
        initTitleViews();
    }

    private void downloadStudentList() {
        // The toast appears before the request is sent; the file arrives later through
        // downloadHandler and downloadCallback.
        MyApplication.getInstance().showToast(2131362209);
        apiClient.startRequest(this, new DownloadStudentListRequest(classId),
                DownloadStudentListResponse.class, downloadHandler, false);
    }

    private ActivityHandler downloadHandler = new DownloadStudentListHandler(this, this);

    DownloadCallback downloadCallback = new StudentListDownloadCallback(this);

    @Override
    public void onBackPressed() {
        clearModeOrFinish();
    }

    /**
     * The first back press leaves any mode and redraws; with no mode active it closes the screen.
     * From delete mode, two presses return to normal mode and then close.
     */
    final void clearModeOrFinish() {
        if (deleteMode || passwordMode || phoneMode) {
            deleteMode = false;
            passwordMode = false;
            phoneMode = false;
            initTitleViews();
        } else {
            finish();
        }
    }

    /**
     * A pageNum of 0 makes ClassStudentsHandler replace the list, and higher numbers append to it.
     */
    final void loadStudents(int pageNum) {
        apiClient.startRequest(this, new FindStudentsByClass(classId, pageNum),
                ClassStudentsResponse.class, studentsHandler, false);
    }

    private ActivityHandler studentsHandler = new ClassStudentsHandler(this,
            this);

    void deleteStudents(List<String> stuIds) {
        // The response is read as a plain BaseHttpResponse, since DeleteStudentHandler only
        // reloads the list and needs no data from it.
        apiClient.startRequest(this, new DeleteStudentsRequest(classId, stuIds),
                BaseHttpResponse.class, deleteHandler, true);
    }

    private ActivityHandler deleteHandler = new DeleteStudentHandler(this, this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts: an OK return, for example from AddStudentActivity, reloads from
        // page 0.
        if (resultCode == RESULT_OK) {
            loadStudents(0);
        }
    }
}
