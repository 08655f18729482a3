/*
 * Starts a download only when the network is available. Without a network it shows a toast, and
 * the callback is never called. Otherwise each call creates a fresh DownloadTask with its own
 * popup and starts it on the given URL.
 */
package com.zendavia.app.education.lib.download;

import android.content.Context;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.NetworkUtil;

public class Downloader {
	public void download(Context context, String url, DownloadCallback callback){
		if (!NetworkUtil.isNetworkAvailable(context)) {
			MyApplication.getInstance().showToast(R.string.msg_network_unavailable);
		} else {
			new DownloadTask(context, callback).start(url);
		}
	}

}
