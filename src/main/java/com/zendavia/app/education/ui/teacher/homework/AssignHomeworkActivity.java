/*
 * A form where a teacher picks dates, a grade, classes, a subject, a requirement text, a publish
 * mode and optional files, then assigns homework to the chosen classes. For a logged-in user,
 * onCreate finds the views and loadClasses fills classesByGrade, either from the cached class list
 * or from a network request answered through classesCallback. showClasses then calls bindViews,
 * which sets default dates, wires the click listeners and builds one radio per grade. The grade,
 * class, date and time listeners are built with this activity, so buildClassCheckBoxes,
 * requestSameSubjects, showSubjects and the date fields are package-visible. submit validates the
 * form and sends it through submitCallback. showConfirmDialog and goToMultipleAnswer take a list
 * of homework ids, and goToMultipleAnswer packs it with the form into an AnswerInfos for
 * AssignMultipleAnswerActivity.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.dialog.AlertDialogBuilder;
import com.zendavia.app.education.common.ui.dialog.ThemeDialog;
import com.zendavia.app.education.common.ui.view.GridViewShowAll;
import com.zendavia.app.education.common.ui.view.SlRadioGroup;
import com.zendavia.app.education.entity.AnswerInfos;
import com.zendavia.app.education.entity.UploadFileEntity;
import com.zendavia.app.education.lib.util.DateTimePickerDialog;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.lib.util.WeekdayUtils;
import com.zendavia.app.education.net.request.AssignHomeworkRequest;
import com.zendavia.app.education.net.request.FindClassesByTeacher;
import com.zendavia.app.education.net.request.GetCommonCourses;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.net.response.AssignHomeworkResponse;
import com.zendavia.app.education.net.response.FindSameSubjectsResponse;
import com.zendavia.app.education.ui.teacher.adapter.UploadFileAdapter;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AssignHomeworkActivity extends BaseTitleBarActivity implements View.OnClickListener {
    /**
     * 当前日期
     */
    private Date currentDate;

    /**
     * 开始日期
     */
    Date startDate;

    /**
     * 结束日期
     */
    Date endDate;

    /**
     * 开始日期
     */
    TextView startDateView;

    /**
     * 结束日期
     */
    TextView endDateView;

    /**
     * 作业要求
     */
    private EditText requirementEdit;

    /**
     * 年级
     */
    private SlRadioGroup gradeGroup;

    /**
     * 班级
     */
    SlRadioGroup classGroup;

    /**
     * 科目
     */
    private SlRadioGroup subjectGroup;

    /**
     * 保存
     */
    private Button submitButton;

    /**
     * 选择照片
     */
    private GridViewShowAll attachmentGrid;

    /**
     * 发布时间
     */
    TextView publishTimeView;

    private UploadFileAdapter attachmentAdapter;

    /**
     * 上传作业的文件
     */
    private ArrayList<UploadFileEntity> attachments = new ArrayList<UploadFileEntity>();

    /**
     * submit checks timedPublishRadio. When it is checked, the publish time label is validated and
     * sent. Otherwise nowPublishRadio's text is the publish type and the publish time sent is
     * empty.
     */
    private RadioButton nowPublishRadio;
    private RadioButton timedPublishRadio;

    // data members
    /**
     * 按学段和年级分组的班级信息
     */
    Map<String, List<ClassesInfo>> classesByGrade;

    /**
     * 班级checkbox集合
     */
    private List<CheckBox> classCheckBoxes = new ArrayList<CheckBox>();

    // handlers
    private ActivityHandler classesCallback = new AssignHomeworkClassesHandler(this, this);

    /**
     * Handles the reply to requestSameSubjects.
     */
    private ActivityHandler subjectsCallback = new AssignHomeworkSubjectsHandler(this, this);

    /**
     * Handles the reply to the assign request built in submit.
     */
    private ActivityHandler submitCallback = new AssignHomeworkIdHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the login check, so it is inflated even when the user is
        // redirected; views are looked up and filled only for a logged-in user.
        setContentView(R.layout.activity_assign_homework);

        if (!redirectIfLoggedOut()) {
            // Captured once. It fixes the default start day and is the "now" that submit compares
            // the end date against, so it does not move forward while the screen stays open.
            currentDate = new Date();

            // findViews must run before loadClasses. With a cached class list, loadClasses reaches
            // bindViews at once, and bindViews uses the views found here.
            findViews();

            loadClasses();

            // 初始化基础视图
            initTitleViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!ListUtils.isEmpty(attachments)) {
            for (UploadFileEntity entity : attachments) {
                if (entity.getSmallBitmap() != null) entity.getSmallBitmap().recycle();
            }

            attachments = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            UploadFileEntity entity = null;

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStartDate:
                showDatePicker(new AssignHomeworkDatePicker(AssignHomeworkActivity.this, 0), startDate);
                break;

            case R.id.tvEndDate:
                showDatePicker(new AssignHomeworkDatePicker(AssignHomeworkActivity.this, 1), endDate);
                break;

            case R.id.btnSubmitHomework:
                submit();
                break;

            case R.id.tvPublishTime:
                showPublishTimePicker();
                break;

            default:
                break;
        }
    }

    private void initTitleViews() {
        setTitle(R.string.title_assign_homework);
        showBackButton();
    }

    /**
     * 初始化视图
     */
    private void findViews() {
        startDateView = (TextView) findViewById(R.id.tvStartDate);
        endDateView = (TextView) findViewById(R.id.tvEndDate);
        requirementEdit = (EditText) findViewById(R.id.edtRequirement);
        gradeGroup = (SlRadioGroup) findViewById(R.id.radioGroup1);
        classGroup = (SlRadioGroup) findViewById(R.id.radioGroup2);
        subjectGroup = (SlRadioGroup) findViewById(R.id.radioGroup3);
        submitButton = (Button) findViewById(R.id.btnSubmitHomework);
        attachmentGrid = (GridViewShowAll) findViewById(R.id.gridHomeworkFile);
        // The adapter is created here but is attached to the grid only in bindViews.
        attachmentAdapter = new UploadFileAdapter(this, attachments, true);

        nowPublishRadio = (RadioButton) findViewById(R.id.rbnNow);
        timedPublishRadio = (RadioButton) findViewById(R.id.rbnTimed);
        // Immediate publishing is the default, so the publish time label starts hidden.
        nowPublishRadio.setChecked(true);

        publishTimeView = (TextView) findViewById(R.id.tvPublishTime);
        publishTimeView.setVisibility(View.GONE);
    }

    /**
     * 初始化基础数据
     */
    private void bindViews() {
        // Start and end span whole days: the start is midnight of today, the end is the last
        // second of the end day shown. The labels get the weekday name after a space, which is why
        // submit splits on " ".
        final String currentDateStr = DateUtils.formatDate(currentDate);

        startDateView.setText(currentDateStr + " " + WeekdayUtils.getWeekday(currentDateStr));

        startDate = DateUtils.parse(currentDateStr + " 00:00:00");

        final String endDayStr;
        // The default end comes from the weekday index. Index 5 moves it two days ahead through
        // adjustDate, which takes the offset as a string; index 6 moves it one day ahead; any
        // other index keeps it on the start day. For example, with index 6 the end label shows the
        // next day and endDate is that day at 23:59:59.
        int weekday = WeekdayUtils.getWeekdayIndex(currentDateStr);
        if (weekday == 5) {
            endDayStr = DateUtils.adjustDate(currentDateStr, "2");
        } else if (weekday == 6) {
            endDayStr = DateUtils.adjustDate(currentDateStr, "1");
        } else {
            endDayStr = currentDateStr;
        }
        endDateView.setText(endDayStr + " " + WeekdayUtils.getWeekday(endDayStr));
        endDate = DateUtils.parse(endDayStr + " 23:59:59");

        // These click listeners, including the submit button's, are set only here, so they exist
        // only once showClasses has grouped at least one class.
        startDateView.setOnClickListener(AssignHomeworkActivity.this);
        endDateView.setOnClickListener(AssignHomeworkActivity.this);
        submitButton.setOnClickListener(AssignHomeworkActivity.this);
        publishTimeView.setOnClickListener(AssignHomeworkActivity.this);

        attachmentGrid.setAdapter(attachmentAdapter);

        // Toggling is handled by AssignHomeworkToggleListener on the immediate radio; no listener
        // is set on timedPublishRadio itself.
        nowPublishRadio.setOnCheckedChangeListener(new AssignHomeworkToggleListener(this));

        // Grade radios are built from classesByGrade, which showClasses has just filled.
        buildGradeRadios();
    }

    /**
     * 加载老师所教的班级，缓存为空时从网络请求
     */
    private void loadClasses() {
        // The map is recreated on each call, before either path fills it.
        classesByGrade = new HashMap<String, List<ClassesInfo>>();

        // 获取登录的老师所负责的所有班级
        final List<ClassesInfo> classes = MyApplication.getInstance().getTeacherClasses();

        // An empty cache triggers a request whose reply goes to classesCallback; otherwise the
        // grouping happens synchronously here.
        if (ListUtils.isEmpty(classes)) {
            // 请求老师所教的班级的老师所教班级信息
            requestClasses();
        } else {
            showClasses(classes);
        }
    }

    /**
     * 初始化班级信息
     *
     * @param classes 老师所教班级信息
     */
    void showClasses(List<ClassesInfo> classes) {
        // With no classes only a toast is shown and bindViews never runs. The Date fields then
        // stay null, no grade radios exist and the submit button gets no click listener.
        if (ListUtils.isEmpty(classes)) {
            MyApplication.getInstance().showToast(R.string.message_miss_classes);
        } else {
            for (ClassesInfo classesInfo : classes) {
                // 把老师所教班级按学年分年级构建Map
                String key = classesInfo.getEducationStage() + classesInfo.getGradeId();

                // The key joins stage and grade id with no separator and is also the grade radio's
                // label. For example, stage A with grade id 1 gives key A1, and every class with
                // that stage and grade shares one list.
                List<ClassesInfo> values = classesByGrade.get(key);

                // isEmpty covers the first class seen for a key. Later classes are added to the
                // stored list, and put stores the list again in both cases.
                if (ListUtils.isEmpty(values)) {
                    values = new ArrayList<ClassesInfo>();
                    values.add(classesInfo);
                } else {
                    values.add(classesInfo);
                }

                // 把老师所教班级信息封装到map中
                classesByGrade.put(key, values);
            }

            bindViews();
        }
    }

    /**
     * 请求老师所教的班级的老师所教班级信息
     */
    private void requestClasses() {
        // Sends the logged-in teacher's id; the reply is handled by classesCallback.
        apiClient.startRequest(this, new FindClassesByTeacher(MyApplication.getInstance().getUserInfo().getId(), 0),
                AllClassesByTeacherResponse.class, classesCallback, false);
    }

    /**
     * Adds one radio per key of classesByGrade in HashMap iteration order, so grades are not
     * sorted. It then checks the first radio, which fires that radio's
     * AssignHomeworkGradeListener. The map has at least one key here because showClasses only
     * calls bindViews after grouping a class.
     */
    private void buildGradeRadios() {
        int counter = 0;

        for (String key : classesByGrade.keySet()) {
            RadioButton radioButton = new RadioButton(this);

            radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.radio));
            radioButton.setTextColor(getResources().getColor(R.color.black_text));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            radioButton.setText(key);
            radioButton.setPadding(getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding),
                    getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding_vertical),
                    getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding),
                    getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding_vertical));

            // Each listener keeps its grade key, the same string used as the label and as the map
            // key.
            radioButton.setOnCheckedChangeListener(new AssignHomeworkGradeListener(this, key));

            gradeGroup.addView(radioButton, counter++);
        }

        ((RadioButton) gradeGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * 选择的类型对应输出的班级信息
     *
     * @param classes 所选年级下的班级
     */
    void buildClassCheckBoxes(List<ClassesInfo> classes) {
        // The previous grade's checkboxes are removed from both the group and classCheckBoxes
        // before the new classes are added. At the end the first box is checked, which fires its
        // checked listener.
        classGroup.removeAllViews();
        classCheckBoxes.clear();

        int counter = 0;

        for (ClassesInfo classesInfo : classes) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.check_box));
            checkBox.setTextColor(getResources().getColor(R.color.black_text));
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The label is the class's getClassedId value, while the tag is its getId value.
            // submit sends the tags, and goToMultipleAnswer shows the labels.
            checkBox.setText(classesInfo.getClassedId());

            checkBox.setPadding(getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding),
                    getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding_vertical),
                    getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding),
                    getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding_vertical));
            checkBox.setTag(classesInfo.getId());

            checkBox.setOnCheckedChangeListener(new AssignHomeworkCheckedListener(AssignHomeworkActivity.this));

            classGroup.addView(checkBox, counter++);

            classCheckBoxes.add(checkBox);
        }

        ((CheckBox) classGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * 显示共同科目
     *
     * @param subjects 调用接口返回班级的CourseID和CourseName
     */
    void showSubjects(Map<String, String> subjects) {
        // Old subjects are always cleared. With an empty map the group stays empty, so submit
        // finds no subject id and shows the missing-subject toast.
        subjectGroup.removeAllViews();

        if (!subjects.isEmpty()) {
            int counter = 0;

            for (String key : subjects.keySet()) {
                RadioButton subjectButton = new RadioButton(this);

                subjectButton.setButtonDrawable(getResources().getDrawable(R.drawable.radio));
                subjectButton.setTextColor(getResources().getColor(R.color.black_text));
                subjectButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                subjectButton.setPadding(getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding),
                        getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding_vertical),
                        getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding),
                        getResources().getDimensionPixelSize(R.dimen.y_assign_homework_base_padding_vertical));
                // The radio shows the course name and carries the course key as its tag, which
                // submit sends as subjectId.
                subjectButton.setText(subjects.get(key));
                subjectButton.setTag(key);

                subjectGroup.addView(subjectButton, counter++);
            }

            ((RadioButton) subjectGroup.getChildAt(0)).setChecked(true);
        }
    }

    /**
     * @param dateListener 日期选择监听器
     * @param date 参数选择的时间
     */
    private void showDatePicker(AssignHomeworkDatePicker dateListener, Date date) {
        // 用给定时间或当前时间创建Calendar
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // With no date set yet, the picker opens on today.
        if (date == null) {
            calendar.setTime(new Date());
        } else {
            calendar.setTime(date);
        }

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog takes, so the month
        // is passed unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 把点选的日期信息传递给datePicker对象
        DatePickerDialog datePicker = new DatePickerDialog(this, dateListener, year, month, day);
        datePicker.show();
    }

    private void showPublishTimePicker() {
        String timeText = publishTimeView.getText().toString();

        // The current label text is the picker's initial value and may be empty on first use; the
        // chosen time comes back through AssignHomeworkTimeCallback.
        DateTimePickerDialog timePicker = new DateTimePickerDialog(this, timeText);
        timePicker.show(new AssignHomeworkTimeCallback(AssignHomeworkActivity.this));
    }

    /**
     * 向服务器发送获取班级科目数据的请求
     *
     * @param classesId 选择班级ID
     */
    void requestSameSubjects(List<String> classesId) {
        // Sends the teacher id with the checked class ids; the reply goes to subjectsCallback.
        apiClient.startRequest(this, new GetCommonCourses(MyApplication.getInstance().getUserInfo().getId(), classesId),
                FindSameSubjectsResponse.class, subjectsCallback, false);
    }

    /**
     * 向后台发送已提交的所有作业信息
     */
    private void submit() {
        // 作业开始时间
        final String startDate = startDateView.getText().toString();
        // 作业结束时间
        final String endDate = endDateView.getText().toString();
        // 作业发布时间
        final String publishTime = publishTimeView.getText().toString();

        // 作业选择班级的ID集合
        final List<String> classIds = new ArrayList<String>();
        // 作业班级集合checkbox
        int counter = classGroup.getChildCount();

        // Reads every child as a CheckBox, which is all buildClassCheckBoxes adds, and collects
        // the tags, that is the class ids rather than the labels.
        for (int i = 0; i < counter; i++) {
            final CheckBox classCheckBox = (CheckBox) classGroup.getChildAt(i);

            if (classCheckBox.isChecked()) {
                classIds.add(classCheckBox.getTag().toString());
            }
        }

        // 作业选择班级科目ID
        String subjectId = "";
        // 作业班级科目radio
        counter = subjectGroup.getChildCount();

        // Takes the first checked subject radio; with none checked, subjectId stays empty.
        for (int i = 0; i < counter; i++) {
            final RadioButton subjectRadio = (RadioButton) subjectGroup.getChildAt(i);

            if (subjectRadio.isChecked()) {
                subjectId = (String) subjectRadio.getTag();

                break;
            }
        }

        // 作业要求
        final String requirement = requirementEdit.getText().toString();

        // Checks run in order, and the first failure shows one toast and sends nothing. The local
        // startDate and endDate hold label text and shadow the fields, so the comparisons use
        // this.startDate and this.endDate, the Date values first set in bindViews. With the
        // defaults, the end is 23:59:59 of a day not before currentDate, so the end-date check
        // passes.
        if (StringUtils.isEmpty(startDate)) {
            MyApplication.getInstance().showToast(R.string.message_miss_start_date);
        } else if (StringUtils.isEmpty(endDate)) {
            MyApplication.getInstance().showToast(R.string.message_miss_end_date);
        } else if (DateUtils.compare(currentDate, this.endDate) > 0) {
            MyApplication.getInstance().showToast(R.string.message_homework_end_date_no_earlier_than_now);
        } else if (DateUtils.compare(this.startDate, this.endDate) > 0) {
            MyApplication.getInstance().showToast(R.string.message_homework_start_date_no_later_than_end_date);
        } else if (ListUtils.isEmpty(classIds)) {
            MyApplication.getInstance().showToast(R.string.message_miss_class);
        } else if (StringUtils.isEmpty(subjectId)) {
            MyApplication.getInstance().showToast(R.string.message_miss_subject);
        } else if (StringUtils.isEmpty(requirement)) {
            MyApplication.getInstance().showToast(R.string.message_miss_requirement);
        } else {
            String publishTag = "";
            String publishType;

            // For timed publishing, seconds are appended to the picked label so DateUtils.parse
            // gets a full time; for example, a label ending in 08:30 becomes one ending in
            // 08:30:00. A time earlier than the moment of submit is refused. publishTag is built
            // before the empty check, but that check tests publishTime, so ":00" alone is never
            // sent.
            if (timedPublishRadio.isChecked()) {
                publishTag = publishTime + ":00"; // 转换成以:00结尾时间
                publishType = timedPublishRadio.getText().toString();

                if (StringUtils.isEmpty(publishTime)) {
                    MyApplication.getInstance().showToast(R.string.message_miss_publish_time);
                    return;
                } else if (DateUtils.compare(new Date(), DateUtils.parse(publishTag)) > 0) {
                    MyApplication.getInstance().showToast("您选择的发布时间早于当前时间");
                    return;
                }
            } else {
                // Immediate publishing sends an empty publish time and the radio's text as the
                // type.
                publishType = nowPublishRadio.getText().toString();
            }

            // Attachments are optional here: with none, the request still goes out with an empty
            // file list.
            final List<File> files = new ArrayList<File>();
            if (!ListUtils.isEmpty(attachments)) {
                for (UploadFileEntity entity : attachments) {
                    files.add(new File(entity.getPath()));
                }
            }

            // split(" ")[0] drops the weekday name that bindViews appends after a space, so only
            // the date part of each label is sent.
            apiClient
                    .startRequest(this,
                            new AssignHomeworkRequest(MyApplication.getInstance().getUserInfo().getId(), classIds, subjectId,
                                    startDate.split(" ")[0], endDate.split(" ")[0], requirement, publishTag, publishType),
                            AssignHomeworkResponse.class, submitCallback, true, files);
        }
    }

    /**
     * Cancelling by back or by an outside touch is disabled. That leaves the yes button, handled
     * by AssignHomeworkConfirmListener with the homework ids, and the no button, handled by
     * AssignHomeworkDismissListener, as the ways to respond.
     */
    final void showConfirmDialog(List<String> homeworkIds) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);

        alertDialogBuilder.setTitle(getString(R.string.warm));
        alertDialogBuilder.setMessage(getString(R.string.message_confirm_assign_homework));
        alertDialogBuilder.setPositiveButton(getString(R.string.assign_homework_yes),
                new AssignHomeworkConfirmListener(AssignHomeworkActivity.this, homeworkIds));
        alertDialogBuilder.setNegativeButton(getString(R.string.assign_homework_no),
                new AssignHomeworkDismissListener(AssignHomeworkActivity.this));

        final ThemeDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Copies the form as displayed. The date labels keep the weekday suffix, classes are the
     * checkbox labels rather than the ids, and grade and subject are the texts of the checked
     * radios, looked up by their ids.
     */
    final void goToMultipleAnswer(List<String> homeworkIds) {
        final AnswerInfos answerInfos = new AnswerInfos();
        answerInfos.setCreateDate(startDateView.getText().toString());
        answerInfos.setEndDate(endDateView.getText().toString());

        answerInfos.setGrade(((RadioButton) findViewById(gradeGroup.getCheckedRadioButtonId())).getText().toString());

        answerInfos.setClasses(getCheckedClassIds(classGroup));

        answerInfos.setSubject(((RadioButton) findViewById(subjectGroup.getCheckedRadioButtonId())).getText().toString());

        answerInfos.setRequirement(requirementEdit.getText().toString());

        answerInfos.setAssignTime(getPublishTime());

        // Joins the ids with commas and trims the trailing one, so a and b give a,b; a null or
        // empty list gives an empty string. AssignMultipleAnswerActivity sends this string as the
        // homework id.
        StringBuffer homeworkIdBuffer = new StringBuffer();
        if (homeworkIds != null && homeworkIds.size() > 0) {
            int size = homeworkIds.size();
            for (int i = 0; i < size; i++) {
                homeworkIdBuffer.append(homeworkIds.get(i) + ",");
            }

            if (size > 0) {
                homeworkIdBuffer.setLength(homeworkIdBuffer.length() - 1);
            }
        }

        answerInfos.setId(homeworkIdBuffer.toString());

        startActivity(AssignMultipleAnswerActivity.createIntent(this, answerInfos));
    }

    /**
     * Unlike submit, returns the checkbox labels, not the class id tags. The parameter shadows the
     * field of the same name.
     */
    private List<String> getCheckedClassIds(SlRadioGroup classGroup) {
        List<String> classedId = new ArrayList<String>();

        int counter = classGroup.getChildCount();

        for (int i = 0; i < counter; i++) {
            final CheckBox classCheckBox = (CheckBox) classGroup.getChildAt(i);

            if (classCheckBox.isChecked()) {
                classedId.add(classCheckBox.getText().toString());
            }
        }

        return classedId;
    }

    /**
     * Timed publishing returns the picked label as it is. Immediate publishing returns the current
     * time formatted as yyyy-MM-dd HH:mm.
     */
    private String getPublishTime() {
        String publishTag = publishTimeView.getText().toString();

        if (!timedPublishRadio.isChecked()) {
            DateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            publishTag = simpleDate.format(new Date());
        }

        return publishTag;
    }
}
