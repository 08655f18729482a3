/*
 * Maps image URLs to cache files. The file name is the decimal hashCode of the URL, appended to
 * the image cache directory, so equal URLs share one file and URLs with equal hashes share one
 * too. The constructor tries to create the directory and logs the result.
 */
package com.zendavia.app.education.lib.image;

import android.content.Context;

import com.zendavia.app.education.common.log.Logger;
import com.zendavia.app.education.lib.util.FileUtil;

import java.io.File;

public class FileHelper {
    /**
     * Field initialisers run before the constructor body, so the directory is already set when it
     * is logged.
     */
    private String cacheDir = getCacheDir();

    public FileHelper(Context context) {
        Logger.warn("", "FileHelper.createDirectory:" + cacheDir + ", ret = " + FileUtil.createDirectory(cacheDir));
    }

    public String getCacheFilePath(String imgUrl) {
        // The hash is joined to the directory with no separator and may be negative, giving a name
        // such as -12345.
        String filepath = "" + imgUrl.hashCode();
        return getCacheDir() + filepath;
    }

    public String getCacheDir() {
        return StorageDirs.getImageCacheDir();
    }


    public File getCacheFile(String url) {
        return new File(getCacheFilePath(url));
    }
}
