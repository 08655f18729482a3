/*
 * Central storage locations, computed once when the class loads: two temporary image URIs in a
 * shared temp folder on external storage, the database file path, and the app folder with the
 * update package inside it. Only paths are built; nothing here creates a directory or file.
 */
package com.zendavia.app.education.common.paths;

import android.net.Uri;
import android.os.Environment;

import com.zendavia.app.education.lib.image.StorageDirs;

import java.io.File;

public class StoragePaths {

    /**
     * 相机的暂时存储 Uri
     */
    public static final Uri cameraTempUri = Uri.fromFile(new File(
            Environment.getExternalStorageDirectory() + "/demoorg/education/images/temp/", "tmp_camera.jpg"));

    /**
     * 裁剪图片的暂时存储 Uri
     */
    public static final Uri cropTempUri = Uri.fromFile(new File(
            Environment.getExternalStorageDirectory() + "/demoorg/education/images/temp/", "tmp_crop"));

    /**
     * 数据库文件路径
     */
    public static final String dbPath = StorageDirs.getBaseDir() + "/file/sl.s3db";


    /**
     * App 文件目录
     */
    public static final String appDir = StorageDirs.getSdCardPath() + "/demoorg/education/app/";

    /**
     * 升级保存的安装包名称
     */
    public static final String updateApkPath = appDir + "UpdateEducationRelease.apk";
}
