package com.zendavia.app.education.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain Dialog built with an explicit theme; AlertDialogBuilder returns it.
 */
public class ThemeDialog extends Dialog {


    public ThemeDialog(Context context, int theme) {
        super(context, theme);
    }

}
