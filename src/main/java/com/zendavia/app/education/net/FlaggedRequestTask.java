/*
 * Runnable that sends one ApiRequest without files, passing on the boolean that
 * HttpRequestLauncher gave it.
 */
package com.zendavia.app.education.net;

import android.os.Handler;

import com.zendavia.app.education.net.request.ApiRequest;

class FlaggedRequestTask implements Runnable{
	final ApiRequest request;
	final Class responseType;
	final Handler handler;
	final boolean flag;
	final HttpRequestLauncher owner;


	FlaggedRequestTask(HttpRequestLauncher owner,ApiRequest request,Class responseType, Handler handler,boolean flag) {
		this.owner = owner;
		this.request = request;
		this.responseType = responseType;
		this.handler = handler;
		this.flag = flag;
	}

	@Override
	public void run() {
		// Null means no files, and flag is the loadFail value the launcher received; the activity
		// is read from the launcher only when this runs.
		request.send(owner.activity,responseType,handler,null, flag);
	}
}
