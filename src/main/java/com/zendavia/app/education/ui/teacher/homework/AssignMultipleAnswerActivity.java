/*
 * Shows a summary of homework just assigned to several classes and uploads one set of answer files
 * for all of them. createIntent stores an AnswerInfos under the key that initTitleViews reads
 * back. When it is missing the screen finishes; otherwise the views are bound and onCreate fills
 * them through fillData. Files returned to onActivityResult are appended to the attachments list
 * given to the grid adapter. submit sends them with the comma-joined homework ids, and onDestroy
 * recycles the thumbnails.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.GridViewShowAll;
import com.zendavia.app.education.entity.AnswerInfos;
import com.zendavia.app.education.entity.UploadFileEntity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.request.AssignMultipleAnswerRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.ui.teacher.adapter.UploadFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 老师根据上一页填写的信息布置作业（多选）
 */
public class AssignMultipleAnswerActivity extends BaseTitleBarActivity {

    private RadioButton viewRadio;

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
     * 作业开始时间
     */
    private TextView createDateView;
    /**
     * 作业结束时间
     */
    private TextView endDateView;
    /**
     * 年级班级
     */
    private TextView gradeClassesView;
    /**
     * 科目
     */
    private TextView subjectView;
    /**
     * 要点
     */
    private TextView requirementView;
    /**
     * 发布时间
     */
    private TextView assignTimeView;

    /**
     * 作业适配器
     */
    private UploadFileAdapter attachmentAdapter;

    /**
     * 上传作业的文件
     */
    private ArrayList<UploadFileEntity> attachments = new ArrayList<UploadFileEntity>();

    private AnswerInfos answerInfos;

    // listeners
    private View.OnClickListener submitClickListener = new AssignMultipleAnswerClickListener(this);

    // handlers
    private ActivityHandler submitCallback = new AssignMultipleAnswerSuccessHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleViews();
        // 未登录或缺少作业信息时视图未初始化
        if (answerInfos != null) {
            fillData();
        }
    }

    public static Intent createIntent(Context context, AnswerInfos answerInfos) {
        Intent intent = new Intent(context, AssignMultipleAnswerActivity.class);
        // The extra key must match the one initTitleViews reads, and the value is read back with
        // getSerializableExtra.
        intent.putExtra("AssignMultipleAnswerActivity", answerInfos);

        return intent;
    }

    private void initTitleViews() {
        if (!redirectIfLoggedOut()) {
            // Reuses the single-homework upload layout; views are bound only for a logged-in user
            // with an AnswerInfos present.
            setContentView(R.layout.activity_upload_file);

            answerInfos = (AnswerInfos) getIntent().getSerializableExtra("AssignMultipleAnswerActivity");

            if (null == answerInfos) {
                finish();
            } else {
                setTitle(R.string.title_assign_multiple_answer);
                showBackButton();

                viewRadio = (RadioButton) findViewById(R.id.viewRadio);
                uploadRadio = (RadioButton) findViewById(R.id.uploadRadio);

                attachmentGrid = (GridViewShowAll) findViewById(R.id.gridFile);
                submitButton = (Button) findViewById(R.id.btnSubmit);

                createDateView = (TextView) findViewById(R.id.multiAnswer_tvStartDate);
                endDateView = (TextView) findViewById(R.id.multiAnswer_tvEndDate);
                gradeClassesView = (TextView) findViewById(R.id.multiAnswer_tvClass);
                subjectView = (TextView) findViewById(R.id.multiAnswer_tvSubject);
                requirementView = (TextView) findViewById(R.id.multiAnswer_tvRequirement);
                assignTimeView = (TextView) findViewById(R.id.multiAnswer_tvTime);

                // This screen hides the uploadPic view of the shared layout.
                findViewById(R.id.uploadPic).setVisibility(View.GONE);

                // The adapter receives the attachments list that onActivityResult later appends to
                // and passes back through setFiles.
                attachmentAdapter = new UploadFileAdapter(this, attachments, false);
                attachmentGrid.setAdapter(attachmentAdapter);

                // 默认选择是上传作业照片
                uploadRadio.setChecked(true);

                submitButton.setOnClickListener(submitClickListener);
            }
        }
    }

    private void fillData() {
        createDateView.setText(answerInfos.getCreateDate());
        endDateView.setText(answerInfos.getEndDate());

        StringBuilder builder = new StringBuilder();
        // Class labels are joined with commas and the trailing comma is trimmed. For example,
        // labels A and B show as the grade, a space, then A,B; with no classes only the grade and
        // a space are shown.
        if (answerInfos != null && answerInfos.getClasses().size() > 0) {
            int size = answerInfos.getClasses().size();
            for (int i = 0; i < size; i++) {
                builder.append(answerInfos.getClasses().get(i) + ",");
            }

            if (size > 0) {
                builder.setLength(builder.length() - 1);
            }
        }

        gradeClassesView.setText(answerInfos.getGrade() + " " + builder.toString());
        subjectView.setText(answerInfos.getSubject());
        requirementView.setText(answerInfos.getRequirement());
        assignTimeView.setText(answerInfos.getAssignTime());
    }

    final void submit() {
        // Uses the same fixed option labels as the single-homework screen; only uploadRadio is
        // read.
        String option = uploadRadio.isChecked() ? "上传作业照片" : "直接查看";

        // The upload is required here: with no attachments, only a toast is shown.
        if (ListUtils.isEmpty(attachments)) {
            MyApplication.getInstance().showToast(R.string.message_miss_upload);
        } else {
            List<File> files = new ArrayList<File>();

            for (UploadFileEntity entity : attachments) {
                files.add(new File(entity.getPath()));
            }

            // answerInfos.getId() is the comma-joined id string built in goToMultipleAnswer, so
            // one request carries every homework created in the previous step.
            apiClient.startRequest(this, new AssignMultipleAnswerRequest(MyApplication.getInstance().getUserInfo().getId(),
                    answerInfos.getId(), option), BaseHttpResponse.class, submitCallback, false, files);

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

        // Thumbnails are recycled to free their memory, and then the list reference is dropped; an
        // empty list leaves the field set.
        if (!ListUtils.isEmpty(attachments)) {
            for (UploadFileEntity entity : attachments) {
                if (entity.getSmallBitmap() != null) entity.getSmallBitmap().recycle();
            }

            attachments = null;
        }
    }
}
