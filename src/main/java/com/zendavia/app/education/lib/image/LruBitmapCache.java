/*
 * Size-bounded LRU cache of bitmaps, each weighted by its pixel byte count. Every entry that
 * leaves it, by eviction, removal or replacement, is handed to the loader's soft cache.
 */
package com.zendavia.app.education.lib.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class LruBitmapCache extends LruCache<String, Bitmap> {
    final ImageLoader loader;

    LruBitmapCache(ImageLoader loader, int size) {
        super(size);
        this.loader = loader;
    }

    // Bitmaps leaving the memory cache stay reachable through the soft cache
    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        loader.cacheSoft(key, oldValue);
    }

    @Override
    protected int sizeOf(String s, Bitmap bitmap) {
        // A 100x100 ARGB_8888 bitmap has 400 row bytes x 100 rows = 40,000 bytes counted against
        // the limit.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
