/*
 * Closes the conversation screen with RESULT_OK, the same result onBackPressed sets. The title-bar
 * back button and the system back key therefore report the same result to the activity that
 * started this screen.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.app.Activity;
import android.view.View;

final class MessagePersonBackListener implements View.OnClickListener {
    final MessagePersonDetailsActvity activity;

    MessagePersonBackListener(MessagePersonDetailsActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
