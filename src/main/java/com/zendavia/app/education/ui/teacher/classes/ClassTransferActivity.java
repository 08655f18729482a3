/*
 * Hands one subject of one class to another teacher of the same subject at the same school.
 * onCreate needs the logged-in user and the class from the intent, finishing otherwise, and takes
 * the subject id and name from extras. A grid of candidate teachers is filled from paged requests,
 * with pull-to-refresh header and footer listeners. The adapter gets this activity as its
 * UserInfoCallback, and onUserLoaded stores the given user in targetUser. The transfer button's
 * dialog appears only once targetUser is set.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.callbacks.UserInfoCallback;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.dialog.AlertDialogBuilder;
import com.zendavia.app.education.common.ui.view.GridViewShowAll;
import com.zendavia.app.education.common.ui.view.OnFooterRefreshListener;
import com.zendavia.app.education.common.ui.view.OnHeaderRefreshListener;
import com.zendavia.app.education.common.ui.view.PullToRefreshView;
import com.zendavia.app.education.lib.util.ClassNameUtils;
import com.zendavia.app.education.net.request.FindSameSubjectTeachers;
import com.zendavia.app.education.net.request.TransferSubjectRequest;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.zendavia.app.education.net.response.SameSubjectTeacherResponse;
import com.zendavia.app.education.ui.teacher.adapter.UserListAdapter;

import java.util.ArrayList;

public class ClassTransferActivity extends BaseTitleBarActivity implements UserInfoCallback{


    private TextView classNameText;
    private TextView studentCountText;
    private GridViewShowAll gridView;
    private Button transferButton;

    private AllClassesByTeacherResponse.ClassesInfo classInfo;
    private String courseId;
    private String courseName;

    private LoginInfoResponse.UserInfo currentUser;
    private LoginInfoResponse.UserInfo targetUser = null;

    PullToRefreshView refreshView;
    UserListAdapter adapter;

    /**
     * Paging state that nothing in this class changes; loadSameSubjectTeachers takes its page
     * number as an argument instead.
     */
    int pageIndex = 0;
    boolean lastPage = false;

    private OnHeaderRefreshListener headerListener = new ClassTransferRefreshListener(this);
    private OnFooterRefreshListener footerListener = new ClassTransferLoadMoreListener(this);



    private ActivityHandler sameSubjectCallback = new ClassTransferListHandler(this, this);
    private ActivityHandler transferCallback = new ClassTransferSuccessHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (redirectIfLoggedOut()) {
            return;
        }
        setContentView(R.layout.activity_class_transfer);
        currentUser = MyApplication.getInstance().getUserInfo();
        classInfo = (AllClassesByTeacherResponse.ClassesInfo) this.getIntent()
                .getSerializableExtra("ClassTransferActivity.CLASS_INFO");
        // Both are used unchecked later: currentUser for the ids in each request, and classInfo
        // for the name, count and transfer.
        if (currentUser == null || classInfo == null) {
            finish();
            return;
        }

        courseId = getIntent().getStringExtra("ClassTransferActivity.CHOOSED_COUSED_ID");
        courseName = getIntent().getStringExtra("ClassTransferActivity.CHOOSED_COUSED_NAME");
        initTitleViews();
    }

    private void initTitleViews() {
        setTitle(R.string.title_class_transfer);
        showBackButton();
        classNameText = (TextView)findViewById(R.id.transfer_class_name);
        studentCountText = (TextView)findViewById(R.id.student_count);
        gridView = (GridViewShowAll)findViewById(R.id.list_candidator);
        transferButton = (Button)findViewById(R.id.btn_transfer);
        refreshView = (PullToRefreshView)findViewById(R.id.refreshView);
        classNameText.setText(ClassNameUtils.getClassName(classInfo));
        studentCountText.setText(classInfo.getStudentTotal());
        // The adapter starts with an empty list and the subject name. The first page, index 0, is
        // requested right after the refresh listeners are set.
        adapter = new UserListAdapter(this, this, new ArrayList<LoginInfoResponse.UserInfo>(), courseName);
        gridView.setAdapter(adapter);
        refreshView.setOnHeaderRefreshListener(headerListener);
        refreshView.setOnFooterRefreshListener(footerListener);

        loadSameSubjectTeachers(0);
        transferButton.setOnClickListener(new ClassTransferClickListener(this));

    }

    final void showTransferDialog(){
        // Without a target only a toast is shown, so the dialog and its positive listener never
        // appear while targetUser is null.
        if(targetUser == null){
            MyApplication.getInstance().showToast(R.string.class_transfer_select_tip);
            return;

        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this);

        builder.setPositiveButton(R.string.confirm, new ClassTransferPositiveListener(this));
        builder.setNegativeButton(R.string.cancel, new ClassTransferCancelListener(this));
        builder.setMessage(getString(R.string.class_transfer_confirm, targetUser.getCustName()));
        builder.create().show();

    }

    @Override
    public void onUserLoaded(LoginInfoResponse.UserInfo user) {
        targetUser = user;
    }

    /**
     * The parameter shadows the pageIndex field, so the field is neither read nor set here. The
     * request carries the user id, school id, subject id and page.
     */
    final void loadSameSubjectTeachers(int pageIndex){
        apiClient.startRequest(this, new FindSameSubjectTeachers(currentUser.getId(), currentUser.getSchoolInfo().getId(), courseId, pageIndex),
                SameSubjectTeacherResponse.class, sameSubjectCallback, false);
    }

    /**
     * Dereferences targetUser, so it relies on a target having been set. The new teacher's id goes
     * first, then the current user's id, the class id and the subject id.
     */
    final void doTransfer(){
        apiClient.startRequest(this, new TransferSubjectRequest(targetUser.getId(), MyApplication.getInstance().getUserInfo().getId(), classInfo.getId(), courseId),
                BaseHttpResponse.class, transferCallback, true);
    }
}
