/*
 * Loads one URL off the UI thread. It calls loadBitmap, stores a non-null result in the memory
 * cache, and posts message 0 to the URL's handler with a BitmapDrawable, or with null after a
 * failure or an empty URL. It then leaves loadingThreads and may start the oldest waiting thread,
 * which runs the same cycle.
 */
package com.zendavia.app.education.lib.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

class LoadThread extends Thread {
    final ImageLoader loader;

    final String url;

    final Handler handler;

    LoadThread(ImageLoader loader, String url, Handler handler) {
        this.loader = loader;
        this.url = url;
        this.handler = handler;
    }

    public void run() {
        BitmapDrawable dr = null;
        if (url != null && !"".equals(url)) {
            final Bitmap bitmap = loader.loadBitmap(url);
            if (bitmap != null) {
                loader.memoryCache.put(url, bitmap);
                dr = new BitmapDrawable(bitmap);
            }
        }
        // A null result is still posted, so the handler clears the URL's pending list either way.
        Message msg = handler.obtainMessage(0, dr);
        handler.sendMessage(msg);
        loader.loadingThreads.remove(this);
        // Start the next waiting load, if any
        synchronized (loader.waitingThreads) {
            // At most one waiting thread starts per finished load, and none while two or more are
            // still running.
            if (!loader.waitingThreads.isEmpty() && loader.loadingThreads.size() < 2) {
                Thread th = loader.waitingThreads.remove(0);
                loader.loadingThreads.add(th);
                th.start();
            }
        }
    }
}
