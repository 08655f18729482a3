/*
 * Shows one homework to a student: the summary, the teacher's attachments, any teacher appraisal,
 * the student's uploaded answers and the student's workload score. It also offers an answer button
 * until the due date has passed. onCreate binds the views and fills the parts known from the
 * intent, then sends three requests: a status update, the answer list and the evaluation info.
 * Each reply is handled by a callback that writes to this activity's package-visible fields. When
 * the answer screen returns RESULT_OK, the answers and score are loaded again.
 */
package com.zendavia.app.education.ui.student.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.GridViewShowAll;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.GetEvaluateInfo;
import com.zendavia.app.education.net.request.StudentAnswerRequest;
import com.zendavia.app.education.net.request.UpdateHomeWorkStatusRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.StudentAnswerResponse;
import com.zendavia.app.education.net.response.StudentEvaluateInfoResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.normal.HomeworkInfoView;
import com.zendavia.app.education.ui.teacher.adapter.AttachmentAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 学生查看作业详情 */
public class StudentViewHomeworkActivity extends BaseTitleBarActivity {

	/** 作业详情 */
	private HomeworkAllInfo homeworkInfo;

	/** 作答列表 */
	List<AttachmentInfo> answerAttachments;

	/** 作答列表 */
	AttachmentAdapter answerAdapter;

	/** 作业信息 */
	private HomeworkInfoView homeworkInfoView;

	/** 教师布置的附件列表 */
	private LinearLayout attachmentLayout;
	private GridViewShowAll attachmentGrid;

	/** 学生作答内容列表 */
	LinearLayout answerLayout;
	private GridViewShowAll answerGrid;

	/** 教辅评价 */
	private LinearLayout appraiseLayout;
	private TextView appraiseStatusText;
	private TextView appraiseDescText;

	/** 教辅评分 */
	LinearLayout evaluateLayout;
	TextView scoreText;

