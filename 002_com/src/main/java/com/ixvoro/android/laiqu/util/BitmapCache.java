/*
 * Keeps one process-wide LRU cache of bitmaps keyed by string. The cache limit is set in bytes to
 * one eighth of the app's memory class. Callers get it through getInstance and then use get and
 * put. Once the byte total passes the limit, the least recently used entries are evicted.
 */
package com.ixvoro.android.laiqu.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.ixvoro.android.laiqu.application.BaseApplication;

public class BitmapCache {
    private static BitmapCache instance;
    private LruCache<String, Bitmap> cache;

    private BitmapCache() {
        cache = new LruCache<String, Bitmap>(calculateCacheSize()) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Each entry is measured in bytes so it matches the byte-based limit; a 100x100
                // ARGB_8888 bitmap has 400 row bytes and counts as 40,000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    private int calculateCacheSize() {
        // 应用可用内存上限（MB），取其八分之一作为缓存
        int memClass = ((ActivityManager) BaseApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // getMemoryClass is in megabytes, so a memClass of 192 gives 1024*1024*192/8 = 25,165,824
        // bytes.
        int cacheSize = 1024 * 1024 * memClass / 8;
        return cacheSize;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
