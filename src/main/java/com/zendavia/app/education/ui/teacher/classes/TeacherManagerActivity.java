/*
 * Shows one class's name, student total and teachers. The class arrives as a serialized
 * ClassesInfo extra. initTitleViews fills the header from it and starts the teacher request, and
 * ClassTeacherHandler stores the reply in teachers and shows it in teacherGrid. An OK result from
 * a started activity closes this one with OK.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.lib.util.ClassNameUtils;
import com.zendavia.app.education.net.request.FindTeachersByClass;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.net.response.ClassTeacherResponse;
import com.zendavia.app.education.net.response.ClassTeacherResponse.ClassTeacher;

import java.util.List;

/**
 * 查看老师列表
 */
public class TeacherManagerActivity extends BaseTitleBarActivity {

    /**
     * Set once in onCreate; when the extra is missing the activity finishes before using it.
     */
    AllClassesByTeacherResponse.ClassesInfo classInfo;
    /**
     * ClassTeacherHandler replaces it on each response.
     */
    List<ClassTeacher> teachers;

    private TextView classNameView;
    private TextView studentTotalView;
    GridView teacherGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (redirectIfLoggedOut()) {
            return;
        }
        setContentView(2130903084);

        /*
         * Finish the activity immediately if there's no class information.
         */
        classInfo = (ClassesInfo) getIntent().getSerializableExtra(
                "TeacherManagerActivity.CLASS_INFO");
        if (classInfo == null) {
            finish();
            return;
        }

        initTitleViews();
    }

    private void initTitleViews() {
        setTitle(2131362222);
        showBackButton();

        classNameView = (TextView) findViewById(R.id.className);
        studentTotalView = (TextView) findViewById(R.id.studentTotal);
        teacherGrid = (GridView) findViewById(R.id.teacherGrid);

        classNameView.setText(ClassNameUtils.getClassName(classInfo));
        studentTotalView.setText(classInfo.getStudentTotal());

        // Sent only after the views are bound, because the handler writes to teacherGrid.
        loadTeachers();
    }

    private void loadTeachers() {
        // Requests the teachers for the class's id; the reply is parsed as ClassTeacherResponse.
        apiClient.startRequest(this, new FindTeachersByClass(classInfo.getId()),
                ClassTeacherResponse.class, teacherHandler, false);
    }

    private ActivityHandler teacherHandler = new ClassTeacherHandler(this, this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts: OK is passed on to this activity's caller, and the screen
        // closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
