/*
 * Watches a path for the events in the mask. When an event names the file gesture.key, it
 * refreshes LockPatternUtils.hasPatternFile to whether the pattern file is non-empty. Events for
 * other names are only logged. FileObserver passes the name relative to the watched directory,
 * hence the bare file-name comparison.
 */
package com.zendavia.app.education.lib.gesture;

import android.os.FileObserver;

import com.zendavia.app.education.common.log.Logger;

class GestureFileObserver extends FileObserver {
    public GestureFileObserver(String path, int mask) {
        super(path, mask);
    }

    @Override
    public void onEvent(int event, String path) {
        Logger.debug("LockPatternUtils", "file path" + path);
        if ("gesture.key".equals(path)) {
            Logger.debug("LockPatternUtils", "lock pattern file changed");
            LockPatternUtils.hasPatternFile.set(LockPatternUtils.patternFile.length() > 0);
        }
    }
}
