/*
 * Builds a themed alert dialog with up to two buttons from optional parts, collected through
 * chained setters that each return the builder. create() inflates one layout and fills the title,
 * buttons and messages from the stored fields. Every part left null is hidden with GONE, so the
 * layout collapses around what was set. Button clicks go through PositiveClickListener and
 * NegativeClickListener, which pass the dialog and the matching DialogInterface button constant to
 * the listener stored here.
 */
package com.zendavia.app.education.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zendavia.app.education.R;

public class AlertDialogBuilder {
    private Context context;
    private String title;
    private String message;
    private String subMessage;
    private String positiveText;
    private String negativeText;

    /**
     * These are package-private so the click handler classes can read them when a button is
     * pressed, not when create() runs. Setting a new listener later changes what an already wired
     * button calls, while its text stays as create() set it.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Resolves the label now from the builder's context; it is not looked up again when create()
     * runs.
     */
    public AlertDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        positiveText = (String) context.getText(resId);
        positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
        this.positiveText = positiveText;
        positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        negativeText = (String) context.getText(resId);
        negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
        this.negativeText = negativeText;
        negativeListener = listener;
        return this;
    }

    public ThemeDialog create() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call builds a new dialog and inflates a new layout, so one builder can produce
        // several dialogs with the same settings.
        final ThemeDialog dialog = new ThemeDialog(context, R.style.dialogInOut);
        View layout = layoutInflater.inflate(R.layout.view_popup_dialog, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置标题
        if (title != null) {
            ((TextView) layout.findViewById(R.id.title)).setText(title);
        } else {
            ((TextView) layout.findViewById(R.id.title)).setText(context.getString(R.string.tip_alert));
        }
        // 设置第一个按钮
        Button button = (Button) layout.findViewById(R.id.first_button);
        // A button appears only when its text is set. Text without a listener gives a visible
        // button with no click handler attached here.
        if (positiveText != null) {
            button.setText(positiveText);
            if (positiveListener != null) {

                button.setOnClickListener(new PositiveClickListener(this, dialog));
            }
        } else {
            button.setVisibility(View.GONE);
        }
        // 设置二个按钮
        Button button2 = (Button) layout.findViewById(R.id.secend_button);
        // Same rule as the first button: with no text it is hidden, and a click reaches
        // negativeListener with BUTTON_NEGATIVE.
        if (negativeText != null) {
            button2.setText(negativeText);
            if (negativeListener != null) {
                button2.setOnClickListener(new NegativeClickListener(this, dialog));
            }
        } else {
            button2.setVisibility(View.GONE);
        }
        // 设置内容
        if (message != null) {
            ((TextView) layout.findViewById(R.id.message)).setText(message);
        } else {
            ((TextView) layout.findViewById(R.id.message)).setVisibility(View.GONE);
        }
        // 设置子内容
        if (subMessage != null) {
            ((TextView) layout.findViewById(R.id.sub_message)).setText(subMessage);
        } else {
            ((TextView) layout.findViewById(R.id.sub_message)).setVisibility(View.GONE);
        }

        dialog.setContentView(layout);

        // Returned unshown; the caller must call show().
        return dialog;
    }


}
