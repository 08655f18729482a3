/*
 * Opens the class entry screen when the title bar's right button on the class management tab is
 * clicked.
 */
package com.zendavia.app.education.ui.teacher.main;

import android.view.View;

/**
 * 班级管理标题栏监听
 */
class ClassManagementTitleListener implements View.OnClickListener {

    final ClassManagementFragment fragment;

    ClassManagementTitleListener(
            ClassManagementFragment classManagementFragment) {
        this.fragment = classManagementFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openEnterClass();
    }
}
