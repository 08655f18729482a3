/*
 * ActivityHandler calls handleResult with the reply message. handleResult ignores the message
 * contents and opens EmailUpdateResultActivity for a result with request code 291, so the answer
 * comes back to the referenced activity's onActivityResult.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import android.content.Intent;
import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

/**
 * 邮箱修改前登录密码的校验：通过后填写新邮箱，结果码291时关闭修改页
 */
class EmailUpdateCheckHandler extends ActivityHandler {

    EmailUpdateCheckHandler(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void handleResult(Message msg) {
        BaseActivity activity = activityRef.get();
        activity.startActivityForResult(new Intent(activity, EmailUpdateResultActivity.class), 291);
    }
}
