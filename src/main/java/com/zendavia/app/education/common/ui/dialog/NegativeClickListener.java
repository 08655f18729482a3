package com.zendavia.app.education.common.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final AlertDialogBuilder builder;
    final ThemeDialog dialog;

    NegativeClickListener(AlertDialogBuilder builder, ThemeDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is not dismissed here; that is left to the listener.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
