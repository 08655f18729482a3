/*
 * Lets a teacher edit an existing homework passed in through the intent. onCreate reads it,
 * initViews binds and fills the form, and initTitleViews then sets the attachment grid, the date
 * range and the publish mode from it. Start and end dates are kept both as display text and as
 * Date values. submitHomework validates the Date values, then sends the date part of the text
 * together with the message, publish time and mode, and uploads the newly picked files.
 * onActivityResult adds those files and onDestroy recycles their bitmaps.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.GridViewShowAll;
import com.zendavia.app.education.entity.UploadFileEntity;
import com.zendavia.app.education.lib.util.ClassNameUtils;
import com.zendavia.app.education.lib.util.DateTimePickerDialog;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.lib.util.WeekdayUtils;
import com.zendavia.app.education.net.request.UpdateHomeworkRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.ui.teacher.adapter.AttachmentAdapter;
import com.zendavia.app.education.ui.teacher.adapter.UploadFileAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UpdateHomeworkActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * The homework being edited, read from the intent in onCreate. Both init methods read it, so
     * they run only after the null check.
     */
    private TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo homeworkInfo;

    TextView startDateView;
    TextView endDateView;
    private TextView classInfoView;
    private TextView classView;
    private TextView courseView;
    private EditText messageEdit;
    RadioButton publishNowRadio;
    private RadioButton publishLaterRadio;
    TextView publishTimeView;
    private Button submitButton;
    private GridViewShowAll attachmentGrid;
    private GridViewShowAll answerGrid;

    private UploadFileAdapter attachmentAdapter;
    /**
     * New files picked in onActivityResult; they are uploaded on submit, and their small bitmaps
     * are recycled in onDestroy.
     */
    private ArrayList<UploadFileEntity> attachments = new ArrayList<UploadFileEntity>();
    /**
     * Date forms of the range, used for validation in submitHomework and as each picker's starting
     * date; the text views hold what is actually sent.
     */
    Date startDate;
    Date endDate;

    /**
     * Passed to the editable AttachmentAdapter of existing attachments in initTitleViews.
     */
    private ActivityHandler attachmentListener = new UpdateHomeworkHandler(this, this);
    /**
     * Receives the response to the update request started by submitHomework.
     */
    private ActivityHandler submitListener = new UpdateHomeworkSuccessHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When redirectIfLoggedOut returns true nothing else runs, not even setContentView.
        if (redirectIfLoggedOut()) {
            return;
        }
        setContentView(R.layout.update_homework_new);

        // The extra key is used exactly as written; an intent without a value under this key makes
        // the activity finish at once.
        homeworkInfo = (TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo) getIntent().getSerializableExtra("UpdateAnswerActivity.HOMEWORK_INFO");
        if (homeworkInfo == null) {
            finish();
            return;
        }

        // initViews must run first, because initTitleViews writes to attachmentGrid, the date
        // views and the publish controls that initViews looks up.
        initViews();
        initTitleViews();
    }

    private void initTitleViews() {
        // An empty list of existing attachments hides the whole edit-attachment section instead of
        // showing an empty grid.
        if (ListUtils.isEmpty(homeworkInfo.getListAttachmentInfowork())) {
            findViewById(R.id.editAttachmentLayout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.editAttachmentLayout).setVisibility(View.VISIBLE);
            AttachmentAdapter adapter = new AttachmentAdapter(UpdateHomeworkActivity.this, homeworkInfo.getListAttachmentInfowork(), true, attachmentListener);
            attachmentGrid.setAdapter(adapter);
        }

        // A time of day is appended before parsing, so startDate is midnight and endDate is the
        // last second of the end day. Because of this, an end date of today still passes submit
        // validation until 23:59:59.
        startDate = DateUtils.parse(homeworkInfo.getBusyworkInfo().getStartDate() + " 00:00:00");
        endDate = DateUtils.parse(homeworkInfo.getBusyworkInfo().getEndDate() + " 23:59:59");
        startDateView.setText(homeworkInfo.getBusyworkInfo().getStartDate() + " " + WeekdayUtils.getWeekday(homeworkInfo.getBusyworkInfo().getStartDate()));
        endDateView.setText(homeworkInfo.getBusyworkInfo().getEndDate() + " " + WeekdayUtils.getWeekday(homeworkInfo.getBusyworkInfo().getEndDate()));

        // The immediate radio is chosen when the stored mode equals that literal or when no
        // publish time is stored; either condition alone is enough.
        if ("立即发布".equals(homeworkInfo.getBusyworkInfo().getPublishMode()) || StringUtils.isEmpty(homeworkInfo.getBusyworkInfo().getPublishTime())) {
            publishNowRadio.setChecked(true);
        } else {
            publishLaterRadio.setChecked(true);
            publishTimeView.setVisibility(View.VISIBLE);
            // The stored publish time must parse as a long, or Long.valueOf throws
            // NumberFormatException. It is shown as yyyy-MM-dd HH:mm, the form that submitHomework
            // later extends with seconds.
            Date publishTime = DateUtils.toDate(Long.valueOf(homeworkInfo.getBusyworkInfo().getPublishTime()));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            publishTimeView.setText(sdf.format(publishTime));
        }
    }

    private void initViews() {
        setTitle(R.string.editHomeworkTitle);
        showBackButton();

        startDateView = (TextView) findViewById(R.id.startDateView);
        endDateView = (TextView) findViewById(R.id.endDateView);
        classInfoView = (TextView) findViewById(R.id.classInfoView);
        classView = (TextView) findViewById(R.id.classView);
        courseView = (TextView) findViewById(R.id.courseView);
        messageEdit = (EditText) findViewById(R.id.messageEdit);
        submitButton = (Button) findViewById(R.id.submitButton);
        attachmentGrid = (GridViewShowAll) findViewById(R.id.editAttachmentGrid);
        answerGrid = (GridViewShowAll) findViewById(R.id.uploadGrid);
        publishNowRadio = (RadioButton) findViewById(R.id.publishNowRadio);
        publishLaterRadio = (RadioButton) findViewById(R.id.publishLaterRadio);
        publishTimeView = (TextView) findViewById(R.id.publishTimeView);

        // Hidden by default; initTitleViews shows it only for homework stored with a deferred
        // publish time.
        publishTimeView.setVisibility(View.GONE);
        classInfoView.setText(homeworkInfo.getClassesInfo().getEducationStage() + homeworkInfo.getClassesInfo().getGradeId());
        classView.setText(homeworkInfo.getClassesInfo().getClassedId());
        courseView.setText(ClassNameUtils.getCourseName(homeworkInfo.getBusyworkInfo().getCourseId()));
        messageEdit.setText(homeworkInfo.getBusyworkInfo().getBusyworkMessage());
        publishNowRadio.setOnCheckedChangeListener(new UpdateHomeworkToggleListener(this));

        // The upload grid starts empty and is backed by the attachments list, which
        // onActivityResult extends.
        attachmentAdapter = new UploadFileAdapter(this, attachments, true);
        answerGrid.setAdapter(attachmentAdapter);

        submitButton.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        publishTimeView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startDateView:
                // 0: start date
                showDatePicker(new UpdateHomeworkDatePicker(this, 0), startDate);
                break;
            case R.id.endDateView:
                // 1: end date
                showDatePicker(new UpdateHomeworkDatePicker(this, 1), endDate);
                break;
            case R.id.submitButton:
                submitHomework();
                break;
            case R.id.publishTimeView:
                showPublishTimePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a DatePickerDialog at the given date, or at today when the date is null.
     * Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no offset is
     * applied.
     */
    private void showDatePicker(UpdateHomeworkDatePicker listener, Date date) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        if (date == null) {
            c.setTime(new Date());
        } else {
            c.setTime(date);
        }
        int year = c.get(Calendar.YEAR); // 获取年份
        int month = c.get(Calendar.MONTH);// 获取月份
        int day = c.get(Calendar.DAY_OF_MONTH);// 获取日期
        new DatePickerDialog(this, listener, year, month, day).show();
    }

    /**
     * Passes the current publish-time text to DateTimePickerDialog as its starting value;
     * UpdateHomeworkTimeCallback receives the choice.
     */
    private void showPublishTimePicker() {
        String publishTime = publishTimeView.getText().toString();
        DateTimePickerDialog selectTimeDialog = new DateTimePickerDialog(this, publishTime);
        selectTimeDialog.show(new UpdateHomeworkTimeCallback(this));
    }

    /**
     * Runs the checks in order and shows the toast of the first one that fails: start must not
     * compare after end, now must not compare after end, and a deferred publish needs a time. Only
     * when all three pass is the request built.
     */
    private void submitHomework() {
        // These local strings shadow the startDate and endDate fields, so the checks below use
        // this. to reach the Date values.
        String startDate = startDateView.getText().toString();
        String endDate = endDateView.getText().toString();
        String message = messageEdit.getText().toString();
        String publishTime = publishTimeView.getText().toString();
        if (DateUtils.compare(this.startDate, this.endDate) > 0) {
            MyApplication.getInstance().showToast(R.string.errorEndDateBeforeStartDate);
        } else if (DateUtils.compare(DateUtils.now(), this.endDate) > 0) {
            MyApplication.getInstance().showToast(R.string.errorEndDateBeforeCurrentDate);
        } else if (publishLaterRadio.isChecked() && StringUtils.isEmpty(publishTime)) {
            MyApplication.getInstance().showToast(R.string.errorPublishTimeRequired);
        } else {
            // Each new attachment's path becomes a File; with none the list stays empty and the
            // request still goes out.
            List<File> files = new ArrayList<File>();
            if (!ListUtils.isEmpty(attachments)) {
                for (UploadFileEntity file : attachments) {
                    files.add(new File(file.getPath()));
                }
            }
            // The mode sent is the checked radio's own label text, so changing that label changes
            // the value sent.
            String publishMode = null;
            if (publishLaterRadio.isChecked()) {
                // The picker text stops at minutes, so seconds are appended; for example, 08:30
                // becomes 08:30:00. For immediate publish an empty time is sent instead.
                publishTime += ":00";
                publishMode = publishLaterRadio.getText().toString();
            } else {
                publishTime = "";
                publishMode = publishNowRadio.getText().toString();
            }
            // The display text is the date, a space and the weekday, so split(" ")[0] keeps only
            // the date for the request.
            UpdateHomeworkRequest request = new UpdateHomeworkRequest(homeworkInfo.getBusyworkInfo().getId(), startDate.split(" ")[0], endDate.split(" ")[0], message, publishTime, publishMode);
            apiClient.startRequest(this, request, BaseHttpResponse.class, submitListener, true, files);
        }
    }

    /**
     * Request codes 1, 2 and 3 each build an UploadFileEntity through a different adapter method,
     * and codes 1 and 2 read data.getData(), so they need a returned Intent. Any other code, a
     * null entity or a non-OK result adds nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            UploadFileEntity uploadFile = null;
            switch (requestCode) {
                case 1:
                    uploadFile = attachmentAdapter.createFromFile(data.getData());
                    break;
                case 2:
                    uploadFile = attachmentAdapter.createFromUri(data.getData());
                    break;
                case 3:
                    uploadFile = attachmentAdapter.createFromCamera();
                    break;
                default:
                    break;
            }
            if (uploadFile != null) {
                attachments.add(uploadFile);
                attachmentAdapter.setFiles(attachments);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles each non-null small bitmap; the list is set to null only when it held files.
        if (!ListUtils.isEmpty(attachments)) {
            for (UploadFileEntity file : attachments) {
                if (file.getSmallBitmap() != null) file.getSmallBitmap().recycle();
            }
            attachments = null;
        }
    }
}
