/*
 * Runnable that sends one ApiRequest with a list of files attached, on whatever thread runs it.
 */
package com.zendavia.app.education.net;

import android.os.Handler;

import com.zendavia.app.education.net.request.ApiRequest;

import java.util.List;

class FileRequestTask implements Runnable {
	final ApiRequest request;
	final Class responseType;
	final Handler handler;
	final List files;
	final HttpRequestLauncher owner;

	FileRequestTask(HttpRequestLauncher owner, ApiRequest request, Class responseType, Handler handler, List files) {
		this.owner = owner;
		this.request = request;
		this.responseType = responseType;
		this.handler = handler;
		this.files = files;
	}

	@Override
	public void run() {
		// The activity is read from the launcher when this runs, not when the task was built, and
		// the last argument is always false here.
		request.send(owner.activity,responseType,handler,files,false);
	}
}
