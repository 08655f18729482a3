/*
 * Lets a student pick answer attachments for one homework, upload them, and then either give a
 * workload evaluation or return at once. Intent extras set the mode: HOMEWORK_INFO is required,
 * IS_CHANGE_ANSWER tags the upload as a correction and skips evaluation, and
 * IS_GOTO_ANSWER_ACTIVITY decides whether the answer view opens after evaluating. A click leads to
 * submitAnswer, whose reply goes to AssignAnswerCallback. That callback either finishes or calls
 * showEvaluateDialog, and the choice made there arrives in onSelected, whose request is answered
 * through AssignEvaluateCallback.
 */
package com.zendavia.app.education.ui.student.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.callbacks.StringPairCallback;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.dialog.RadioDialogBuilder;
import com.zendavia.app.education.common.ui.dialog.StyledDialog;
import com.zendavia.app.education.common.ui.view.GridViewShowAll;
import com.zendavia.app.education.entity.UploadFileEntity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.request.StudentEvaluateHomeworkRequest;
import com.zendavia.app.education.net.request.StudentUploadAnswerRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.StudentEvaluateHomeworkResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.normal.HomeworkInfoView;
import com.zendavia.app.education.ui.teacher.adapter.UploadFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 学生上传作答附件。<br />
 * 首次作答提交后弹出评价对话框，评价后按参数决定是否跳转到查看作答页；<br />
 * 修改作答提交后直接返回。
 */
public class StudentAssignAnswerActivity extends BaseTitleBarActivity implements StringPairCallback {

	/** 作业详情 */
	public static final String HOMEWORK_INFO = "StudentAssignAnswerActivity.HOMEWORK_INFO";

	/** 是否跳转到作答页 */
	public static final String IS_GOTO_ANSWER_ACTIVITY = "StudentAssignAnswerActivity.IS_GOTO_ANSWER_ACTIVITY";

	/** 是否是修改作答 */
	public static final String IS_CHANGE_ANSWER = "StudentAssignAnswerActivity.IS_CHANGE_ANSWER";

	/** 作业详情 */
	HomeworkAllInfo homeworkInfo;

	/** 是否跳转到作答页 */
	boolean gotoAnswerActivity = true;

	/** 是否是修改作答 */
	boolean isChangeAnswer = false;

	/**
	 * Relation id returned by the upload. It stays null until AssignAnswerCallback sets it, and
	 * while null, onSelected falls back to homeworkInfo's relation id.
	 */
	String homeworkRelationId;

	/** 已选择的作答附件 */
	private ArrayList<UploadFileEntity> attachments = new ArrayList<UploadFileEntity>();

	/** 作业信息 */
	private HomeworkInfoView homeworkInfoView;

	/** 作答展示 */
	private GridViewShowAll attachmentGrid;

	/** 选择附件 */
	private UploadFileAdapter attachmentPicker;

