/*
 * Handles the result of the mark-all-read request: it shows a success toast and reloads both
 * message lists, so their read flags come from the server again.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

final class MessageCenterRequestHandler extends ActivityHandler{
	final MessageCenterActivity activity;

	MessageCenterRequestHandler(MessageCenterActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
    protected void handleResult(Message msg) {
       
       // The toast is shown before the null check, so it appears even when the tabs were never
       // built.
       MyApplication.getInstance().showToast(R.string.success_update_notices);
       // Both fields are null when onCreate redirected before building the tabs. Each onResume() override
       // shown reloads its first page.
       if(activity.classNoticeFragment != null && activity.personNoticeFragment != null){
           activity.classNoticeFragment.onResume();
           activity.personNoticeFragment.onResume();
       }
   }

}
