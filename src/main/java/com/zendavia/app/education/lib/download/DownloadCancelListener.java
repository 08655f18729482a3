/*
 * When the progress popup is cancelled, this asks a still-running download thread to stop and sets
 * the task's cancelled flag, which the read loop checks after each chunk.
 */
package com.zendavia.app.education.lib.download;

class DownloadCancelListener implements com.zendavia.app.education.common.ui.dialog.CancelListener {
	final DownloadTask task;
	
	DownloadCancelListener(DownloadTask task){
		this.task = task;
	}

	@Override
	public void onCancel() {
		if (task.thread.isAlive()) {
			task.thread.setStopped(true);
		}
		task.cancelled = true;
	}
}
