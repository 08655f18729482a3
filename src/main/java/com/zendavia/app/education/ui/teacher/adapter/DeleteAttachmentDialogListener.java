/*
 * Positive-button handler for the delete confirmation. It removes the row at the captured position
 * from the adapter's list and refreshes the view, then sends the delete request for the id and
 * dismisses the dialog.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.DialogInterface;

class DeleteAttachmentDialogListener implements DialogInterface.OnClickListener {
    final AttachmentAdapter owner;
    final int position;
    final String id;

    DeleteAttachmentDialogListener(AttachmentAdapter owner, int position, String id) {
        this.owner = owner;
        this.position = position;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 本地文件删除
        owner.attachments.remove(position);
        owner.notifyDataSetChanged();

        owner.deleteAttachmentOnServer(id);

        dialogInterface.dismiss();
    }
}
