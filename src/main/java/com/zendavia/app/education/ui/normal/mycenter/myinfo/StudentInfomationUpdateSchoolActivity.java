/*
 * Lets a student change school and class. The school comes either from the personal info passed by
 * InformationActivity or from SearchSchoolActivtiy through onActivityResult. Either way schoolId
 * is set and loadClassAndGrade asks the server for grades, with the reply going to gradeCallback;
 * loadClassInfo then fetches one grade's classes for classCallback. Submitting runs
 * validateAndConfirm, which shows a confirmation dialog only once a school and a class are set;
 * its yes button is handled by SubmitConfirmClickListener.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.dialog.AlertDialogBuilder;
import com.zendavia.app.education.common.ui.view.SlRadioGroup;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.GetClassAndGrade;
import com.zendavia.app.education.net.request.GetClassInfo;
import com.zendavia.app.education.net.response.FindClassAndGradeResponse;
import com.zendavia.app.education.net.response.FindClassInfoResponse;
import com.zendavia.app.education.net.response.SearchSchoolRespone.Data.SearchSchoolInfo;
import com.zendavia.app.education.net.response.UserPersonalInfoResponse.UserPersonalInfo;
import com.zendavia.app.education.ui.normal.SearchSchoolActivtiy;

public class StudentInfomationUpdateSchoolActivity extends BaseTitleBarActivity implements
OnClickListener {
    private UserPersonalInfo personalInfo;
    private TextView schoolNameText;
    private TextView detailAddressText;
    private TextView zipCodeText;
    private TextView provinceText;
    private TextView cityText;
    private Button searchSchoolButton;
    /**
     * Package-visible so same-package handlers and listeners can reach the grade and class views
     * and groups.
     */
    TextView classText;
    TextView gradeText;
    SlRadioGroup classGroup;
    SlRadioGroup gradeGroup;
    /**
     * Package-visible. Only a checked class sets classId, so submit stays blocked until it is set from
     * outside.
     */
    String schoolId;
    /**
     * An empty string means no class is chosen, and it blocks submission; it is reset whenever a
     * new school is picked.
     */
    String classId = "";
    String className = "";
    String gradeName = "";
    private Button submitButton;

    /**
     * Created at construction with this activity as both context and target; the grade and class
     * replies are handled in these objects, not in this class.
     */
    private ActivityHandler gradeCallback = new GradeListHandler(this, this);
    private ActivityHandler classCallback = new ClassInfoListHandler(this, this);
    ActivityHandler schoolCallback = new UpdateResultHandler(this, this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (redirectIfLoggedOut()) {
            return;
        }

        // May be null when InformationActivity had no profile yet; fillSchoolInfo then leaves the
        // fields empty and schoolId unset.
        personalInfo =
            (UserPersonalInfo)getIntent().getSerializableExtra("StudentInfomationUpdateSchoolActivity.PERSON_INFO");

        initTitleViews();
        fillSchoolInfo();
    }
    private void initTitleViews() {
        setContentView(R.layout.activity_student_update_school);
        showBackButton();
        setTitle(R.string.self_center_personal_school_button_text);
        schoolNameText = (TextView)findViewById(R.id.self_center_personal_school_text);
        detailAddressText = (TextView)findViewById(R.id.teacher_information_update_address);
        zipCodeText = (TextView)findViewById(R.id.teacher_information_update_zonecode);
        provinceText = (TextView)findViewById(R.id.teacher_information_update_city);
        cityText = (TextView)findViewById(R.id.teacher_information_update_district);
        classText = (TextView)findViewById(R.id.student_update_class_text);
        gradeText = (TextView)findViewById(R.id.student_update_grade_text);
        searchSchoolButton = (Button)findViewById(R.id.self_center_personal_school_button);
        submitButton = (Button)findViewById(R.id.student_update_submit);
        classGroup = (SlRadioGroup)findViewById(R.id.student_update_class);
        gradeGroup = (SlRadioGroup)findViewById(R.id.student_update_grade);
        submitButton.setOnClickListener(this);
        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        searchSchoolButton.setOnClickListener(this);

    }
    /**
     * Copies the school and address from the profile, then takes schoolId from
     * personalInfo.getId() and starts the grade load.
     */
    private void fillSchoolInfo() {
        if (personalInfo != null) {

            schoolNameText.setText(personalInfo.getSchoolName());

            // address
            provinceText.setText(personalInfo.getProvince());
            cityText.setText(personalInfo.getCity());
            detailAddressText.setText(personalInfo.getDetailAddress());

            zipCodeText.setText(personalInfo.getZipCode());

            schoolId = personalInfo.getId();
            loadClassAndGrade();
        }
    }
    // takes over the school picked in SearchSchoolActivtiy
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 291 with non-null data is applied; any other result leaves the
        // current school, grades and class untouched.
        if (resultCode == 291) {
            if (resultCode == 291) {
                if (data != null) {
                    // The old grades and classes belong to the previous school, so both groups are
                    // emptied and their labels hidden before the new school's load fills them
                    // again.
                    gradeGroup.removeAllViews();
                    classGroup.removeAllViews();
                    gradeText.setVisibility(View.GONE);
                    classText.setVisibility(View.GONE);

                    // The SET_RESULT_VALUE extra is assumed present; if it is null, the next line
                    // throws.
                    SearchSchoolInfo info =
                        (SearchSchoolInfo)data.getSerializableExtra("SET_RESULT_VALUE");
                    schoolNameText.setText(info.getSchoolName());

                    // address
                    provinceText.setText(info.getProvince());
                    cityText.setText(info.getCity());
                    detailAddressText.setText(info.getDetailAddress());
                    zipCodeText.setText(info.getZipCode());
                    schoolId = info.getId();
                    // Clearing classId forces a new class choice for the new school before submit
                    // can pass.
                    classId = "";
                    loadClassAndGrade();
                }
            }
        }
    }
    /**
     * Skipped while StringUtils.isEmpty reports schoolId empty, so no request goes out without a
     * school.
     */
    private void loadClassAndGrade() {
        if (!StringUtils.isEmpty(schoolId)) {
            apiClient.startRequest(this, new GetClassAndGrade(schoolId),
                FindClassAndGradeResponse.class, gradeCallback, true);
        }
    }
    /**
     * Package-visible so same-package code can request the classes of one grade; it uses the same
     * schoolId guard as loadClassAndGrade.
     */
    void loadClassInfo(String gradeName) {
        if (!StringUtils.isEmpty(schoolId)) {
            apiClient.startRequest(this, new GetClassInfo(schoolId, gradeName),
                FindClassInfoResponse.class, classCallback, true);
        }
    }
    /**
     * The negative button closes the dialog through DismissDialogClickListener; building the
     * dialog sends nothing to the server.
     */
    private void showConfirmDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(getString(R.string.dialog_model_heading));
        builder.setMessage(getString(R.string.submit_confirm_message));
        builder.setPositiveButton(getString(R.string.submit_confirm_yes),
            new SubmitConfirmClickListener(this));
        builder.setNegativeButton(getString(R.string.submit_confirm_no),
            new DismissDialogClickListener(this));
        builder.create().show();
    }
    /**
     * Checks run in order: school id, displayed school name, chosen class. Each failure shows a
     * toast and stops before the dialog.
     */
    private void validateAndConfirm() {
        if (StringUtils.isEmpty(schoolId)) {
            MyApplication.getInstance().showToast(R.string.register_school_empty);
            return;
        }
        if ("".equals(schoolNameText.getText().toString())){
            MyApplication.getInstance().showToast(R.string.register_school_empty);
            return;
        }
        if ("".equals(classId)) {
            MyApplication.getInstance().showToast(R.string.register_class_not_found);
            return;
        }
        showConfirmDialog();
    }
    @Override
    public void onClick(View arg0) {
        switch(arg0.getId()){
        case R.id.self_center_personal_school_button:
            // Opens the school search with an empty SEACHER_NAME extra under request code 291.
            Intent intent = new Intent(this, SearchSchoolActivtiy.class);
            intent.putExtra(
                "SEACHER_NAME", "");
            this.startActivityForResult(intent, 291);
            break;
        case R.id.student_update_submit:
            validateAndConfirm();
            break;
        }

    }
}
