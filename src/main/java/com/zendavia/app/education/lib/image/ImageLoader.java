/*
 * Puts images into ImageViews through three levels before the network: an LRU memory cache
 * weighted by bitmap bytes, a soft-reference map that receives bitmaps leaving the LRU, and a file
 * cache on external storage. display checks both memory levels synchronously. On a miss it records
 * the view in pendingViews under the URL, and for the first request of that URL it creates a
 * LoadThread. The thread calls loadBitmap, fills the memory cache and posts the result to an
 * ImageLoadHandler, which sets the image on all matching pending views. Loads beyond the running
 * limit wait in waitingThreads and start as running loads finish.
 */
package com.zendavia.app.education.lib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.log.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageLoader {
    /**
     * Capacity is 4,194,304 units counted by LruBitmapCache.sizeOf in bytes; for example, a
     * 512x512 ARGB_8888 bitmap has 2048 row bytes x 512 rows = 1 MiB, so four fit. It is
     * package-visible so LoadThread can store results.
     */
    LruCache<String, Bitmap> memoryCache = null;
    /**
     * Holds bitmaps that have left memoryCache; the garbage collector may clear them under memory
     * pressure, and cleared entries are dropped when looked up.
     */
    private HashMap<String, SoftReference<Bitmap>> softCache;

    /**
     * Maps a URL to the targets waiting for it; a present key means a load for that URL is running
     * or queued.
     */
    HashMap<String, List<ImageTarget>> pendingViews;
    /**
     * Threads started and not yet finished; waitingThreads holds created threads not yet started,
     * in request order.
     */
    List<Thread> loadingThreads;
    List<Thread> waitingThreads;

    private FileHelper fileHelper;

    private ImageLoader(Context context) {
        memoryCache = new LruBitmapCache(this, 4 * 1024 * 1024); // 4M
        softCache = new HashMap<String, SoftReference<Bitmap>>();
        pendingViews = new HashMap<String, List<ImageTarget>>();
        loadingThreads = new ArrayList<Thread>();
        waitingThreads = new ArrayList<Thread>();
        fileHelper = new FileHelper(context);
    }

    private static ImageLoader instance;

    /**
     * Created on first call, with the application object as context, and reused afterwards.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader(MyApplication.getInstance());
        }
        return instance;
    }

    public void display(String url, ImageView view) {
        ImageTarget imageTarget = new ImageTarget(this, url, view);
        loadImage(url, imageTarget);
    }

    private void loadImage(String url, ImageTarget imageTarget) {
        if(url==null||imageTarget==null){
            return;
        }
        // Built with the no-argument constructor, so loadImage must run on a thread with a Looper,
        // and the result is delivered on that thread.
        Handler handler = new ImageLoadHandler(this, url);
        Bitmap bmp = null;
        synchronized (memoryCache) {
            bmp = memoryCache.get(url);
            if (bmp != null && !bmp.isRecycled()) {
                Logger.error("Bitmap", "from memory cache");
                imageTarget.view.setImageBitmap(bmp);
                return;
            } else {
                // Removing an LRU entry calls entryRemoved, which places that bitmap in the soft
                // cache if the URL has no reference there yet.
                memoryCache.remove(url);
                SoftReference<Bitmap> reference = softCache.get(url);
                if (reference != null) {
                    bmp = reference.get();
                }
                if (bmp != null) {
                    Logger.error("Bitmap", "from image cache");
                    imageTarget.view.setImageBitmap(bmp);
                    return;
                } else {
                    // Drops a cleared reference so the lookup can fall through to a fresh load.
                    softCache.remove(url);
                }
            }
        }

        try {
            // Only the first request for a URL creates a thread; later requests just join its
            // pending list, so one URL is fetched at most once at a time.
            if (!pendingViews.containsKey(url)) {
                Thread loadThread = new LoadThread(this, url, handler);
                addPendingView(url, imageTarget.view);
                // Queue the load when enough threads are already running
                if (loadingThreads.size() > 2) {
                    // With three loads running, a fourth waits here; LoadThread starts it once a
                    // finishing load leaves fewer than two running.
                    waitingThreads.add(loadThread);
                } else {
                    loadingThreads.add(loadThread);
                    loadThread.start();
                }
            } else {
                addPendingView(url, imageTarget.view);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the first reference stored for a URL; a later bitmap for the same URL is ignored while
     * any reference, even a cleared one, is present.
     */
    void cacheSoft(String url, Bitmap bmp) {
        SoftReference<Bitmap> reference = softCache.get(url);
        if (reference == null) {
            softCache.put(url, new SoftReference<Bitmap>(bmp));
        }
    }

    /**
     * Each call adds a new ImageTarget, even for a view already listed. Once a list holds 11
     * targets, the oldest is dropped before each add, so it stays at 11.
     */
    private void addPendingView(String url, ImageView view) {
        List<ImageTarget> list = pendingViews.get(url);
        ImageTarget tgt = new ImageTarget(this, url, view);
        if (list == null) {
            list = new ArrayList<ImageTarget>();
            list.add(tgt);
        } else {
            if (list.size() > 10) {
                list.remove(0);
            }
            list.add(tgt);
        }
        pendingViews.put(url, list);
    }

    /**
     * Runs on a LoadThread and blocks. It tries the cache file first; otherwise it performs an
     * HTTP request that follows redirects with 30-second timeouts. When external storage is
     * mounted, it reads the whole body into memory, decodes it and saves it to the cache file.
     * Otherwise it decodes straight from the stream without caching. An IOException yields null.
     */
    final Bitmap loadBitmap(String url) {
        InputStream inputStream = null;
        Bitmap bm = null;
        File cacheImg = fileHelper.getCacheFile(url);
        // A cache file that fails to decode gives null and falls through to the network, whose
        // result then overwrites that file.
        if (null != cacheImg && cacheImg.exists()) {
            bm = BitmapFactory.decodeFile(cacheImg.getPath());
        }
        if (bm != null) {
            Logger.error("Bitmap", "from sdcard");
        } else {
            try {
                URL imageurl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                inputStream = conn.getInputStream();
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = inputStream.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    buffer = bos.toByteArray();

                    if (buffer != null) {
                        bm = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                    }
                    bos.close();
                    if (bm != null) {
                        // The file copy is re-encoded as JPEG at quality 80, so later disk hits
                        // decode that copy, without transparency, rather than the downloaded
                        // bytes.
                        saveBitmap(bm, cacheImg.getPath());
                        Logger.error("Bitmap", "from web");
                    }
                } else {
                    bm = BitmapFactory.decodeStream(inputStream);
                }
            } catch (IOException e) {
                return null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return bm;
    }

    /**
     * Creates the file if missing and returns false if that fails; FileOutputStream truncates an
     * existing file, and any failure while writing also leaves the result false.
     */
    private boolean saveBitmap(Bitmap bm, String filePath) {
        boolean success = false;
        File imgFile = new File(filePath);
        if (!imgFile.exists()) {

            try {
                imgFile.createNewFile();

            } catch (IOException e1) {
                e1.printStackTrace();
                return success;

            }
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(imgFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
            success = true;
        } catch (Exception e) {
        }
        return success;
    }

    /**
     * Evicting calls entryRemoved for each entry, moving bitmaps into the soft cache, so they stay
     * reachable until the collector clears them; the file cache is untouched.
     */
    public void clearCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
    }
}
