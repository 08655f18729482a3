/*
 * Acts on the status returned by an update check. Status 0 opens the update dialog on the
 * fragment's activity with the returned info. Statuses 1, 2 and 3 each show a different
 * string-resource toast, and any other status does nothing.
 */
package com.zendavia.app.education.ui.student.main;

import com.zendavia.app.education.MyApplication;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class StudentCentreUpdateListener implements UmengUpdateListener {
    final StudentCentreFragment fragment;

    StudentCentreUpdateListener(StudentCentreFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0:
            UmengUpdateAgent.showUpdateDialog(fragment.activity, updateInfo);
			break;
		case 1:
            MyApplication.getInstance().showToast(2131362138);
			break;
		case 2:
            MyApplication.getInstance().showToast(2131362168);
			break;
		case 3:
            MyApplication.getInstance().showToast(2131362166);
			break;
		}
	}
}
