/*
 * Handler given to loadAllSubjects. After ActivityHandler has dismissed the loading dialog, it
 * casts the message object to AllSubjectsResponse and stores its data as the application's subject
 * list.
 */
package com.zendavia.app.education.common.ui.activity;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.net.response.AllSubjectsResponse;

public class SubjectsHandler extends ActivityHandler {

    public SubjectsHandler(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void handleResult(Message message) {
        AllSubjectsResponse response = (AllSubjectsResponse) message.obj;
        MyApplication.getInstance().setSubjects(response.getData());
    }

}
