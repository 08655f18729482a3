package com.zendavia.app.education.lib.gesture;

import android.content.Context;
import android.os.FileObserver;

import com.zendavia.app.education.common.log.Logger;
import com.zendavia.app.education.common.ui.view.LockPatternView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The gesture password: its SHA-1 hash is kept in gesture.key in the app's files folder. An empty
 * or missing file means none is saved; GestureFileObserver keeps hasPatternFile in step with
 * changes made to the file.
 */
public class LockPatternUtils {
    static File patternFile;
    static final AtomicBoolean hasPatternFile = new AtomicBoolean();
    // Held here, since a FileObserver stops watching once it is collected.
    private static GestureFileObserver observer;

    public LockPatternUtils(Context context) {
        synchronized (LockPatternUtils.class) {
            if (patternFile == null) {
                String dir = context.getFilesDir().getAbsolutePath();
                patternFile = new File(dir, "gesture.key");
                hasPatternFile.set(patternFile.length() > 0);
                observer = new GestureFileObserver(dir, FileObserver.CLOSE_WRITE | FileObserver.DELETE
                        | FileObserver.MOVED_TO | FileObserver.CREATE);
                observer.startWatching();
            }
        }
    }

    public boolean hasSavedGesture() {
        return hasPatternFile.get();
    }

    public void saveLockPattern(List<LockPatternView.Cell> pattern) {
        write(patternToHash(pattern));
    }

    /**
     * True only when a gesture is saved and the pattern is that gesture.
     */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        byte[] stored;
        try {
            stored = Files.readAllBytes(patternFile.toPath());
        } catch (IOException e) {
            return false;
        }
        return Arrays.equals(stored, patternToHash(pattern));
    }

    /**
     * Forgets the saved gesture.
     */
    public void clear() {
        write(new byte[0]);
    }

    private void write(byte[] content) {
        try {
            FileOutputStream out = new FileOutputStream(patternFile);
            try {
                out.write(content);
            } finally {
                out.close();
            }
            hasPatternFile.set(content.length > 0);
        } catch (IOException e) {
            Logger.error("LockPatternUtils", "Unable to write pattern file " + patternFile);
        }
    }

    /**
     * Each cell is one byte, row * 3 + column, in the order drawn.
     */
    private static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            bytes[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
