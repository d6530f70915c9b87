/*
 * Sizes Fresco's bitmap memory cache from the app's memory class; get recomputes the parameters on
 * each call.
 */
package com.image.fresco;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class MemoryParamsSupplier implements Supplier<MemoryCacheParams> {

    private final ActivityManager activityManager;

    public MemoryParamsSupplier(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Tiers by heap size: under 32 MiB gives 4 MiB, under 64 MiB gives 6 MiB, otherwise one
     * eighth, or 8 MiB before Honeycomb; e.g. a memory class of 192 gives 201326592 / 8 = 25165824
     * bytes.
     */
    private int computeCacheSize() {
        final int maxMemory = Math.min(activityManager.getMemoryClass() * 1024 * 1024,
                Integer.MAX_VALUE);
        if (maxMemory < 32 * 1024 * 1024) {
            return 4 * 1024 * 1024;
        } else if (maxMemory < 64 * 1024 * 1024) {
            return 6 * 1024 * 1024;
        } else {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB
                    ? 8 * 1024 * 1024
                    : maxMemory / 8;
        }
    }

    @Override
    public MemoryCacheParams get() {
        return createCacheParams();
    }
    
    public MemoryCacheParams createCacheParams() {
        // At most 256 cached entries; eviction queue and per-entry size are left unbounded.
        return new MemoryCacheParams(
                computeCacheSize(),
                256,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);
    }
}
