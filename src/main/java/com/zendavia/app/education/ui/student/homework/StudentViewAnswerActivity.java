/*
 * Shows a student's submitted homework: the summary, the answer attachments that came with the
 * homework, and the student's corrected answers loaded from the server. On open it sends a status
 * update and an answer request. ViewAnswerLoadCallback fills answerAttachments and toggles
 * changeButton, which opens StudentAssignAnswerActivity in change mode. A RESULT_OK return from
 * that screen triggers a fresh answer load.
 */
package com.zendavia.app.education.ui.student.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.GridViewShowAll;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.request.StudentAnswerRequest;
import com.zendavia.app.education.net.request.UpdateHomeWorkStatusRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.StudentAnswerResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.normal.HomeworkInfoView;
import com.zendavia.app.education.ui.teacher.adapter.AttachmentAdapter;

import java.util.ArrayList;
import java.util.List;

/** 学生查看作答详情 */
public class StudentViewAnswerActivity extends BaseTitleBarActivity {

	/** 作业详情 */
	HomeworkAllInfo homeworkInfo;

	/** 作答列表 */
	List<AttachmentInfo> answerAttachments;

	/** 作答列表 */
	AttachmentAdapter answerAdapter;

	/** 作业信息 */
	private HomeworkInfoView homeworkInfoView;

	/** 作业答案附件列表 */
	private GridViewShowAll attachmentGrid;

	/** 学生作答内容列表 */
	private GridViewShowAll answerGrid;

	/** 重新作答按钮 */
	Button changeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!redirectIfLoggedOut()) {
			setContentView(R.layout.activity_student_view_answer);
			// The extra key is a literal shared with AssignEvaluateCallback. Both must change
			// together.
			homeworkInfo = (HomeworkAllInfo) getIntent().getSerializableExtra("ViewHomeworkActivity.HOMEWORK_INFO");
			if (homeworkInfo == null) {
				finish();
			} else {
				// Views must be bound before the requests are sent, because their callbacks write
				// to answerAttachments, answerAdapter and changeButton.
				initViews();
				updateStatus();
				loadAnswers();
			}
		}
	}

	/** 初始化Activity */
	private void initViews() {
		setTitle(R.string.activity_student_view_answer);
		showBackButton();

		homeworkInfoView = (HomeworkInfoView) findViewById(R.id.answer_info_view);
		attachmentGrid = (GridViewShowAll) findViewById(R.id.my_attachment);
		answerGrid = (GridViewShowAll) findViewById(R.id.student_answer_list);
		changeButton = (Button) findViewById(R.id.change_button);
		homeworkInfoView.setDatas(homeworkInfo);

		// ------------------------------------------------------------------
		// 作业答案附件列表
		// ------------------------------------------------------------------
		if (!ListUtils.isEmpty(homeworkInfo.getListAttachmentInfoANSWER())) {
			// These attachments come straight from the passed-in homework info, not from a
			// request. When the list is empty, only its title is hidden.
			AttachmentAdapter adapter = new AttachmentAdapter(this, homeworkInfo.getListAttachmentInfoANSWER(), false, null);
			attachmentGrid.setAdapter(adapter);
		} else {
			findViewById(R.id.my_attachment_title).setVisibility(View.GONE);
		}

		// ------------------------------------------------------------------
		// 学生作答列表
		// ------------------------------------------------------------------
		answerAttachments = new ArrayList<AttachmentInfo>();
		// Starts empty. ViewAnswerLoadCallback clears and refills this same list and then notifies
		// answerAdapter, so the list object must not be replaced.
		answerAdapter = new AttachmentAdapter(this, answerAttachments, false, null);
		answerGrid.setAdapter(answerAdapter);

		changeButton.setOnClickListener(changeClickListener);
	}

	/** 改变作答 */
	private View.OnClickListener changeClickListener = new ViewAnswerClickListener(this);

	// ------------------------------------------------------------------
	// 网络请求
	// ------------------------------------------------------------------

	/** 更新作业状态 */
	private void updateStatus() {
		// Sends status value 2 for this homework relation, while StudentViewHomeworkActivity sends
		// 1 for the same relation.
		apiClient.startRequest(this, new UpdateHomeWorkStatusRequest(this.homeworkInfo.getWorkTHomeworkRelation().getId(), 2), BaseHttpResponse.class, markCallback, false, true);
	}

	private ActivityHandler markCallback = new ViewAnswerMarkCallback(this, this);

	/** 读取作答 */
	private void loadAnswers() {
		// Requests every answer attachment this user has for the homework; the callback keeps only
		// those tagged as corrections.
		apiClient.startRequest(this, new StudentAnswerRequest(MyApplication.getInstance().getUserInfo().getId(), this.homeworkInfo.getBusyworkInfo().getId()), StudentAnswerResponse.class, fetchCallback, false);
	}

	private ActivityHandler fetchCallback = new ViewAnswerLoadCallback(this, this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code is accepted. A change-mode upload returns RESULT_OK, so the new
		// correction appears without reopening the screen.
		if (resultCode == RESULT_OK) {
			loadAnswers();
		}
	}
}
