/*
 * Click listener that finishes the activity it was given; showBackButton attaches it to the title
 * bar's left button.
 */
package com.zendavia.app.education.common.ui.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final BaseTitleBarActivity activity;

    FinishOnClickListener(BaseTitleBarActivity baseTitleBarActivity) {
        activity = baseTitleBarActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
