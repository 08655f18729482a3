/*
 * Shows one homework read-only: its info, its attachments and its answer attachments, hiding
 * either attachment section when its list is empty. While the end date, taken as 23:59:59 of that
 * day, still compares after now, the title bar gets a right button whose label and listener depend
 * on whether answer attachments exist yet.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Bundle;
import android.view.View;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.GridViewShowAll;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.normal.HomeworkInfoView;
import com.zendavia.app.education.ui.teacher.adapter.AttachmentAdapter;

public class ViewHomeworkAllActivity extends BaseTitleBarActivity {

    private HomeworkInfoView homeworkInfoView;
    private GridViewShowAll attachmentGrid;
    private GridViewShowAll answerGrid;

    HomeworkAllInfo homeworkInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (redirectIfLoggedOut()) {
            return;
        }
        setContentView(R.layout.view_homework_all);

        // With no homework in the intent, the activity finishes without building any views.
        homeworkInfo = (HomeworkAllInfo) getIntent().getSerializableExtra("ViewHomeworkAllActivity.HOMEWORK_INFO");
        if (homeworkInfo == null) {
            finish();
        } else {
            initTitleViews();
            initViews();
        }
    }

    private void initTitleViews() {
        setTitle(R.string.viewHomeworkAllTitle);
        showBackButton();
        // Once the end day has passed, no right button is added at all.
        if(DateUtils.compare(DateUtils.parse(homeworkInfo.getBusyworkInfo().getEndDate() + " 23:59:59"), DateUtils.now()) > 0) {
            // With no answer attachments OpenAssignAnswerClickListener is attached; otherwise
            // UpdateAnswerClickListener is.
            if(ListUtils.isEmpty(homeworkInfo.getListAttachmentInfoANSWER())) {
                showRightButtonText("发布答案", new OpenAssignAnswerClickListener(this));
            } else {
                showRightButtonText("修改答案", new UpdateAnswerClickListener(this));
            }
        }
    }

    private void initViews() {
        homeworkInfoView = (HomeworkInfoView) findViewById(R.id.homeworkInfoView);
        attachmentGrid = (GridViewShowAll) findViewById(R.id.attachmentGrid);
        answerGrid = (GridViewShowAll) findViewById(R.id.answerGrid);
        homeworkInfoView.fillViews(homeworkInfo, true);

        if (ListUtils.isEmpty(homeworkInfo.getListAttachmentInfowork())) {
            findViewById(R.id.attachmentLayout).setVisibility(View.GONE);
        } else {
            // Built with false and a null handler, unlike the true flag and handler that
            // UpdateHomeworkActivity passes for its editable grid.
            AttachmentAdapter adapter = new AttachmentAdapter(this, homeworkInfo.getListAttachmentInfowork(), false, null);
            attachmentGrid.setAdapter(adapter);
        }

        if (ListUtils.isEmpty(homeworkInfo.getListAttachmentInfoANSWER())) {
            findViewById(R.id.answerLayout).setVisibility(View.GONE);
        } else {
            AttachmentAdapter adapter = new AttachmentAdapter(this, homeworkInfo.getListAttachmentInfoANSWER(), false, null);
            answerGrid.setAdapter(adapter);
        }
    }
}
