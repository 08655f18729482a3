/*
 * Shows one student's submitted answer and its evaluation for one homework. onCreate needs both
 * the student info and a non-empty homework id from the intent, binds the views, and then starts
 * two independent requests. The answer request, keyed by student id and homework id, goes to
 * ViewStudentAnswerLoadHandler; the evaluation request, keyed by the getWorkTHomeworkRelationId
 * value, goes to EvaluateStatusHandler. A successful return from another activity reloads only the
 * evaluation.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.GridViewShowAll;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.ShowAuditInfo;
import com.zendavia.app.education.net.request.StudentAnswerRequest;
import com.zendavia.app.education.net.response.GetEvaluateStudentAnswerResponse;
import com.zendavia.app.education.net.response.HomeworkCheckNewResponse;
import com.zendavia.app.education.net.response.StudentAnswerResponse;

public class ViewStudentAnswerActivity extends BaseTitleBarActivity {

    HomeworkCheckNewResponse.StudentCheckInfo studentInfo;
    private String homeworkId;

    LinearLayout workLayout;
    LinearLayout answerLayout;
    LinearLayout evaluationLayout;

    GridViewShowAll answerGrid;
    GridViewShowAll evaluationGrid;

    TextView scoreView;
    TextView commentView;
    /**
     * Title text: the student's name with a fixed suffix appended.
     */
    String studentName;

    private ActivityHandler answerHandler = new ViewStudentAnswerLoadHandler(this, this);
    private ActivityHandler evaluationHandler = new EvaluateStatusHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (redirectIfLoggedOut()) {
            return;
        }
        setContentView(R.layout.view_student_answer);

        Intent intent = getIntent();
        studentInfo = (HomeworkCheckNewResponse.StudentCheckInfo) intent.getSerializableExtra("ViewStudentAnswerActivity.STUDENT_INFO");
        homeworkId = intent.getStringExtra("ViewStudentAnswerActivity.HOMEWORK_ID");
        // If either extra is missing, the activity finishes before any view or request is set up.
        if (studentInfo == null || StringUtils.isEmpty(homeworkId)) {
            finish();
            return;
        }

        // Views are looked up here, before either load starts, so they are bound before either
        // response can be handled.
        initTitleViews();

        loadStudentAnswer();
        loadEvaluation();
    }

    private void initTitleViews() {
        studentName = studentInfo.getCustName() + "的作业";
        setTitleText(studentName);
        showRightButtonText("评价", new EvaluateAnswerClickListener(this));
        showBackButton();

        workLayout = (LinearLayout) findViewById(R.id.workLayout);
        answerLayout = (LinearLayout) findViewById(R.id.studentAnswerLayout);
        evaluationLayout = (LinearLayout) findViewById(R.id.evaluationLayout);
        answerGrid = (GridViewShowAll) findViewById(R.id.studentAnswerGrid);
        evaluationGrid = (GridViewShowAll) findViewById(R.id.evaluationGrid);
        scoreView = (TextView) findViewById(R.id.scoreView);
        commentView = (TextView) findViewById(R.id.commentView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK return, whatever the request code, reloads the evaluation and also sets
        // this activity's own result to RESULT_OK for the activity that started it.
        if (resultCode == RESULT_OK) {
            loadEvaluation();
            setResult(RESULT_OK);
        }
    }

    /**
     * Keyed by the student record's id and the homework id; the response goes to answerHandler.
     */
    private void loadStudentAnswer() {
        StudentAnswerRequest request = new StudentAnswerRequest(studentInfo.getId(), homeworkId);
        apiClient.startRequest(this, request, StudentAnswerResponse.class, answerHandler, false);
    }

    /**
     * Keyed only by the getWorkTHomeworkRelationId value, so it can be rerun on its own, as
     * onActivityResult does.
     */
    private void loadEvaluation() {
        ShowAuditInfo request = new ShowAuditInfo(studentInfo.getWorkTHomeworkRelationId());
        apiClient.startRequest(this, request, GetEvaluateStudentAnswerResponse.class, evaluationHandler, false);
    }
}
