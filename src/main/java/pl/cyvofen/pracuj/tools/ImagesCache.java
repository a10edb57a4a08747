package pl.cyvofen.pracuj.tools;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * Process-wide image caches. Bitmaps (logos, banners, the user's avatar) are keyed by ETag in the
 * memory cache that ApplicationManager sets up at start; map marker icons are keyed by their label
 * and selection in a small cache of their own.
 */
public class ImagesCache {

    /**
     * Key of the blank logo that stands in for offers whose logo is not cached.
     */
    public static final String DEFAULT_LOGO_KEY = "default_logo";

    private static LruCache<String, Bitmap> mMemoryCache;
    private static LruCache<Integer, BitmapDescriptor> mMapCache = new LruCache<>(32);

    public static void setMemoryCache(LruCache<String, Bitmap> memoryCache) {
        mMemoryCache = memoryCache;
    }

    /**
     * Offers without an image have a null ETag; they get null, like a cache miss.
     */
    public static Bitmap getCachedBitmapByETag(String eTag) {
        if (eTag == null) return null;
        return mMemoryCache.get(eTag);
    }

    /**
     * Bytes that did not decode arrive as a null bitmap and are not cached.
     */
    public static void addImageToCacheByETag(String eTag, Bitmap bitmap) {
        if (eTag == null || bitmap == null) return;
        mMemoryCache.put(eTag, bitmap);
    }

    public static void removeUserImageFromCache(String eTag) {
        if (eTag == null) return;
        mMemoryCache.remove(eTag);
    }

    /**
     * Drops every cached bitmap, so images are fetched again on refresh.
     */
    public static void clearImageCache() {
        mMemoryCache.evictAll();
    }

    public static void addToMapCache(int key, BitmapDescriptor value) {
        mMapCache.put(key, value);
    }

    public static BitmapDescriptor getFromMapCache(int key) {
        return mMapCache.get(key);
    }
}
