/*
 * Handles taps on the add-image control of an upload adapter. With fewer than nine entries in the
 * adapter's files it opens a popup listing image sources, whose item listener starts the capture
 * or pick. At nine or more it only shows a toast.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.view.View;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.dialog.ListPopup;

class AddImageClickListener implements View.OnClickListener {
    final UploadFileAdapter owner;

    AddImageClickListener(UploadFileAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        if (this.owner.files.size() >= 9) {
            MyApplication.getInstance().showToast(R.string.images_reach_max_quantity);
        } else {
            ListPopup popup = new ListPopup(this.owner.context, R.string.select_image_source, R.array.image_source);
            popup.setCurrentView(view);
            popup.setOnItemClickListener(new ImageSourceItemClickListener(this, popup));
            popup.show();
        }

    }
}
