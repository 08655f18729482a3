/*
 * Handles a choice in the image-source popup opened by AddImageClickListener. It reaches the
 * hosting BaseActivity through the upload adapter's context, which must therefore be a
 * BaseActivity.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.dialog.ListPopup;

class ImageSourceItemClickListener implements AdapterView.OnItemClickListener {
    final AddImageClickListener owner;
    final ListPopup popup;

    ImageSourceItemClickListener(AddImageClickListener owner, ListPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // Positions follow the image_source array order: 0 captures a photo, 1 picks from the
        // gallery and 2 picks a file, each with its own request number. Any other position does
        // nothing, but the popup still closes.
        switch (pos) {
            case 0:
                // 拍照
                ((BaseActivity) this.owner.owner.context).captureImage(3);
                break;
            case 1:
                // 相册
                ((BaseActivity) this.owner.owner.context).pickImageFromGallery(2);
                break;
            case 2:
                // 从文件夹选择
                ((BaseActivity) this.owner.owner.context).pickFile(1);
                break;
            default:
                break;
        }

        this.popup.dismiss();
    }
}
