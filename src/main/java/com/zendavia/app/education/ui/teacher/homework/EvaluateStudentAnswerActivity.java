/*
 * Shows a form where a teacher rates one student's homework answer with one to five stars and a
 * written comment, then sends it to the server. onCreate reads the student check record from the
 * intent, binds the views and asks for the existing evaluation through ShowAuditInfo, whose reply
 * goes to loadCallback. A click on the submit button is wired to
 * EvaluateStudentAnswerClickListener; submitEvaluation posts an AuditHomeworkRequest whose reply
 * goes to submitCallback. Both requests key on the same homework relation id taken from the check
 * record.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.AuditHomeworkRequest;
import com.zendavia.app.education.net.request.ShowAuditInfo;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.GetEvaluateStudentAnswerResponse;
import com.zendavia.app.education.net.response.HomeworkCheckNewResponse;

public class EvaluateStudentAnswerActivity extends BaseTitleBarActivity {
    //学生检查信息
    private HomeworkCheckNewResponse.StudentCheckInfo studentCheckInfo;

    //星级
    RadioButton scoreFiveRadio;

    RadioButton scoreFourRadio;

    RadioButton scoreThreeRadio;

    RadioButton scoreTwoRadio;

    RadioButton scoreOneRadio;

    //导师评价
    EditText commentEditText;

    //提交按钮
    private Button submitButton;

    //是否正在提交
    boolean submitting = false;

    /**
     * Each request gets its own handler, so the reply that loads the evaluation and the reply to a
     * submit are processed apart.
     */
    private ActivityHandler submitCallback = new EvaluateStudentAnswerSuccessHandler(this, this);
    private ActivityHandler loadCallback = new EvaluateStudentAnswerLoadHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips setContentView, so no view field is bound and no load is started.
        if (redirectIfLoggedOut()) return;
        setContentView(R.layout.activity_evaluate_student_answer);

        //获取学生检查信息
        studentCheckInfo = (HomeworkCheckNewResponse.StudentCheckInfo) getIntent().getSerializableExtra("EvaluateStudentAnswerActivity.STUDENT_CHECK_INFO");

        // Without the check record there is no relation id for either request, so the screen
        // closes at once.
        if (studentCheckInfo == null) {
            finish();
            return;
        }

        initTitleViews();

        loadEvaluation();
    }

    private void initTitleViews() {
        setTitleText(getString(R.string.evaluate_student_answer_title, studentCheckInfo.getCustName()));
        showBackButton();

        scoreFiveRadio = (RadioButton) findViewById(R.id.evaluate_score_5);
        scoreFourRadio = (RadioButton) findViewById(R.id.evaluate_score_4);
        scoreThreeRadio = (RadioButton) findViewById(R.id.evaluate_score_3);
        scoreTwoRadio = (RadioButton) findViewById(R.id.evaluate_score_2);
        scoreOneRadio = (RadioButton) findViewById(R.id.evaluate_score_1);
        commentEditText = (EditText) findViewById(R.id.evaluate_comment);

        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new EvaluateStudentAnswerClickListener(this));
    }


    /**
     * The rating is the first checked star in the order five down to one, and 0 when none is
     * checked. For example, no star and an empty comment shows a validation toast and sends
     * nothing. No star with the comment "Good" still sends score 0 with that comment. Three stars
     * and an empty comment sends score 3 with an empty comment. The request also carries the
     * current user's id.
     */
    final void submitEvaluation() {
        //星级分数
        int score;
        if (scoreFiveRadio.isChecked()) {
            score = 5;
        } else if (scoreFourRadio.isChecked()) {
            score = 4;
        } else if (scoreThreeRadio.isChecked()) {
            score = 3;
        } else if (scoreTwoRadio.isChecked()) {
            score = 2;
        } else if (scoreOneRadio.isChecked()) {
            score = 1;
        } else {
            score = 0;
        }

        String comment = commentEditText.getText().toString();

        if (score == 0 && StringUtils.isEmpty(comment)) {
            MyApplication.getInstance().showToast(R.string.evaluate_input_validation);
        } else {
            apiClient.startRequest(this, new AuditHomeworkRequest(studentCheckInfo.getWorkTHomeworkRelationId(), MyApplication.getInstance().getUserInfo().getId(), score, comment), BaseHttpResponse.class, submitCallback, true);
        }
    }


    private void loadEvaluation() {
        apiClient.startRequest(this, new ShowAuditInfo(studentCheckInfo.getWorkTHomeworkRelationId()), GetEvaluateStudentAnswerResponse.class, loadCallback, true);
    }

}
