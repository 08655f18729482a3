/*
 * Displays the signed-in user's profile and routes to the edit screens. onCreate binds the views
 * through setupLayout and then adapts the layout to the user's role in initTitleViews. onResume
 * asks the server for the profile each time the screen comes to the foreground, so edits made on
 * the update screens appear on return. The reply goes to profileCallback, while fillPersonalInfo
 * copies personalInfo into the views; both are package-visible so same-package code can reach
 * them. The edit buttons hand the loaded personalInfo to the update screen for the user's role as
 * a serializable extra.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.request.FindCustInfo;
import com.zendavia.app.education.net.response.AllSubjectsResponse.SubjectInfo;
import com.zendavia.app.education.net.response.UserPersonalInfoResponse;

import java.util.List;

public class InformationActivity extends BaseTitleBarActivity implements OnClickListener {

    protected ImageView editProfileButton;
    protected TextView nameText;
    protected TextView genderText;
    protected TextView signatureText;
    protected TextView mobileText;
    protected TextView codeText;
    protected ImageView editSchoolButton;
    protected TextView roleText;
    protected TextView schoolText;
    protected TextView regionText;
    protected TextView addressText;
    protected TextView zipCodeText;
    protected TextView classText;
    protected RelativeLayout classRow;
    protected View classDivider;
    private RelativeLayout teacherRow;
    private TextView emailText;
    /**
     * Stays null until a profile reply sets it; fillPersonalInfo and the profile edit button do
     * nothing while it is null.
     */
    UserPersonalInfoResponse.UserPersonalInfo personalInfo;
    /**
     * Fixed once per onCreate from the cached user info, and drives both the layout and the click
     * routing.
     */
    private boolean isTeacher = false;

    /**
     * Built at construction with this activity as both context and target.
     */
    private ActivityHandler profileCallback = new UserInfoResponseHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When it returns true, the rest of onCreate is skipped and no view field is bound.
        if (redirectIfLoggedOut()) {
            return;
        }

        setupLayout(R.layout.activity_information);

        initTitleViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPersonalInfo();
    }

    /**
     * Protected so subclasses can run it again. It binds every view field and registers this
     * activity on the two edit buttons, so it must run before initTitleViews and fillPersonalInfo
     * touch those fields.
     */
    protected void setupLayout(int layoutResourceId) {
        setContentView(layoutResourceId);
        showBackButton();
        setTitleText(getString(R.string.self_center_personal_info_text));
        editProfileButton = (ImageView) findViewById(R.id.information_update_profile);
        nameText = (TextView) findViewById(R.id.information_name);
        genderText = (TextView) findViewById(R.id.information_gender);
        signatureText = (TextView) findViewById(R.id.information_signature);
        mobileText = (TextView) findViewById(R.id.information_phone);
        codeText = (TextView) findViewById(R.id.information_code);
        editSchoolButton = (ImageView) findViewById(R.id.information_update_school);
        schoolText = (TextView) findViewById(R.id.information_school);
        regionText = (TextView) findViewById(R.id.information_address);
        addressText = (TextView) findViewById(R.id.information_detail_address);
        zipCodeText = (TextView) findViewById(R.id.information_code_number);
        classText = (TextView) findViewById(R.id.information_add_class);
        classRow = (RelativeLayout) findViewById(R.id.information_cls_row);
        classDivider = findViewById(R.id.information_cls_divider);
        teacherRow = (RelativeLayout) findViewById(R.id.information_teacher);
        roleText = (TextView) findViewById(R.id.information_teacher_name);
        emailText = (TextView) findViewById(R.id.information_email);

        editProfileButton.setOnClickListener(this);
        editSchoolButton.setOnClickListener(this);
    }

    private void initTitleViews() {
        // customer type of teacher accounts
        isTeacher = "\u8001\u5e08".equals(
            MyApplication.getInstance().getUserInfo().getCustType());

        // Teachers lose the class row and the school edit button but gain the role row. Every
        // other customer type, including a null one, only loses the role row, because the constant
        // sits on the left of equals.
        if (isTeacher) {
            classRow.setVisibility(View.GONE);
            classDivider.setVisibility(View.GONE);
            teacherRow.setVisibility(View.VISIBLE);
            roleText.setText(getString(R.string.self_center_teacher_require_authority));
            editSchoolButton.setVisibility(View.GONE);
        } else {
            teacherRow.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every onResume; the reply is handled by profileCallback, not here.
     */
    private void loadPersonalInfo() {
        String custId = MyApplication.getInstance().getUserInfo().getId();
        apiClient.startRequest(this, new FindCustInfo(custId), UserPersonalInfoResponse.class,
            profileCallback, false);
    }

    /**
     * Does nothing until personalInfo is set; null getters pass straight to setText.
     */
    final void fillPersonalInfo() {
        if (personalInfo != null) {
            nameText.setText(personalInfo.getCustName());

            genderText.setText(personalInfo.getGender());

            signatureText.setText(personalInfo.getSignature());

            mobileText.setText(personalInfo.getMobile());

            schoolText.setText(personalInfo.getSchoolName());

            // Province and city are joined with no separator. A null part appears as the text
            // null, which is how Java string concatenation renders it.
            regionText.setText(personalInfo.getProvince() + personalInfo.getCity());

            addressText.setText(personalInfo.getDetailAddress());

            zipCodeText.setText(personalInfo.getZipCode());

            codeText.setText(personalInfo.getCustCode());
            emailText.setText(personalInfo.getEmail());
            // For teachers, the class row holds subject names from the cached user info instead of
            // personalInfo. Each name is followed by two spaces, so subjects A and B give "A  B  "
            // with a trailing gap.
            if (isTeacher) {
                if (ListUtils.isEmpty(MyApplication.getInstance().getUserInfo().getParamList())) {

                    classText.setText("");

                } else {
                    String subject = "";
                    List<SubjectInfo> subjectslist = MyApplication.getInstance().getUserInfo().getParamList();
                    for (SubjectInfo infoTemp : subjectslist) {
                        subject = subject + infoTemp.getParamName() + "  ";
                    }
                    classText.setText(subject);
                }

            } else {
                // Students list their class names the same way; getClassName must not return null
                // here, or the loop throws.
                String cls = "";
                for (String temp : personalInfo.getClassName()) {
                    cls = cls + temp + "  ";
                }
                classText.setText(cls);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.information_update_profile:

                // Ignored until the profile has loaded. The extra keys must match exactly the keys
                // the target screens read, including the TeacherInfomationUpdateActivity prefix on
                // the student key.
                if (personalInfo != null) {
                    Intent intent;
                    if (isTeacher) {
                        intent = new Intent(this, TeacherInfomationUpdateActivity.class);
                        intent.putExtra("TeacherInfomationUpdateActivity.TEACHER_OLD_INFO",
                            personalInfo);
                        startActivity(intent);
                    } else {
                        intent = new Intent(this, StudentInfomationUpdateActivity.class);
                        intent.putExtra("TeacherInfomationUpdateActivity.STUDENT_OLD_INFO",
                            personalInfo);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.information_update_school:
                // For students the possibly-null personalInfo is passed along; with null, the
                // school screen leaves its fields empty and loads no grades.
                if (isTeacher) {
                    startActivity(new Intent(this, TeacherInfomationUpdateActivity.class));
                } else {
                    Intent intent = new Intent(this, StudentInfomationUpdateSchoolActivity.class);
                    intent.putExtra("StudentInfomationUpdateSchoolActivity.PERSON_INFO", personalInfo);
                    startActivity(intent);
                }

                break;
        }
    }

}
