/*
 * Teacher variant of the personal-information screen: after the parent's onCreate it runs
 * setupLayout again, sets the role text, and replaces the parent's click routing with its own.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.zendavia.app.education.R;

public class TeacherInformationActivity extends InformationActivity implements OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupLayout(R.layout.activity_information);
    }

    @Override
    protected void setupLayout(int layoutResourceId) {
        super.setupLayout(layoutResourceId);

        roleText.setText(getString(R.string.self_center_teacher_require_authority));

        editProfileButton.setOnClickListener(this);
        editSchoolButton.setOnClickListener(this);
    }


    /**
     * Both edit buttons open TeacherInfomationUpdateActivity with no extras, whether or not a
     * profile has loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.information_update_profile:
            startActivity(new Intent(this, TeacherInfomationUpdateActivity.class));
            break;
        case R.id.information_update_school:
            startActivity(new Intent(this, TeacherInfomationUpdateActivity.class));
            break;
        }
    }

}
