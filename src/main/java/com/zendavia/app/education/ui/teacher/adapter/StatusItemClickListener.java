/*
 * Applies a pick from the appraise status popup. The chosen label goes onto the anchor button, and
 * its code from parseAppraiseStatus is stored as the local check of the row at the captured
 * position. Then the popup closes.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zendavia.app.education.common.ui.view.PopupHelper;

import java.util.List;

class StatusItemClickListener implements AdapterView.OnItemClickListener {
    final HomeworkCheckAdapter owner;
    final TextView anchor;
    final List options;
    final int position;
    final PopupHelper popup;

    StatusItemClickListener(HomeworkCheckAdapter owner, TextView anchor, List options, int position, PopupHelper popup) {
        this.owner = owner;
        this.anchor = anchor;
        this.options = options;
        this.position = position;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        this.anchor.setText((String) this.options.get(pos));
        // getLocalAppraiseStatuses reads this stored value later. The adapter is not refreshed, so
        // only the anchor text changes on screen now.
        this.owner.checkInfos.get(this.position).setAppraiseStatusLocalCheck(owner.parseAppraiseStatus((String) options.get(pos)));

        this.popup.dismiss();
    }
}
