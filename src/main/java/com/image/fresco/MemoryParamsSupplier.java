package com.image.fresco;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.d.k;
import com.facebook.imagepipeline.b.s;

public class MemoryParamsSupplier implements k {

    private final ActivityManager activityManager;

    public MemoryParamsSupplier(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * The memory class is in megabytes. A class of 48 (48 MiB) gets 6 MiB, and a class of 128 gets
     * 128 MiB / 8 = 16 MiB.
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
    public s b() {
        return createCacheParams();
    }
    
    public s createCacheParams() {
        return new s(
                computeCacheSize(),
                256,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);
    }
}
