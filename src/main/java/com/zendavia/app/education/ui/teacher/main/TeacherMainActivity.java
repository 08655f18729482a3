/*
 * Hosts the teacher's three tabs and swaps one fragment into the shared frame as the radio buttons
 * change. The three fragments are created once and reused on every switch. A tag check skips
 * reselecting the tab already shown. On creation the Today's Work tab is checked, which shows its
 * fragment through the same listener. Pressing Back opens an exit confirmation dialog instead of
 * closing the screen.
 */
package com.zendavia.app.education.ui.teacher.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseTitleBarActivity;
import com.zendavia.app.education.common.ui.dialog.AlertDialogBuilder;
import com.zendavia.app.education.ui.student.main.StudentCentreFragment;

/**
 * 教师端主界面
 */
public class TeacherMainActivity extends BaseTitleBarActivity implements
        CompoundButton.OnCheckedChangeListener {

    /**
     * Created once in initFragments() and reused on every switch to the class management tab.
     */
    private ClassManagementFragment classManagementFragment;
    private TodayWorkFragment todayWorkFragment;
    private StudentCentreFragment studentCentreFragment;

    /**
     * Tag of the fragment now shown. It starts as null, so the first switch always replaces the
     * frame.
     */
    private String currentTag;

    private RadioButton todayWorkRadio;
    private RadioButton classManagementRadio;
    private RadioButton personalCentreRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_main);
        // The views and fragments are set up only when redirectIfLoggedOut() returns false.
        if (!redirectIfLoggedOut()) {
            initTitleViews();
        }
    }

    /**
     * 初始化标题及tab按钮
     */
    private void initTitleViews() {
        setTitle(R.string.title_today_work);
        todayWorkRadio = (RadioButton) findViewById(R.id.radio_today_work);
        classManagementRadio = (RadioButton) findViewById(R.id.radio_class_management);
        personalCentreRadio = (RadioButton) findViewById(R.id.radio_personal_centre);

        // The listeners must be attached before initFragments() checks a button, or that first
        // check would show no fragment.
        todayWorkRadio.setOnCheckedChangeListener(this);
        classManagementRadio.setOnCheckedChangeListener(this);
        personalCentreRadio.setOnCheckedChangeListener(this);

        initFragments();

    }

    /**
     * 初始化各tab的Fragment
     */
    private void initFragments() {
        // The fragments must exist before setChecked() below, because the check handler passes
        // them to switchFragment().
        classManagementFragment = new ClassManagementFragment();
        todayWorkFragment = new TodayWorkFragment();
        studentCentreFragment = new StudentCentreFragment();

        // Checking this button calls onCheckedChanged(), which shows the Today's Work fragment as
        // the first tab.
        todayWorkRadio.setChecked(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the previous button also fires this callback, so only the newly checked one
        // leads to a switch.
        if (isChecked) {
            switch (buttonView.getId()) {
            case R.id.radio_today_work:
                switchFragment(todayWorkFragment, "TAG_JRZY");
                break;
            case R.id.radio_class_management:
                switchFragment(classManagementFragment,
                        "TAG_BJGL");
                break;
            case R.id.radio_personal_centre:
                switchFragment(studentCentreFragment, "TAG_GRZX");
                break;
            }

        }
    }

    /**
     * 切换tab的Fragment
     */
    private void switchFragment(Fragment fragment, String tag) {
        // Reselecting the current tab does nothing. Otherwise the frame's content is replaced and
        // the new tag is stored.
        if (!tag.equals(currentTag)) {
            replaceFragment(R.id.fragmentFrame, fragment);
            currentTag = tag;
        }
    }

    /**
     * 退出确认
     */
    private void showExitDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(getString(R.string.dialog_title_exit));
        builder.setMessage(getString(R.string.dialog_message_exit));
        // The confirm button ends the whole process through ExitConfirmListener, while the cancel
        // button only dismisses the dialog.
        builder.setPositiveButton(getString(R.string.dialog_confirm), new ExitConfirmListener(
                this));
        builder.setNegativeButton(getString(R.string.dialog_cancel), new CancelDialogListener(this));
        builder.create().show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled;
        // Only the Back key's down event is captured and consumed, so each press opens one dialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            handled = true;
        } else {
            // Every other key event, including Back's up event, goes to the normal dispatch.
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }
}
