/*
 * Closes the owning activity's popup on every key event, whether down or up and for any key.
 * Returning false leaves the event unconsumed, so the list's own key handling still runs.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class DismissPopupKeyListener implements OnKeyListener {
    final BaseInformationUpdateActivity activity;

    DismissPopupKeyListener(BaseInformationUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        activity.popupWindow.dismiss();
        return false;
    }

}
