/*
 * Extends the personal-information screen: after the parent's onCreate it runs setupLayout again,
 * and its override also sets the role row to the same string resource the parent shows for
 * teachers.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.os.Bundle;

import com.zendavia.app.education.R;

public class StudentInformationActivity extends InformationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupLayout(R.layout.activity_information);
    }

    @Override
    protected void setupLayout(int layoutResourceId) {
        super.setupLayout(layoutResourceId);
        roleText.setText(getString(R.string.self_center_teacher_require_authority));

    }

}
