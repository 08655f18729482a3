/*
 * Lets a teacher attach answer files to one homework item and upload them in a single request.
 * onCreate reads the homework from the launching intent and closes the screen when it is missing;
 * otherwise initTitleViews binds the views and gives the attachments list to the grid adapter.
 * Files returned to onActivityResult are appended to that same list. submit turns the list into
 * File objects and sends them with the user id, the homework id and an option label, and onDestroy
 * recycles the thumbnails.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.GridViewShowAll;
import com.zendavia.app.education.entity.UploadFileEntity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.request.AssignAnswerRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.ui.normal.HomeworkInfoView;
import com.zendavia.app.education.ui.teacher.adapter.UploadFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 老师为作业上传答案
 */
public class AssignAnswerActivity extends BaseTitleBarActivity {
	private RadioButton viewRadio;

	/**
	 * 上传作业照片
	 */
	private RadioButton uploadRadio;

	/**
	 * 上传作业照片
	 */
	private GridViewShowAll attachmentGrid;

	/**
	 * 保存
	 */
	private Button submitButton;

	/**
	 * 作业适配器
	 */
	private UploadFileAdapter attachmentAdapter;

	/**
	 * 上传作业的文件
	 */
	private ArrayList<UploadFileEntity> attachments = new ArrayList<UploadFileEntity>();

	// listeners
	private View.OnClickListener submitClickListener = new AssignAnswerClickListener(this);

	// handlers
	private ActivityHandler submitCallback = new AssignAnswerSuccessHandler(this, this);

	private TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo homeworkInfo;

	private HomeworkInfoView homeworkInfoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Views are inflated and bound only when redirectIfLoggedOut returns false; when it
		// returns true this method does nothing further.
		if (!redirectIfLoggedOut()) {
			setContentView(R.layout.activity_upload_file);

			homeworkInfo = (TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo) getIntent()
					.getSerializableExtra("AssignAnswerActivity.HOMEWORK_INFO");

			// Without the homework there is no id for submit to send, so the screen finishes
			// before any view is bound.
			if (null == homeworkInfo) {
				finish();
			} else {
				initTitleViews();
			}
		}
	}

	private void initTitleViews() {
		setTitle(R.string.title_assign_answer);
		showBackButton();

		viewRadio = (RadioButton) findViewById(R.id.viewRadio);
		uploadRadio = (RadioButton) findViewById(R.id.uploadRadio);

		attachmentGrid = (GridViewShowAll) findViewById(R.id.gridFile);
		submitButton = (Button) findViewById(R.id.btnSubmit);

		homeworkInfoView = (HomeworkInfoView) findViewById(R.id.homeworkView);

		homeworkInfoView.setDatas(homeworkInfo);

		// The adapter is given the attachments list that onActivityResult later appends to and
		// passes back through setFiles.
		attachmentAdapter = new UploadFileAdapter(this, attachments, false);
		attachmentGrid.setAdapter(attachmentAdapter);

		// 默认选择是上传作业照片
		uploadRadio.setChecked(true);

		submitButton.setOnClickListener(submitClickListener);
	}

	final void submit() {
		// The choice is sent as a fixed label rather than a code. Only uploadRadio is read, so any
		// state where it is unchecked sends the view-directly label.
		String option = uploadRadio.isChecked() ? "上传作业照片" : "直接查看";

		// With no attachments a toast is shown and no request is made; otherwise each entity's
		// path becomes a File for the upload.
		if (ListUtils.isEmpty(attachments)) {
			MyApplication.getInstance().showToast(R.string.message_miss_upload);
		} else {
			List<File> files = new ArrayList<File>();

			for (UploadFileEntity entity : attachments) {
				files.add(new File(entity.getPath()));
			}

			apiClient.startRequest(
					this,
					new AssignAnswerRequest(MyApplication.getInstance().getUserInfo().getId(),
							homeworkInfo.getBusyworkInfo().getId(), option), BaseHttpResponse.class,
					submitCallback, false, files);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (Activity.RESULT_OK == resultCode) {
			UploadFileEntity entity = null;

			// Code 1 goes through createFromFile and code 2 through createFromUri, both with the
			// returned data URI; code 3 uses createFromCamera and reads no intent data. Any other
			// code, or a null entity, leaves the list unchanged.
			switch (requestCode) {
				case 1:
					entity = attachmentAdapter.createFromFile(data.getData());
					break;

				case 2:
					entity = attachmentAdapter.createFromUri(data.getData());
					break;

				case 3:
					entity = attachmentAdapter.createFromCamera();

					break;
			}

			if (null != entity) {
				attachments.add(entity);
				attachmentAdapter.setFiles(attachments);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Thumbnails are recycled to free their pixel memory, and then the list reference is
		// dropped. With an empty list nothing is recycled and the field stays set.
		if (!ListUtils.isEmpty(attachments)) {
			for (UploadFileEntity entity : attachments) {
				if (entity.getSmallBitmap() != null) entity.getSmallBitmap().recycle();
			}

			attachments = null;
		}
	}
}
