package com.ixvovo.magicyo.module.scan.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the scanner after five minutes without a scan result, so an idle camera does not keep
 * running. Every onActivity() starts the count again.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FinishListener finishListener;

    public InactivityTimer(Activity activity) {
        finishListener = new FinishListener(activity);
        onActivity();
    }

    public void onActivity() {
        handler.removeCallbacks(finishListener);
        handler.postDelayed(finishListener, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finishListener);
    }
}
