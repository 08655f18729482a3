/*
 * Shows a full-screen loading overlay with a progress bar and a cancel button, held in a
 * PopupWindow that wraps this LinearLayout. The constructor inflates the layout, wires the cancel
 * button to CancelClickListener, then builds the popup. Callers may set a CancelListener and an
 * anchor before show(), and can push progress values while it is showing.
 */
package com.zendavia.app.education.common.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zendavia.app.education.R;

public class LoadingPopup extends LinearLayout {

    private PopupWindow popupWindow;

    private ProgressBar progressBar;

    private Button cancelButton;

    private View anchorView;

    private Context context;

    /**
     * Package-private so CancelClickListener reads it at click time; when it is null, the cancel
     * button only dismisses.
     */
    CancelListener cancelListener;


    public LoadingPopup(Context context) {
        super(context);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_loading_popupwindow, this);

        progressBar = (ProgressBar) findViewById(R.id.popup_progressBar);

        cancelButton = (Button) findViewById(R.id.popup_userinfo_button_cancel);

        // The button works as soon as the popup is constructed, even before a cancel listener is
        // set.
        cancelButton.setOnClickListener(new CancelClickListener(this));

        initPopup();
    }

    /**
     * Forwards straight to the progress bar, so the value is measured against that bar's own
     * maximum.
     */
    public void setProgress(int value) {
        progressBar.setProgress(value);
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCurrentView(View view) {
        anchorView = view;
    }

    /**
     * With no anchor set, the context must be an Activity, since its window's view
     * becomes the anchor.
     */
    public void show() {
        if (anchorView != null)
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        else
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void initPopup() {
        popupWindow = new PopupWindow(this, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        // Outside touches are turned off here, while ListPopup turns them on.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Fully transparent background, so only the inflated layout shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }
}
