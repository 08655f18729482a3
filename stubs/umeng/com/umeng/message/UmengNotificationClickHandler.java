// Stand-in for the Umeng push SDK's com.umeng.message.UmengNotificationClickHandler: the base
// that reacts to a click on a push notification.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
