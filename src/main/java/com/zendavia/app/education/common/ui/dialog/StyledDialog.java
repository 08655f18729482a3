package com.zendavia.app.education.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain Dialog built with an explicit theme; RadioDialogBuilder returns it.
 */
public class StyledDialog extends Dialog {
    public StyledDialog(Context context, int theme) {
        super(context, theme);
    }
}
