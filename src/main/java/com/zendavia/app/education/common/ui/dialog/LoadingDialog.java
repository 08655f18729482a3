/*
 * Progress dialog whose content is replaced with a custom layout when it is created. The
 * constructor decides whether outside touches and cancel requests close it.
 */
package com.zendavia.app.education.common.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.zendavia.app.education.R;

/**
 * 无限进度条显示的dialog
 */
public class LoadingDialog extends ProgressDialog {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which installs the stock ProgressDialog content that this
        // call then replaces.
        this.setContentView(R.layout.view_progress_view);
    }

    public LoadingDialog(Context context, boolean cancelOnTouchOutside, boolean isCancel) {
        super(context);
        this.setCanceledOnTouchOutside(cancelOnTouchOutside);
        this.setCancelable(isCancel);
    }
}
