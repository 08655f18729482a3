/*
 * Pairs an ImageView with the URL it should show, plus the loader; the handler sets an image only
 * on targets whose url equals the finished URL.
 */
package com.zendavia.app.education.lib.image;

import android.widget.ImageView;

class ImageTarget {
    final ImageLoader loader;

    public String url;
    public ImageView view;

    public ImageTarget(ImageLoader loader, String url, ImageView view) {
        this.loader = loader;
        this.url = url;
        this.view = view;
    }
}
