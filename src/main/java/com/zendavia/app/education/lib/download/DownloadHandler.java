/*
 * Turns the download thread's message codes into UI effects on the looper of the thread that built
 * the task. Code 1 copies the task's progress into the popup; code 2 reports success and code 3
 * reports failure. For both outcomes it clears the thread's running flag, shows a toast, calls the
 * optional callback and then dismisses the popup. Any other code does nothing.
 */
package com.zendavia.app.education.lib.download;

import android.os.Handler;
import android.os.Message;

import com.zendavia.app.education.MyApplication;

class DownloadHandler extends Handler {
	final DownloadTask task;
	
	DownloadHandler(DownloadTask task){
		this.task = task;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				task.dialog.setProgress(task.progress);
				break;
			case 2:
				if (task.thread.isAlive()) {
					task.thread.setStopped(true);
				}
				MyApplication.getInstance().showToast("下载成功！文件位置:SD卡/acme/education/download/");
				if(task.callback!=null){
					task.callback.onSuccess(task.file);
				}
				task.dialog.dismiss();
				break;
			case 3:
				if (task.thread.isAlive()) {
					task.thread.setStopped(true);
				}
				MyApplication.getInstance().showToast("下载失败");
				if(task.callback!=null){
					task.callback.onFailure();
				}
				task.dialog.dismiss();
				break;
		}
	}
	
}
