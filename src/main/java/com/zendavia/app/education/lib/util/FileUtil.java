package com.zendavia.app.education.lib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

public class FileUtil {
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp");
    // 可上传的附件：图片、文档、音视频
    private static final List<String> UPLOAD_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp",
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "mp3", "amr", "wav", "mp4");

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * Creates the directory and its parents; true when it exists afterwards.
     */
    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.mkdirs() || dir.isDirectory();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * Deletes the directory with everything in it; a missing directory is left alone.
     */
    public static void deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * Copies src to dest; an existing dest is replaced only when overwrite is true. Returns
     * whether dest was written.
     */
    public static boolean copyFile(String src, String dest, boolean overwrite) {
        File destFile = new File(dest);
        if (destFile.exists() && !overwrite) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(destFile);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * type is a file extension such as "jpg", in any case.
     */
    public static boolean isImage(String type) {
        return type != null && IMAGE_TYPES.contains(type.toLowerCase());
    }

    public static boolean isSupportedType(String type) {
        return type != null && UPLOAD_TYPES.contains(type.toLowerCase());
    }
}
