package com.zendavia.app.education.entity;

import android.graphics.Bitmap;

/**
 * A file picked for upload: a picture (with its thumbnail) or another document.
 */
public class UploadFileEntity {
    //本地路径
    private String path;
    //显示名称
    private String title;
    //true 为文档，false 为图片
    private boolean file;
    //图片缩略图，文档为 null
    private Bitmap smallBitmap;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFile() {
        return file;
    }

    public void setFile(boolean file) {
        this.file = file;
    }

    public Bitmap getSmallBitmap() {
        return smallBitmap;
    }

    public void setSmallBitmap(Bitmap smallBitmap) {
        this.smallBitmap = smallBitmap;
    }
}
