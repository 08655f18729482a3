/*
 * Closes the owning activity's popup on any click, reading activity.popupWindow at click time, so
 * that field must be set before the first click.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.view.View;
import android.view.View.OnClickListener;

class DismissPopupClickListener implements OnClickListener{
    final BaseInformationUpdateActivity activity;

    DismissPopupClickListener(BaseInformationUpdateActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View paramView) {
        activity.popupWindow.dismiss();
    }

}