	/** 作答按钮 */
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!redirectIfLoggedOut()) {
			setContentView(R.layout.activity_student_view_homework);
			// The extra key here is a literal rather than a constant of this class, so launching
			// code must use this exact string.
			homeworkInfo = (HomeworkAllInfo) getIntent().getSerializableExtra("StudentViewHomeworkActivity.HOMEWORK_INFO");
			if (homeworkInfo == null) {
				finish();
			} else {
				// initViews must run before initData, which writes to the bound views. Both must
				// run before the requests, whose callbacks touch answerAdapter, submitButton and
				// the layouts.
				initViews();
				initData();
				updateStatus();
				loadAnswers();
				loadEvaluateInfo();
			}
		}
	}

	/** 初始化Activity */
	private void initViews() {
		setTitle(R.string.activity_student_view_homework_title);
		showBackButton();

		homeworkInfoView = (HomeworkInfoView) findViewById(R.id.homework_info_view);
		attachmentLayout = (LinearLayout) findViewById(R.id.teacher_attachment);
		attachmentGrid = (GridViewShowAll) findViewById(R.id.teacher_attachment_grid);
		answerLayout = (LinearLayout) findViewById(R.id.student_answer_layout);
		answerGrid = (GridViewShowAll) findViewById(R.id.student_answer_grid);
		appraiseLayout = (LinearLayout) findViewById(R.id.appraise_layout);
		appraiseStatusText = (TextView) findViewById(R.id.appraise_status);
		appraiseDescText = (TextView) findViewById(R.id.appraise_desc);
		evaluateLayout = (LinearLayout) findViewById(R.id.evaluate_layout);
		scoreText = (TextView) findViewById(R.id.score);
		submitButton = (Button) findViewById(R.id.answer_button);

		submitButton.setOnClickListener(new ViewHomeworkClickListener(this));
	}

	/** 数据 */
	private void initData() {
		// ------------------------------------------------------------------
		// 作业概述
		// ------------------------------------------------------------------
		homeworkInfoView.setDatas(homeworkInfo);

		// ------------------------------------------------------------------
		// 教师布置的附件列表
		// ------------------------------------------------------------------
		showTeacherAttachments();

		// ------------------------------------------------------------------
		// 评价
		// ------------------------------------------------------------------
		showAppraise();

		// The answer callback clears and refills this list in place and then notifies the adapter,
		// so the list must stay the same object.
		answerAttachments = new ArrayList<AttachmentInfo>();
		answerAdapter = new AttachmentAdapter(this, answerAttachments, false, null);
		answerGrid.setAdapter(answerAdapter);

		// ------------------------------------------------------------------
		// 判断作业是否过期
		// ------------------------------------------------------------------
		Date endDate = DateUtils.parse(this.homeworkInfo.getBusyworkInfo().getEndDate() + " 23:59:59");
		// The end date names a day, and appending 23:59:59 lets the whole last day count. A
		// positive compare result against that moment disables the button; zero or negative leaves
		// it enabled. ViewHomeworkAnswerCallback may later hide the button altogether.
		if (DateUtils.compare(new Date(), endDate) > 0) {
			this.submitButton.setEnabled(false);
		} else {
			this.submitButton.setEnabled(true);
		}
	}

	/** 教师布置的附件列表 */
	private void showTeacherAttachments() {
		// The teacher attachment layout is made visible only when there are attachments; otherwise
		// it keeps the visibility set in the layout file.
		if (!ListUtils.isEmpty(homeworkInfo.getListAttachmentInfowork())) {
			attachmentLayout.setVisibility(View.VISIBLE);
			AttachmentAdapter adapter = new AttachmentAdapter(this, homeworkInfo.getListAttachmentInfowork(), false, null);
			attachmentGrid.setAdapter(adapter);
		}
	}

	/** 评价 */
	private void showAppraise() {
		// ------------------------------------------------------------------
		// 无教辅评价则不显示
		// ------------------------------------------------------------------
		if (this.homeworkInfo.getWorkTHomeworkRelation() == null || this.homeworkInfo.getWorkTHomeworkRelation().getAppraiseStatus() == 0 && StringUtils.isEmpty(this.homeworkInfo.getWorkTHomeworkRelation().getAppraiseDesc())) {
			appraiseLayout.setVisibility(View.GONE);
		} else {
			appraiseLayout.setVisibility(View.VISIBLE);
			// Statuses 1 to 5 map to the five rating strings, and any other value hides the status
			// text. For example, status 3 with an empty description shows the pass label alone.
			switch (this.homeworkInfo.getWorkTHomeworkRelation().getAppraiseStatus()) {
			case 1:
				appraiseStatusText.setText(R.string.activity_homework_status_excellent);
				break;
			case 2:
				appraiseStatusText.setText(R.string.activity_homework_status_good);
				break;
			case 3:
				appraiseStatusText.setText(R.string.activity_homework_status_pass);
				break;
			case 4:
				appraiseStatusText.setText(R.string.activity_homework_status_fail);
				break;
			case 5:
				appraiseStatusText.setText(R.string.activity_homework_status_bad);
				break;

			default:
				appraiseStatusText.setVisibility(View.GONE);
				break;
			}
			if (StringUtils.isEmpty(this.homeworkInfo.getWorkTHomeworkRelation().getAppraiseDesc())) {
				appraiseDescText.setVisibility(View.GONE);
			} else {
				appraiseDescText.setVisibility(View.VISIBLE);
				appraiseDescText.setText(this.homeworkInfo.getWorkTHomeworkRelation().getAppraiseDesc());
			}
		}
	}

	/** 跳转到作答页 */
	final void gotoAnswer() {
		Intent intent = new Intent(this, StudentAssignAnswerActivity.class);
		intent.putExtra(StudentAssignAnswerActivity.HOMEWORK_INFO, this.homeworkInfo);
		// false makes AssignEvaluateCallback finish after evaluation without opening the view page,
		// returning straight here.
		intent.putExtra(StudentAssignAnswerActivity.IS_GOTO_ANSWER_ACTIVITY, false);
		// Request code 1 is not checked in onActivityResult; any RESULT_OK return triggers the
		// reloads.
		startActivityForResult(intent, 1);
	}

	// ------------------------------------------------------------------
	// 网络请求
	// ------------------------------------------------------------------

	/** 发送请求读取自己的作答 */
	private void loadAnswers() {
		apiClient.startRequest(this, new StudentAnswerRequest(MyApplication.getInstance().getUserInfo().getId(), this.homeworkInfo.getBusyworkInfo().getId()), StudentAnswerResponse.class, answerCallback, false);
	}

	private ActivityHandler answerCallback = new ViewHomeworkAnswerCallback(this, this);

	/** 发送请求更新作业状态 */
	private void updateStatus() {
		// Sends status value 1 for the homework relation. ViewHomeworkMarkCallback receives the
		// reply and leaves the screen unchanged.
		apiClient.startRequest(this, new UpdateHomeWorkStatusRequest(this.homeworkInfo.getWorkTHomeworkRelation().getId(), 1), BaseHttpResponse.class, markCallback, false, true);
	}

	private ActivityHandler markCallback = new ViewHomeworkMarkCallback(this, this);

	/** 读取评分 */
	private void loadEvaluateInfo() {
		// The evaluation is looked up by relation id, and its callback shows the score only when
		// both values are present.
		apiClient.startRequest(this, new GetEvaluateInfo(this.homeworkInfo.getWorkTHomeworkRelation().getId()), StudentEvaluateInfoResponse.class, evaluateCallback, false);
	}

	private ActivityHandler evaluateCallback = new ViewHomeworkEvaluateCallback(this, this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a successful answer and evaluation, both lists reload. The new upload then hides
		// the answer button, and the score appears.
		if (resultCode == RESULT_OK) {
			loadAnswers();
			loadEvaluateInfo();
		}
	}
}
