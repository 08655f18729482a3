/*
 * Handles the buttons of the mandatory-update dialog. Every choice finishes the splash activity,
 * and any status other than 5 first shows a toast explaining why the app closes.
 */
package com.zendavia.app.education.ui.normal;

import com.zendavia.app.education.MyApplication;
import com.umeng.update.UmengDialogButtonListener;

class ForcedUpdateDialogListener implements UmengDialogButtonListener {

	final SplashActivity activity;

	ForcedUpdateDialogListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int dialogClickStatus) {
		switch (dialogClickStatus) {
		case 5:
			activity.finish();
			break;
		default:
			MyApplication.getInstance().showToast("非常抱歉，您必须更新后才能继续使用");
			activity.finish();
			break;
		}
	}

}