	/** 提交按钮 */
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When redirectIfLoggedOut returns true, no layout or data is set up here.
		if (!redirectIfLoggedOut()) {
			setContentView(R.layout.activity_student_assign_answer);
			homeworkInfo = (HomeworkAllInfo) getIntent().getSerializableExtra(HOMEWORK_INFO);
			// Without the required homework extra there is nothing to show, so the activity closes
			// before any view is bound.
			if (homeworkInfo == null) {
				finish();
			} else {
				// When the extras are absent, the answer view opens after evaluation and the
				// upload counts as a first answer rather than a correction.
				gotoAnswerActivity = getIntent().getBooleanExtra(IS_GOTO_ANSWER_ACTIVITY, true);
				isChangeAnswer = getIntent().getBooleanExtra(IS_CHANGE_ANSWER, false);
				initViews();
			}
		}
	}

	/** 初始化Activity */
	private void initViews() {
		// 设置标题栏
		setTitle(R.string.activity_student_assign_answer_add);

		showBackButton();

		findViewById(R.id.evaluate).setVisibility(View.GONE);
		attachmentGrid = (GridViewShowAll) findViewById(R.id.attachment_pick);
		submitButton = (Button) findViewById(R.id.submit_button);
		homeworkInfoView = (HomeworkInfoView) findViewById(R.id.info_view);
		homeworkInfoView.setDatas(homeworkInfo);

		// ------------------------------------------------------------------
		// 选择答案
		// ------------------------------------------------------------------
		attachmentPicker = new UploadFileAdapter(this, attachments, false);
		// The adapter is built over the same attachments list that onActivityResult adds to and
		// submitAnswer reads.
		attachmentGrid.setAdapter(attachmentPicker);
		submitButton.setOnClickListener(submitClickListener);
	}

	/**
	 * Field initializers run when the activity object is constructed, before onCreate, so this
	 * listener and the two callbacks below already exist when initViews and the requests use them.
	 */
	private View.OnClickListener submitClickListener = new AssignAnswerClickListener(this);

	/** 提交作答 */
	final void submitAnswer() {
		// With no attachment picked, only a hint toast is shown and no request is sent.
		if (ListUtils.isEmpty(attachments)) {
			MyApplication.getInstance().showToast(R.string.activity_student_assign_answer_add_hint);
		} else {
			List<File> files = new ArrayList<File>();
			for (UploadFileEntity attachment : attachments) {
				files.add(new File(attachment.getPath()));
			}
			// A first answer is uploaded with an empty type. A correction carries the literal that
			// ViewAnswerLoadCallback filters on when it lists corrected answers.
			String attachmentType = "";
			if (isChangeAnswer) {
				attachmentType = "学生修正答案";
			}
			apiClient.startRequest(this, new StudentUploadAnswerRequest(MyApplication.getInstance().getUserInfo().getId(), homeworkInfo.getBusyworkInfo().getId(), attachmentType), StudentEvaluateHomeworkResponse.class, submitCallback, false, files);
		}
	}

	private ActivityHandler submitCallback = new AssignAnswerCallback(this, this);

	/** 去评价 */
	final void showEvaluateDialog() {
		// The activity is passed both as context and as the StringPairCallback that receives the
		// chosen pair in onSelected. The dialog is non-cancelable, so back or an outside tap
		// cannot dismiss it.
		StyledDialog dialog = new RadioDialogBuilder(this, this).create();
		dialog.setCancelable(false);
		dialog.show();
	}

	/** 提交评价 */
	@Override
	public void onSelected(String busyWorkSize, String busyWorkSizeComplex) {
		if (this.homeworkRelationId == null) {
			this.homeworkRelationId = this.homeworkInfo.getWorkTHomeworkRelation().getId();
		}
		apiClient.startRequest(this, new StudentEvaluateHomeworkRequest(MyApplication.getInstance().getUserInfo().getId(), this.homeworkRelationId, busyWorkSize, busyWorkSizeComplex), BaseHttpResponse.class, evaluateCallback, false);
	}

	private ActivityHandler evaluateCallback = new AssignEvaluateCallback(this, this);

	// ------------------------------------------------------------------
	// 回调函数
	// ------------------------------------------------------------------

	/** 选择图片或摄像返回 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (RESULT_OK == resultCode) {
			UploadFileEntity attachment = null;
			// The request code selects how the result becomes an attachment: 1 reads a file from
			// the returned data, 2 reads a URI, and 3 builds one from the camera without reading
			// data. Any other code, or a null entity, adds nothing.
			switch (requestCode) {
			case 1:
				attachment = attachmentPicker.createFromFile(data.getData());
				break;
			case 2:
				attachment = attachmentPicker.createFromUri(data.getData());
				break;
			case 3:
				attachment = attachmentPicker.createFromCamera();
				break;
			}
			if (attachment != null) {
				attachments.add(attachment);
				attachmentPicker.setFiles(attachments);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The thumbnail bitmap of each picked attachment is recycled to release its memory, and
		// then the list reference is dropped.
		if (!ListUtils.isEmpty(attachments)) {
			for (UploadFileEntity entity : attachments) {
				if (entity.getSmallBitmap() != null) entity.getSmallBitmap().recycle();
			}
			attachments = null;
		}
	}
}
