/*
 * Reloads the class list from page 0 when the user pulls the class list down.
 */
package com.zendavia.app.education.ui.teacher.main;

import com.zendavia.app.education.common.ui.view.OnRefreshListener;

/**
 * 班级管理下拉更新
 */
class ClassManagementRefreshListener implements OnRefreshListener {

    final ClassManagementFragment fragment;

    ClassManagementRefreshListener(
            ClassManagementFragment classManagementFragment) {
        this.fragment = classManagementFragment;
    }
    
    @Override
    public void onRefresh() {
        // Page 0 is requested, and the response handler replaces the whole list instead of
        // appending to it.
        fragment.loadClasses(0);
    }
}
