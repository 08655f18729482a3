/*
 * Turns the download-list response into a file download. The relative url in the response is
 * joined to ApiEndpoint.getServer() and given to a new Downloader, which reports to the activity's
 * downloadCallback.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.net.Uri;
import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.download.Downloader;
import com.zendavia.app.education.net.response.DownloadStudentListResponse;

class DownloadStudentListHandler extends ActivityHandler {
    final StudentListActivity activity;

    DownloadStudentListHandler(StudentListActivity activity, BaseActivity b) {
        super(b);
        this.activity = activity;
    }

    @Override
    protected void handleResult(Message msg) {
        DownloadStudentListResponse response = (DownloadStudentListResponse) msg.obj;
        // The two parts are joined by plain concatenation, so the response url must start exactly
        // where the server string ends; the Uri round trip returns the same text.
        Uri link = Uri.parse(com.zendavia.app.education.net.ApiEndpoint.getServer()
                + response.getData().getUrl());

        Downloader d = new Downloader();
        d.download(activity, link.toString(), activity.downloadCallback);
    }
}
