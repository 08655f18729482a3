/*
 * Lets the teacher view the answer files of one homework and add new ones. onCreate reads the
 * homework from the intent and binds the view-condition radios, the two grids and the submit
 * button. bindHomeworkInfo then fills the homework header, lists any existing answer attachments
 * through AttachmentAdapter and checks the radio matching the homework's view condition. Files
 * picked in started screens come back through onActivityResult, are turned into UploadFileEntity
 * objects by answerAdapter and collected in selectedFiles, which that adapter shows; onDestroy
 * recycles their thumbnails. The submit button is wired to UpdateAnswerSubmitListener.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.GridViewShowAll;
import com.zendavia.app.education.entity.UploadFileEntity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.ui.normal.HomeworkInfoView;
import com.zendavia.app.education.ui.teacher.adapter.AttachmentAdapter;
import com.zendavia.app.education.ui.teacher.adapter.UploadFileAdapter;

import java.util.ArrayList;

/**
 * 修改答案
 */
public class UpdateAnswerActivity extends BaseTitleBarActivity {
    //选择查看类型
    private RadioButton directViewRadio;

    RadioButton otherViewRadio;

    //选择提交内容
    private GridViewShowAll answerGridView;

    private GridViewShowAll attachmentGridView;

    private Button submitButton;

    //作业信息
    private HomeworkInfoView homeworkInfoView;

    //作业答案上传适配器
    private UploadFileAdapter answerAdapter;

    //作业
    TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo homeworkInfo;

    //选中的附件
    ArrayList<UploadFileEntity> selectedFiles = new ArrayList<UploadFileEntity>();

    /**
     * Passed to the AttachmentAdapter that lists the existing answer attachments.
     */
    private ActivityHandler attachmentCallback = new UpdateAnswerHandler(this, this);

    private View.OnClickListener submitClickListener = new UpdateAnswerSubmitListener(this);

    //提交操作回调
    ActivityHandler submitCallback = new UpdateAnswerSuccessHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips the layout, so no view is bound and bindHomeworkInfo never runs.
        if (redirectIfLoggedOut()) return;

        setContentView(R.layout.activity_update_answer);

        //获取传入的作业
        homeworkInfo = (TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo) getIntent().getSerializableExtra("UpdateAnswerActivity.HOMEWORK_INFO");

        // Every later step reads this homework, so without it the screen closes.
        if (homeworkInfo == null) {
            finish();
            return;
        }

        initTitleViews();
        bindHomeworkInfo();
    }

    /**
     * 初始化页面
     */
    private void initTitleViews() {
        setTitle(R.string.update_answer_title);
        showBackButton();

        //选择查看类型
        directViewRadio = (RadioButton) findViewById(R.id.answer_condition_direct);
        otherViewRadio = (RadioButton) findViewById(R.id.answer_condition_other);

        //选择提交内容
        answerGridView = (GridViewShowAll) findViewById(R.id.answer_upload_files);
        attachmentGridView = (GridViewShowAll) findViewById(R.id.answer_file_files);
        submitButton = (Button) findViewById(R.id.answer_submit);
        //homework info
        homeworkInfoView = (HomeworkInfoView) findViewById(R.id.answer_homework_info);
        // The adapter is built over selectedFiles, the list that onActivityResult adds to.
        answerAdapter = new UploadFileAdapter(this, selectedFiles, false);
        answerGridView.setAdapter(answerAdapter);

        submitButton.setOnClickListener(submitClickListener);
    }


    private void bindHomeworkInfo() {
        homeworkInfoView.setDatas(homeworkInfo);

        // When ListUtils reports no answer attachments the whole section is hidden and its grid
        // gets no adapter.
        if (ListUtils.isEmpty(homeworkInfo.getListAttachmentInfoANSWER())) {
            findViewById(R.id.answer_file).setVisibility(View.GONE);
        } else {
            findViewById(R.id.answer_file).setVisibility(View.VISIBLE);
            AttachmentAdapter attachmentAdapter = new AttachmentAdapter(this, homeworkInfo.getListAttachmentInfoANSWER(), true, attachmentCallback);
            attachmentGridView.setAdapter(attachmentAdapter);
        }

        //初始化查看条件设置
        if ("直接查看".equals(homeworkInfo.getBusyworkInfo().getViewCondition())) {
            directViewRadio.setChecked(true);
        } else {
            otherViewRadio.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK are ignored. The request code picks how the result becomes
        // an entity: 1 uses createFromFile and 2 uses createFromUri, both with the returned
        // intent's data, and 3 uses createFromCamera without the intent. Any other code, or a null
        // entity, adds nothing.
        if (Activity.RESULT_OK == resultCode) {
            UploadFileEntity file = null;
            switch (requestCode) {
                case 1:
                    file = answerAdapter.createFromFile(intent.getData());
                    break;
                case 2:
                    file = answerAdapter.createFromUri(intent.getData());
                    break;
                case 3:
                    file = answerAdapter.createFromCamera();
                    break;
                default:
                    break;
            }

            if (file != null) {
                selectedFiles.add(file);
                // The whole list is handed back to the adapter after each addition.
                answerAdapter.setFiles(selectedFiles);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The thumbnail bitmaps are recycled to free their memory once the screen is gone, and the
        // list is then dropped.
        if (!ListUtils.isEmpty(selectedFiles)) {
            for (UploadFileEntity file : selectedFiles) {
                if (file.getSmallBitmap() != null) file.getSmallBitmap().recycle();
            }
            selectedFiles = null;
        }

    }

}
