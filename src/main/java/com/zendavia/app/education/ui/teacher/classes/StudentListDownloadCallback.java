package com.zendavia.app.education.ui.teacher.classes;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.lib.download.DownloadCallback;

import java.io.File;

/**
 * Reports where the downloaded student list was saved. A failure is already reported by the
 * downloader.
 */
class StudentListDownloadCallback implements DownloadCallback {
	final StudentListActivity activity;

	StudentListDownloadCallback(StudentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(File file) {
		MyApplication.getInstance().showToast("学生名单已保存：" + file.getAbsolutePath());
	}

	@Override
	public void onFailure() {
	}
}
