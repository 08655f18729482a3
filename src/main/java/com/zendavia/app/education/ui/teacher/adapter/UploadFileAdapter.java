/*
 * Shows an add slot followed by picked attachments in a grid-like list, and builds
 * UploadFileEntity items from gallery URIs, the camera file or plain files. Position 0 is always
 * the add slot and position n shows files[n-1], so getCount is the file count plus one. Images are
 * decoded, reduced to a thumbnail and recompressed into the image directory. Plain files are
 * checked for size and extension. The caller adds the returned entity to its list and passes the
 * list back through setFiles.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.entity.UploadFileEntity;
import com.zendavia.app.education.lib.image.StorageDirs;
import com.zendavia.app.education.lib.util.FileUtil;
import com.zendavia.app.education.lib.util.ImageUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.lib.util.UriUtils;

import java.io.File;
import java.util.List;

public class UploadFileAdapter extends BaseAdapter {
    Context context;
    List<UploadFileEntity> files;
    private boolean editable;
    /**
     * One shared instance serves every row's container. The container is visible only on the add
     * slot, so in practice only that slot reacts.
     */
    private View.OnClickListener clickListener = new AddImageClickListener(this);

    public UploadFileAdapter(Context context, List<UploadFileEntity> files, boolean editable) {
        this.context = context;
        this.files = files;
        this.editable = editable;
    }
    
    /**
     * Replaces the list and refreshes, so the add slot and items are rebuilt from the new list.
     */
    public void setFiles(List<UploadFileEntity> files) {
        this.files = files;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty or null list still yields one row, the add slot. Three files give four rows.
        if (ListUtils.isEmpty(files)) {
            return 1;
        } else {
            return files.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UploadImageViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new UploadImageViewHolder(this);
            convertView = View.inflate(context, R.layout.list_item_upload_image, null);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.icon_delete);
            viewHolder.labelContainer = (RelativeLayout) convertView.findViewById(R.id.isReadCon);
            viewHolder.labelView = (TextView) convertView.findViewById(R.id.isReadedTxt);
            viewHolder.badgeIcon = (ImageView) convertView.findViewById(R.id.icon_badge);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UploadImageViewHolder) convertView.getTag();
        }

        // 根据位置绑定Item项
        if (position == 0) {
            bindAddItem(viewHolder);
        } else {
            // Subtracting one skips the add slot. Position 2, for example, shows files.get(1).
            UploadFileEntity file = files.get(position - 1);
            if (file.isFile()) {
                bindFileItem(viewHolder, file);
            } else {
                bindImageItem(viewHolder, file);
            }
        }
        // Every bind sets both listeners, so a recycled row never keeps another position's
        // handlers. The remove listener gets the adapter position, which includes the add slot
        // offset.
        viewHolder.container.setOnClickListener(clickListener);
        viewHolder.badgeIcon.setOnClickListener(new RemoveUploadedImageListener(this, position));
        return convertView;
    }

    /**
     * When not editable, the add slot shows an empty-content image instead of the add icon. Its
     * container click listener is still attached.
     */
    private void bindAddItem(UploadImageViewHolder viewHolder) {
        viewHolder.container.setVisibility(View.VISIBLE);
        viewHolder.deleteIcon.setVisibility(View.GONE);
        viewHolder.badgeIcon.setVisibility(View.GONE);
        viewHolder.labelContainer.setVisibility(View.GONE);
        if (editable) {
            viewHolder.imageView.setImageResource(R.drawable.ic_add);
        } else {
            viewHolder.imageView.setImageResource(R.drawable.ic_content_no);
        }
    }

    /**
     * Plain files show only their title label and the remove badge, without a thumbnail.
     */
    private void bindFileItem(UploadImageViewHolder viewHolder, UploadFileEntity file) {
        viewHolder.container.setVisibility(View.GONE);
        viewHolder.deleteIcon.setVisibility(View.GONE);
        viewHolder.labelContainer.setVisibility(View.VISIBLE);
        viewHolder.badgeIcon.setVisibility(View.VISIBLE);
        viewHolder.labelView.setText(file.getTitle());
    }

    /**
     * Images show their thumbnail in the delete-icon view. The label container is INVISIBLE rather
     * than GONE, so it keeps its space.
     */
    private void bindImageItem(UploadImageViewHolder viewHolder, UploadFileEntity file) {
        viewHolder.container.setVisibility(View.GONE);
        viewHolder.deleteIcon.setVisibility(View.VISIBLE);
        viewHolder.labelContainer.setVisibility(View.INVISIBLE);
        viewHolder.badgeIcon.setVisibility(View.VISIBLE);
        viewHolder.deleteIcon.setImageBitmap(file.getSmallBitmap());
    }
    
    /**
     * Returns null when the URI cannot be resolved to a local path. Otherwise the picked file is
     * copied and left in place.
     */
    public UploadFileEntity createFromUri(Uri uri ) {
        String path = UriUtils.getPath(context, uri);
        if (StringUtils.isEmpty(path)) {
            return null;
        } else {
            return createFromPath(path, false);
        }
    }
    
    /**
     * The camera writes to a fixed temp file in the image directory, which is removed after it is
     * copied, so a later capture can reuse the name.
     */
    public UploadFileEntity createFromCamera() {
        return createFromPath(StorageDirs.getImageDir() + "tmp_camera.jpg", true);
    }
    
    /**
     * Returns null and shows a toast when the source cannot be decoded as a bitmap. Otherwise it
     * returns a non-file entity whose title is a fresh unique .jpg name and whose path is the
     * compressed copy in the image directory.
     */
    private UploadFileEntity createFromPath(String path, boolean deleteFile) {
        String picName = StringUtils.uniqueName() + ".jpg";
        String newPath = StorageDirs.getImageDir() + picName;
        UploadFileEntity entity = new UploadFileEntity();
        entity.setFile(false);
        entity.setTitle(picName);
        
        // Decoding the full image here both validates the source and supplies the thumbnail. A
        // null result means the path is not a readable image.
        Bitmap bigBitmap = BitmapFactory.decodeFile(path); 
        if (bigBitmap == null) {
            MyApplication.getInstance().showToast("图片异常，请选择其他图片");
            entity = null;
        } else {
            Bitmap smallBitmap = ThumbnailUtils.extractThumbnail(bigBitmap, 100,
                    100);
            // The full-size bitmap is recycled once the 100x100 thumbnail exists, so only the
            // small one stays in memory with the entity.
            bigBitmap.recycle();
            entity.setSmallBitmap(smallBitmap);
            // The upload uses the compressed copy at newPath, not the original path.
            ImageUtils.compressImage(path, newPath, 640);
            entity.setPath(newPath);
            if (deleteFile) {
                FileUtil.deleteFile(path);
            }
        }
        return entity;
    }
    
    /**
     * Accepts a file only when it is no larger than 10 * 1024 * 1024 = 10485760 bytes and has a
     * supported extension. Otherwise it shows a toast and returns null.
     */
    public UploadFileEntity createFromFile(Uri uri) {
        // 最大文件10M
        File file = new File(uri.getPath());
        if (file.length() > 10 * 1024 * 1024) {
            MyApplication.getInstance().showToast(R.string.teacher_upload_file_not_exceed);
            return null;
        }
        // 判断文件格式
        String[] parts = uri.getPath().split("\\.");
        // The extension is the text after the last dot. "/x/notes.final.pdf" splits into three
        // parts and checks "pdf", and a path with no dot gives one part and is rejected.
        if (parts.length > 1
                && FileUtil.isSupportedType(parts[parts.length - 1])) {
            UploadFileEntity entity = new UploadFileEntity();
            entity.setFile(true);
            entity.setPath(uri.getPath());
            entity.setTitle(file.getName());
            return entity;
        } else {
            MyApplication.getInstance().showToast(R.string.teacher_upload_file_type_error);
            return null;
        }
    }
}
