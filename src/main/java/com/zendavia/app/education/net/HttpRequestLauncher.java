/*
 * Starts ApiRequest sends off the calling thread. Each startRequest overload may first show the
 * activity's loading dialog, then stores the activity in a field that the task objects read back.
 * It then wraps one of three Runnable tasks in a Thread named "http request" and passes that
 * Thread to ThreadManager's execute instead of starting it directly. The activity must be stored
 * before the task is handed off, because every task reads owner.activity rather than keeping its
 * own copy.
 */
package com.zendavia.app.education.net;

import android.os.Handler;

import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.ThreadManager;
import com.zendavia.app.education.net.request.ApiRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;

import java.io.File;
import java.util.List;

public class HttpRequestLauncher {

	/**
	 * Shared with the task classes, and each startRequest call overwrites it. A task that runs
	 * after a later call sees the newer activity.
	 */
	BaseActivity activity;

	public void startRequest(BaseActivity activity,ApiRequest request, Class<? extends BaseHttpResponse> response, Handler uiHandler, boolean showLoading) {
		if(showLoading){
			activity.loadingDialog.show();
		}
		this.activity = activity;
		// Plain sends pass null files and a false flag; the overloads below choose the
		// file-carrying and flagged tasks instead.
		Thread httpRequestThread = new Thread( new PlainRequestTask(this,request ,response,uiHandler));
		httpRequestThread.setName("http request");
		ThreadManager.getInstance().execute(httpRequestThread);
	}

	public void startRequest(BaseActivity activity, ApiRequest request, Class<? extends BaseHttpResponse> response, Handler uiHandler, boolean cancelable, List<File> files) {
		// 上传文件时总是显示加载框
		activity.loadingDialog.show();
		this.activity = activity;
		Thread httpRequestThread = new Thread(new FileRequestTask(this,  request, response, uiHandler, files));
		httpRequestThread.setName("http request");
		ThreadManager.getInstance().execute(httpRequestThread);
	}

	public void startRequest(BaseActivity activity,ApiRequest request, Class<? extends BaseHttpResponse> response, Handler uiHandler, boolean showLoading , boolean loadFail) {
		if(showLoading){
			activity.loadingDialog.show();
		}
		this.activity = activity;
		Thread httpRequestThread = new Thread( new FlaggedRequestTask(this,request ,response,uiHandler,loadFail));
		httpRequestThread.setName("http request");
		ThreadManager.getInstance().execute(httpRequestThread);
	}
}
