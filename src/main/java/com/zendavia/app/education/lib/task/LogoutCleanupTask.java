package com.zendavia.app.education.lib.task;

import android.os.AsyncTask;

import com.umeng.message.PushAgent;
import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.log.Logger;

/**
 * On logout, drops every push tag of this device (the class tag that ClassPushTagTask added), so
 * the next user gets no messages meant for this one. Runs off the UI thread.
 */
public class LogoutCleanupTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... params) {
        try {
            PushAgent.getInstance(MyApplication.getInstance()).getTagManager().reset();
        } catch (Exception e) {
            Logger.error("LogoutCleanupTask", "reset tags failed: " + e.getMessage());
        }
        return null;
    }
}
