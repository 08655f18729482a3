/*
 * onCreate attaches this activity to a LockPatternView, which then hands over each finished
 * drawing through onPatternDetected. firstPattern is the only state kept between drawings: null
 * means the first drawing is awaited, and a value means the confirmation is awaited.
 */
package com.zendavia.app.education.ui.normal.gesture;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.view.LockPatternView;
import com.zendavia.app.education.common.ui.view.LockPatternView.Cell;
import com.zendavia.app.education.ui.student.main.StudentMainActivity;
import com.zendavia.app.education.ui.teacher.main.TeacherMainActivity;

import java.util.List;

/**
 * 设置手势密码：绘制一次，再绘制一次确认，保存后进入当前角色的主页
 */
public class CreateGesturePasswordActivity extends BaseTitleBarActivity implements
        LockPatternView.OnPatternListener {

    private TextView tipText;
    private List<Cell> firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When redirectIfLoggedOut returns true, no layout is set and tipText stays null.
        if (!redirectIfLoggedOut()) {
            setContentView(R.layout.gesturepassword_create);
            setTitleText("设置手势密码");
            tipText = (TextView) findViewById(R.id.gesturepwd_create_text);
            ((LockPatternView) findViewById(R.id.gesturepwd_create_lockview))
                    .setOnPatternListener(this);
        }
    }

    @Override
    public void onPatternDetected(List<Cell> pattern) {
        // Short drawings are rejected before firstPattern is touched, so a confirmation already in
        // progress survives them. For example, 3 cells drawn after a valid first drawing still
        // leave the confirmation pending.
        if (pattern.size() < 4) {
            tipText.setText("至少连接4个点，请重新绘制");
        } else if (firstPattern == null) {
            firstPattern = pattern;
            tipText.setText("请再次绘制解锁图案");
        } else if (!firstPattern.equals(pattern)) {
            firstPattern = null;
            tipText.setText("与上次绘制不一致，请重新绘制");
        } else {
            MyApplication.getInstance().getGestureLock().saveLockPattern(pattern);
            MyApplication.getInstance().showToast("手势密码设置成功");
            openMainScreen(this);
        }
    }

    /**
     * 老师进入老师主页，其他用户进入学生主页
     */
    static void openMainScreen(BaseActivity activity) {
        Intent intent = new Intent(activity, MyApplication.getInstance().isStudent()
                ? StudentMainActivity.class : TeacherMainActivity.class);
        // isStudent true opens StudentMainActivity and any other user gets TeacherMainActivity.
        // CLEAR_TOP together with SINGLE_TOP reuses a main screen already in the task and delivers
        // the intent to it instead of recreating it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
