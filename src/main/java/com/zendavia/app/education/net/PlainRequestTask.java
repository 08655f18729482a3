package com.zendavia.app.education.net;

import android.os.Handler;

import com.zendavia.app.education.net.request.ApiRequest;

/**
 * Sends the request with no file list and the last send argument set to false.
 */
class PlainRequestTask implements Runnable{
	final ApiRequest request;
	final Class responseType;
	final Handler handler;
	final HttpRequestLauncher owner;


	PlainRequestTask(HttpRequestLauncher owner,ApiRequest request,Class responseType, Handler handler) {
		this.owner = owner;
		this.request = request;
		this.responseType = responseType;
		this.handler = handler;
	}

	@Override
	public void run() {
		request.send(owner.activity,responseType,handler,null,false);
	}
}
