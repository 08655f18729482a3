/*
 * Opens an attachment row when it is tapped. Image attachments open the image viewer with the URL
 * of every image in the adapter's list and the index of the tapped one. Other files are handed to
 * the system as a view intent on the server URL.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zendavia.app.education.lib.util.FileUtil;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;
import com.zendavia.app.education.ui.teacher.homework.ImageShowActivity;

import java.util.ArrayList;

class AttachmentOpenClickListener implements View.OnClickListener {
    final AttachmentAdapter owner;
    final int position;
    final TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo attachment;

    AttachmentOpenClickListener(AttachmentAdapter owner, int position, TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo attachment) {
        this.owner = owner;
        this.position = position;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View view) {
        // The type is read from the adapter's current list at the stored position, while the
        // non-image branch uses the attachment captured at bind time.
        if (FileUtil.isImage(owner.attachments.get(position).getDocType())) {
            ArrayList<String> urls = new ArrayList<>();
            int index = 0;
            int tmpIndex = 0;
            // index counts image entries only. For attachments [image A, doc, image B] with B
            // tapped, urls holds A and B and index is 1. Matching is by storage path, so if two
            // images share a path the last match wins.
            for (TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo img : owner.attachments) {
                if (FileUtil.isImage(img.getDocType())) {
                    urls.add(com.zendavia.app.education.net.ApiEndpoint.getServer() + img.getStoragePath());
                    if (owner.attachments.get(position).getStoragePath().equals(img.getStoragePath())) {
                        index = tmpIndex;
                    }

                    tmpIndex++;

                }
            }

            Intent intent = new Intent(owner.context, ImageShowActivity.class);
            intent.putStringArrayListExtra("image_urls", urls);
            intent.putExtra("image_index", index);

            // The title extra is added only when a non-empty title was set on the adapter.
            if (!StringUtils.isEmpty(owner.title)) {
                intent.putExtra("IMAGE_SHOW_TITLE", owner.title);
            }

            owner.context.startActivity(intent);
        } else {
            Uri uri = Uri.parse(com.zendavia.app.education.net.ApiEndpoint.getServer() + attachment.getStoragePath());
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            owner.context.startActivity(it);
        }

    }
}
