/*
 * Holds the whole state of one download and is shared by its thread, handler and cancel listener.
 * The thread writes the byte counts, progress and target file; the handler reads them to update
 * the popup and call the callback; the listener sets cancelled. start shows the popup and launches
 * the thread only when the SD card is available; otherwise it shows a toast and nothing more
 * happens.
 */
package com.zendavia.app.education.lib.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.dialog.LoadingPopup;
import com.zendavia.app.education.lib.image.StorageDirs;

import java.io.File;

public class DownloadTask {
	int progress;
	String url;
	@SuppressLint("HandlerLeak")
	Handler handler = new DownloadHandler(this);
	int readCount;
	int downloadedBytes = 0;
	int totalLength;
	DownloadThread thread;
	File file;
	boolean cancelled = false;
	DownloadCallback callback;
	LoadingPopup dialog;
	
	public DownloadTask(Context context, DownloadCallback callback){
		dialog = new LoadingPopup(context);
		this.callback = callback;
	}
	
	public void start(String url){
		this.url = url;
		if(StorageDirs.isSdCardAvailable()){
			dialog.setCancelListener(new DownloadCancelListener(this));
			dialog.show();
			startThread();
		}else{
			MyApplication.getInstance().showToast("请先插入sd卡");
		}
	}

	private void startThread() {
		thread = new DownloadThread(this);
		thread.start();
	}
}
