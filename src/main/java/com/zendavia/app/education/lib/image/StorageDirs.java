package com.zendavia.app.education.lib.image;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage, all under one root, getBaseDir(). Folder paths end
 * with "/".
 */
public class StorageDirs {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getBaseDir() {
        return getSdCardPath() + "/brightpath/education";
    }

    /**
     * Pictures taken or picked for upload, and their compressed copies. Created when missing,
     * since the camera writes into it.
     */
    public static String getImageDir() {
        String path = getBaseDir() + "/images/";
        new File(path).mkdirs();
        return path;
    }

    public static String getImageCacheDir() {
        return getBaseDir() + "/images/cache/";
    }

    /**
     * 头像
     */
    public static String getPicturePath() {
        return getBaseDir() + "/images/header/";
    }
}
