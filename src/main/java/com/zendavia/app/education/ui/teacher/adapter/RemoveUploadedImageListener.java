/*
 * Removes an entry from an upload adapter's file list when its remove control is tapped.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.view.View;

class RemoveUploadedImageListener implements View.OnClickListener {
    final UploadFileAdapter owner;
    final int position;

    RemoveUploadedImageListener(UploadFileAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The file index is position minus one, so adapter position 1 removes files[0]. Its small
        // bitmap, if any, is recycled before removal, and the adapter then refreshes.
        if (owner.files.get(position - 1).getSmallBitmap() != null) owner.files.get(position - 1).getSmallBitmap().recycle();
        owner.files.remove(position - 1);
        owner.notifyDataSetChanged();

    }
}
