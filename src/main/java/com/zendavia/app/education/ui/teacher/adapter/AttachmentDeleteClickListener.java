/*
 * Handles a tap on an attachment's delete icon. It captures the row position and attachment when
 * the row is bound and, on click, asks the adapter to show its confirmation dialog with that
 * attachment's id.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.view.View;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse;

class AttachmentDeleteClickListener implements View.OnClickListener {
    final AttachmentAdapter owner;
    final int position;
    final TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo attachment;

    AttachmentDeleteClickListener(AttachmentAdapter owner, int position, TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo attachment) {
        this.owner = owner;
        this.position = position;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View view) {
        owner.confirmDelete(position, attachment.getId());
    }
}
