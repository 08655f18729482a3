/*
 * Message handler that holds its activity only weakly, so a queued message does not keep a
 * destroyed activity alive. On each message it dismisses the activity's loading dialog and then
 * passes the message to the subclass's handleResult.
 */
package com.zendavia.app.education.common.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class ActivityHandler extends Handler {
    protected final WeakReference<BaseActivity> activityRef;

    public ActivityHandler(BaseActivity activity) {
        activityRef = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        // If the activity has already been collected, the message is dropped silently and
        // handleResult is not called.
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }

            handleResult(message);
        }
    }

    protected abstract void handleResult(Message message);

}
