/*
 * Receives the teacher's classes for EnterClassActivity and stores them on the application
 * singleton. It then reads them back into activity.existingClasses and builds the title views.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;

class EnterClassLoadHandler extends ActivityHandler {
	final EnterClassActivity activity;
	EnterClassLoadHandler(EnterClassActivity activity, BaseActivity baseActivity) { super(baseActivity); this.activity = activity; }

    @Override
    protected void handleResult(Message msg) {
        
        AllClassesByTeacherResponse res = (AllClassesByTeacherResponse) msg.obj;
        MyApplication.getInstance().setTeacherClasses(res.getData());
        // The activity holds whatever the singleton's getTeacherClasses returns, not res.getData
        // directly.
        activity.existingClasses = MyApplication.getInstance().getTeacherClasses();
        // initTitleViews runs only after existingClasses has been set.
        activity.initTitleViews();
    }
}
