/*
 * Handles notification clicks from the push library. A custom-action click opens SplashActivity in
 * a new task, whatever the message contains.
 */
package com.zendavia.app.education;

import android.content.Context;
import android.content.Intent;

import com.zendavia.app.education.ui.normal.SplashActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟消息点击
 */
class PushClickHandler extends UmengNotificationClickHandler {
  final MyApplication application;

  PushClickHandler(MyApplication application) {
    this.application = application;
  }

  @Override
  public void dealWithCustomAction(Context context, UMessage uMessage) {
    Intent i = new Intent(context, SplashActivity.class);
    // NEW_TASK is needed because the click context may not be an Activity. setFlags also replaces
    // any flags set earlier.
    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(i);
  }
}
