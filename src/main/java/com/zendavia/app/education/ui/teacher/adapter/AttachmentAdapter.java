/*
 * Lists homework attachments. Image types show only an image badge, and other types show the
 * attachment name on a generic background. Each row gets an open listener and, when editable, a
 * delete listener. Delete goes through confirmDelete, whose positive button removes the row
 * locally and then calls deleteAttachmentOnServer. The response to that request is delivered to
 * the handler passed to the constructor. The context must be a BaseActivity for the server call to
 * work.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.common.ui.dialog.AlertDialogBuilder;
import com.zendavia.app.education.lib.util.FileUtil;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.request.DeleteAttachmentRequest;
import com.zendavia.app.education.net.response.BaseHttpResponse;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse;

import java.util.List;

public class AttachmentAdapter extends BaseAdapter {
    Context context;
    List<TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo> attachments;
    /**
     * When false, rows hide the delete icon and bind no delete listener.
     */
    private boolean editable;
    private Handler handler;
    /**
     * Optional title handed to the image viewer; set it via setTitle before rows are clicked.
     */
    String title;

    public AttachmentAdapter(Context context, List<TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo> attachments, boolean editable, Handler handler) {
        this.context = context;
        this.attachments = attachments;
        this.editable = editable;
        this.handler = handler;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getCount() {
        // Returns 0 when ListUtils.isEmpty reports the list empty, which keeps getItem and getView
        // from indexing into it.
        return ListUtils.isEmpty(attachments) ? 0 : attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AttachmentViewHolder holder;

        // Views are inflated once per recycled row and their children cached in the holder tag;
        // later calls reuse them instead of calling findViewById again.
        if (convertView == null) {
            holder = new AttachmentViewHolder(this);
            convertView = View.inflate(context, R.layout.adapter_attachment, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_image_view);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_attachment_icon);
            holder.typeBackground = (RelativeLayout) convertView.findViewById(R.id.rl_attachment_type_bg);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_attachment_name);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_attachment_delete_icon);
            convertView.setTag(holder);
        } else {
            holder = (AttachmentViewHolder) convertView.getTag();
        }

        // 图片所在容器隐藏
        holder.container.setVisibility(View.GONE);

        TeacherHomeworkResponse.TeacherHomeworkBack.AttachmentInfo attachment = attachments.get(position);

        // 图标
        holder.icon.setVisibility(View.GONE);

        // 文件名
        holder.typeBackground.setVisibility(View.VISIBLE);
        // Image attachments show only the image badge background with the name hidden; other types
        // show the generic background plus the attachment name.
        if (FileUtil.isImage(attachment.getDocType())) {
            holder.typeBackground.setBackgroundResource(R.drawable.image_icon2);
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.typeBackground.setBackgroundResource(R.drawable.attachment_type_bg);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(attachment.getAttachmentName());
        }

        // 删除按钮
        if (editable) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            // A new listener is bound on every bind, so a recycled view always carries the current
            // position and attachment rather than those of the row it showed before.
            holder.deleteIcon.setOnClickListener(new AttachmentDeleteClickListener(this, position, attachment));
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }

        // 打开文件
        convertView.setOnClickListener(new AttachmentOpenClickListener(this, position, attachment));

        return convertView;
    }

    /**
     * 删除
     */
    final void confirmDelete(int position, String id) {
        // The positive button deletes locally and then on the server; the negative button only
        // dismisses the dialog.
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setPositiveButton(R.string.common_delete, new DeleteAttachmentDialogListener(this, position, id));
        builder.setNegativeButton(R.string.common_cancel, new CancelDialogListener(this));
        builder.setMessage(context.getString(R.string.delete_attachment_confirm));
        builder.create().show();
    }

    /**
     * 删除服务器上存在的附件
     */
    final void deleteAttachmentOnServer(String attachId) {
        ((BaseActivity) context).apiClient.startRequest((BaseActivity) context, new DeleteAttachmentRequest(attachId), BaseHttpResponse.class, handler, true);
    }


}
