/*
 * Checks a drawn pattern against the saved gesture lock. A match opens the role's main screen
 * through CreateGesturePasswordActivity.openMainScreen, and a miss counts toward MAX_TRIES.
 * Running out of tries and tapping the forget view both go through backToLogin.
 */
package com.zendavia.app.education.ui.normal.gesture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.view.LockPatternView;
import com.zendavia.app.education.common.ui.view.LockPatternView.Cell;
import com.zendavia.app.education.lib.util.PreferenceUtil;
import com.zendavia.app.education.ui.normal.LoginActivity;

import java.util.List;

/**
 * 手势密码解锁：正确进入当前角色的主页；错误5次或忘记手势密码时清除保存的账号和手势，回到登录页
 */
public class UnlockGesturePasswordActivity extends BaseActivity implements
        LockPatternView.OnPatternListener, View.OnClickListener {

    private static final int MAX_TRIES = 5;

    private TextView failTipText;
    /**
     * This counts misses in this activity instance only, starting at 0 each time the activity is
     * created.
     */
    private int failedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!redirectIfLoggedOut()) {
            setContentView(R.layout.gesturepassword_unlock);
            failTipText = (TextView) findViewById(R.id.gesturepwd_unlock_failtip);
            ((LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview))
                    .setOnPatternListener(this);
            findViewById(R.id.gesturepwd_unlock_forget).setOnClickListener(this);
        }
    }

    @Override
    public void onPatternDetected(List<Cell> pattern) {
        if (MyApplication.getInstance().getGestureLock().checkPattern(pattern)) {
            CreateGesturePasswordActivity.openMainScreen(this);
        } else if (++failedCount < MAX_TRIES) {
            failTipText.setText("密码错误，还可以再输入" + (MAX_TRIES - failedCount) + "次");
            failTipText.setVisibility(View.VISIBLE);
        } else {
            MyApplication.getInstance().showToast("手势密码已失效，请重新登录");
            backToLogin();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the forget view is registered with this listener, so any click here means the user
        // has forgotten the pattern.
        backToLogin();
    }

    /**
     * 清除保存的账号和手势密码，回到登录页
     */
    private void backToLogin() {
        // The gesture and the stored login are cleared before LoginActivity starts, so it starts
        // with no saved name, password or user info under these keys.
        MyApplication.getInstance().getGestureLock().clear();
        MyApplication.getInstance().setUserInfo(null);
        PreferenceUtil.remove(this, "LOGIN_USER_NAME");
        PreferenceUtil.remove(this, "LOGIN_USER_PWD");
        PreferenceUtil.remove(this, "LOGIN_USER_INFO");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
