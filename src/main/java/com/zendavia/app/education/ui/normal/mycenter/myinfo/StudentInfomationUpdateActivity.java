/*
 * Lets a student edit name, gender, signature and mobile, starting from the profile handed over by
 * InformationActivity. onCreate binds the views in initTitleViews, then fillOldInfo copies the old
 * values in and closes the screen when the extra is missing. Tapping save runs saveInfo, which
 * reads and checks the inputs in order and sends a ModifyCustOnlyRequest whose reply goes to
 * saveCallback.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.lib.util.InputUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.request.ModifyCustOnlyRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.UserPersonalInfoResponse.UserPersonalInfo;

public class StudentInfomationUpdateActivity extends BaseTitleBarActivity implements OnClickListener {
    String name = "";
    private EditText nameEdit;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private EditText signatureEdit;
    private EditText mobileEdit;
    private String gender = "";
    private String signature = "";  
    private String mobile = "";  
    private Button   saveButton;
    /**
     * Built at construction with this activity as both context and target of the save reply.
     */
    protected ActivityHandler saveCallback = new StudentUpdateHandler(this, this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (redirectIfLoggedOut()) {
            return;
        }
        initTitleViews();
        fillOldInfo();
    }
    private void initTitleViews() {
        setContentView(R.layout.activity_student_infomation_update);
        setTitleText(getString(R.string.student_information_update_title));
        showBackButton();
        nameEdit = (EditText)findViewById(R.id.student_infomation_update_name);
        maleRadio = (RadioButton)findViewById(R.id.student_information_update_male);
        femaleRadio = (RadioButton)findViewById(R.id.student_information_update_female);
        signatureEdit = (EditText)findViewById(R.id.student_infomation_update_signature);
        saveButton = (Button)findViewById(R.id.student_infomation_update_save);
        mobileEdit = (EditText)findViewById(R.id.student_infomation_update_mobile);
        saveButton.setOnClickListener(this);

    }
    /**
     * The extra key must equal the one InformationActivity writes. Any gender other than the
     * constant checked below, null included, checks the female radio.
     */
    private void fillOldInfo(){
        UserPersonalInfo personalInfo =
                (UserPersonalInfo)getIntent().getSerializableExtra("TeacherInfomationUpdateActivity.STUDENT_OLD_INFO");
            if(personalInfo != null){
                nameEdit.setText(personalInfo.getCustName());
                if("\u7537".equals(personalInfo.getGender())){
                    maleRadio.setChecked(true);
                }else{
                    femaleRadio.setChecked(true);
                }
                nameEdit.setText(personalInfo.getCustName());
                signatureEdit.setText(personalInfo.getSignature());
                mobileEdit.setText(personalInfo.getMobile());
            }else{
                finish();
            }
        
    }
    /**
     * The values are stored in fields before validation, so a rejected attempt still overwrites
     * them. Checks run in order and stop at the first failure with a toast: empty name, a name
     * StringUtils.isValidName rejects, empty gender, then mobile format.
     */
    private void saveInfo() {

        name = nameEdit.getText().toString().trim();
        // Gender is the male radio's label unless the female radio is checked, so it is empty only
        // if that label is empty.
        gender = maleRadio.getText().toString();
        if(femaleRadio.isChecked()){
            gender = femaleRadio.getText().toString();
        }
        signature = signatureEdit.getText().toString().trim();
        mobile = mobileEdit.getText().toString().trim();
        if ("".equals(name)) {
            MyApplication.getInstance().showToast(R.string.student_information_user_name_empty);
            return;
        }
        if (!StringUtils.isValidName(name)) {
            MyApplication.getInstance().showToast(R.string.student_information_user_name_illegal);
            return;
        }
        if ("".equals(gender)) {
            MyApplication.getInstance().showToast(R.string.gender_is_empty);
            return;
        }
        // an empty mobile is allowed, otherwise it has to be a valid number
        if (!StringUtils.isEmpty(mobile) && !InputUtils.isMobileNumber(mobile) && !InputUtils.isPhoneNumber(mobile)) {
            MyApplication.getInstance().showToast(R.string.phone_format_error);
            return;
        }

        apiClient.startRequest(this, new ModifyCustOnlyRequest(name, gender, signature,mobile),
            BaseHttpResponse.class, saveCallback, true);
    }
    @Override
    public void onClick(View arg0) {
        switch(arg0.getId()){
        case R.id.student_infomation_update_save:
            saveInfo();
            break;
        }
    }

}
