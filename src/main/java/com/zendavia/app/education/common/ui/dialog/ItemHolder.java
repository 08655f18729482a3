/*
 * Caches a row's TextView so StringListAdapter can reuse inflated rows without looking the view up
 * again; it also keeps a reference to the adapter.
 */
package com.zendavia.app.education.common.ui.dialog;

import android.widget.TextView;

class ItemHolder{
    private TextView textView;

    final StringListAdapter adapter;

    ItemHolder(StringListAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
