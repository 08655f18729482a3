/*
 * Lists the check result of every student for one homework and lets the teacher rate them in bulk.
 * onCreate reads the homework from the intent, binds the header views, attaches a
 * HomeworkCheckAdapter over studentCheckInfoList and requests the checks through ViewStudent,
 * whose reply goes to loadCallback. The editMode flag, updateActionButton and exitEditMode switch
 * between browsing and an editing state; exitEditMode turns rating off on the adapter when leaving
 * it. saveAnswers sends the statuses the adapter collected locally in one
 * ValuationHomeworkRequest, answered through saveCallback. A RESULT_OK coming back from a started
 * screen reloads the list.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.net.request.ValuationHomeworkRequest;
import com.zendavia.app.education.net.request.ViewStudent;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.HomeworkCheckNewResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.ui.teacher.adapter.HomeworkCheckAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作业检查列表
 */
public class HomeworkDetailActivity extends BaseTitleBarActivity {
    //当前用户信息
    private LoginInfoResponse.UserInfo userInfo;
    //作业信息
    private TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo homeworkInfo;

    TextView classTitleView;

    TextView subjectView;

    TextView totalCountView;

    TextView submittedCountView;

    TextView unsubmittedCountView;

    TextView deadlineView;

    TextView contentView;

    TextView scoreView;

    TextView remarkView;

    //作业检查结果列表
    private ListView listView;

    //作业检查适配器
    HomeworkCheckAdapter studentAdapter;

    private ActivityHandler saveCallback = new HomeworkDetailSaveHandler(this, this);

    private ActivityHandler loadCallback = new HomeworkDetailHandler(this, this);

    //学生检查信息
    List<HomeworkCheckNewResponse.StudentCheckInfo> studentCheckInfoList = new ArrayList<HomeworkCheckNewResponse.StudentCheckInfo>();

    //是否处于编辑模式
    boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here leaves userInfo, the views and the adapter unset, and no request is made.
        if (redirectIfLoggedOut()) return;

        setContentView(R.layout.activity_homework_detail);
        this.userInfo = MyApplication.getInstance().getUserInfo();

        //获取作业对象
        homeworkInfo = (TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo) getIntent().getSerializableExtra("HomeworkDetailsActivity.HOMEWORK_INFO");

        // The title, the adapter and the load request all read this homework, so without it the
        // screen closes.
        if (homeworkInfo == null) {
            finish();
            return;
        }

        initTitleViews();
        // Must follow initTitleViews, because listView is looked up there and initAdapter sets the
        // adapter on it.
        initAdapter();

        loadStudentChecks();
    }

    private void initTitleViews() {

        //设置标题
        setTitleText(homeworkInfo.getClassesInfo().getGradeId() + homeworkInfo.getClassesInfo().getClassedId() + getString(R.string.homework_detail_title));
        showLeftButton(new HomeworkDetailClickListener(this));

        classTitleView = (TextView) findViewById(R.id.homework_class);

        subjectView = (TextView) findViewById(R.id.homework_subject);

        submittedCountView = (TextView) findViewById(R.id.homework_submitted_count);

        unsubmittedCountView = (TextView) findViewById(R.id.homework_unsubmitted_count);

        deadlineView = (TextView) findViewById(R.id.homework_deadline);

        contentView = (TextView) findViewById(R.id.homework_content);

        scoreView = (TextView) findViewById(R.id.homework_score);

        remarkView = (TextView) findViewById(R.id.homework_remark);

        totalCountView = (TextView) findViewById(R.id.homework_total_count);

        //作业检查结果列表
        listView = (ListView) findViewById(R.id.homework_list);
    }

    private void initAdapter() {
        // The adapter is keyed to the busywork id of this homework and is built over
        // studentCheckInfoList, the list this activity keeps.
        studentAdapter = new HomeworkCheckAdapter(HomeworkDetailActivity.this, studentCheckInfoList, homeworkInfo.getBusyworkInfo().getId(), false);
        listView.setAdapter(studentAdapter);
    }

    /**
     * The right title button mirrors editMode: in edit mode it reads "保存" and is wired to
     * HomeworkDetailToggleListener, otherwise it reads "一键评价" and is wired to
     * HomeworkDetailEnableListener. Call it after each change of editMode so the button matches
     * the flag.
     */
    final void updateActionButton() {
        if (editMode) {
            showRightButtonText("保存", new HomeworkDetailToggleListener(this));
        } else {
            showRightButtonText("一键评价", new HomeworkDetailEnableListener(this));
        }
    }

    final void saveAnswers() {
        //考核id和评价状态集合
        HashMap<String, String> evaluateDataMap = studentAdapter.getLocalAppraiseStatuses();

        // A null or empty map means no status was set, so no request is sent and saveCallback is
        // not reached.
        if (evaluateDataMap != null && evaluateDataMap.size() != 0) {
            apiClient.startRequest(this, new ValuationHomeworkRequest(userInfo.getId(), evaluateDataMap), BaseHttpResponse.class, saveCallback, true);
        }
    }

    final void loadStudentChecks() {
        // Reloads the whole check list for the busywork id of the homework; it runs at start and
        // after a RESULT_OK result.
        apiClient.startRequest(this, new ViewStudent(homeworkInfo.getBusyworkInfo().getId()), HomeworkCheckNewResponse.class, loadCallback, false);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen while editing: the first press leaves edit mode and only
        // a press outside it finishes.
        this.exitEditMode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            loadStudentChecks();
        }
    }

    /**
     * Leaving edit mode disables rating on the adapter and restores the action button; statuses
     * set locally are not sent on this path.
     */
    final void exitEditMode() {
        if (editMode) {
            // editMode is true in this branch, so the negation always sets it to false.
            editMode = !editMode;
            studentAdapter.setEvaluateEnabled(false);
            updateActionButton();
        } else {
            finish();
        }
    }
}
