/*
 * When the confirm button is pressed, reads both radio groups' checked labels from the builder and
 * hands them, first then second, to its StringPairCallback. It does not dismiss the dialog.
 */
package com.zendavia.app.education.common.ui.dialog;

import android.view.View;

class RadioConfirmListener implements View.OnClickListener {
    final RadioDialogBuilder builder;

    RadioConfirmListener(RadioDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        builder.callback.onSelected(builder.getSelections()[0], builder.getSelections()[1]);
    }
}
