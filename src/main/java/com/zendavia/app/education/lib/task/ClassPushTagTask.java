package com.zendavia.app.education.lib.task;

import android.os.AsyncTask;

import com.umeng.message.PushAgent;
import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.log.Logger;

/**
 * Subscribes this device to the push messages of the student's class: the class id becomes a push
 * tag. The push SDK's tag calls block on the network, so this runs off the UI thread.
 */
public class ClassPushTagTask extends AsyncTask<Void, Void, Void> {
    private final String classesId;

    public ClassPushTagTask(String classesId) {
        this.classesId = classesId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            PushAgent.getInstance(MyApplication.getInstance()).getTagManager().add(classesId);
        } catch (Exception e) {
            Logger.error("ClassPushTagTask", "add tag failed: " + e.getMessage());
        }
        return null;
    }
}
