/*
 * Delivers a finished load for one URL. Message 0 carries a Drawable or null; when present, it is
 * set on every pending target whose url equals this handler's URL. The URL's pending list is
 * removed in both cases.
 */
package com.zendavia.app.education.lib.image;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.util.List;

class ImageLoadHandler extends Handler {
    final ImageLoader loader;

    final String url;

    ImageLoadHandler(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Drawable drawable = msg.obj instanceof Drawable ? (Drawable) msg.obj : null;
                if (drawable != null) {
                    final List<ImageTarget> list = loader.pendingViews.get(url);
                    if (list != null) {
                        for (ImageTarget v : list) {
                            if (v.url != null && v.url.equals(url)) {
                                v.view.setImageDrawable(drawable);
                            }
                        }
                    }
                }
                // Removing the list even when the drawable is null means the next display call for
                // the URL starts a new load instead of joining a finished one.
                loader.pendingViews.remove(url);
                break;
        }
    }
}
