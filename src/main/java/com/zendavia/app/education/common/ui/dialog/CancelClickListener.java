/*
 * Handles the loading popup's cancel button. It notifies the popup's cancel listener when one is
 * set, then dismisses the popup either way.
 */
package com.zendavia.app.education.common.ui.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final LoadingPopup loadingPopup;

    CancelClickListener(LoadingPopup loadingPopup) {
        this.loadingPopup = loadingPopup;
    }

    @Override
    public void onClick(View view) {
        if (loadingPopup.cancelListener != null)
            loadingPopup.cancelListener.onCancel();
        loadingPopup.dismiss();
    }
}
