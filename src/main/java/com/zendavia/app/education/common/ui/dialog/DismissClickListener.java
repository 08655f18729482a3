/*
 * Click handler that dismisses its ListPopup; ListPopup attaches it to the overlay behind its
 * list.
 */
package com.zendavia.app.education.common.ui.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ListPopup popupList;

    DismissClickListener(ListPopup popupList) {
        this.popupList = popupList;
    }

    @Override
    public void onClick(View view) {
        popupList.dismiss();
    }
}
