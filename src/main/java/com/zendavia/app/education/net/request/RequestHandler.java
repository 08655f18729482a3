/*
 * Handles failed requests on the thread of its Looper: it logs msg.obj, dismisses the loading
 * dialog of the activity that ApiRequest.send stored, and shows the text as a toast.
 */
package com.zendavia.app.education.net.request;

import android.os.Handler;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.log.Logger;

final class RequestHandler extends Handler {

    final ApiRequest request;

    RequestHandler(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // send sets msg.obj on every failure path before posting here.
        String tip = msg.obj.toString();
        Logger.error(ApiRequest.TAG, "doRequest: " + tip);
        request.activity.loadingDialog.dismiss();
        MyApplication.getInstance().showToast(tip);
    }
}
