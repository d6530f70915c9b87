/*
 * Shows toasts from one background HandlerThread that is created on first use. It reuses a single
 * Toast: the first message creates it, and later messages replace its text and duration and show
 * it again. Null or empty messages are ignored.
 */
package com.lib.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
  /**
   * Read and written only inside runnables posted to the handler, so every access runs on the same
   * background thread.
   */
  private static Toast toast = null;
  private static Handler handler;

  /**
   * 显示Toast
   */
  public static void showToastRes(Context context, int resId) {
    showToast(context, context.getResources().getString(resId));
  }

  /**
   * 显示Toast
   */
  public static void showToast(Context context, String message) {
    showToastWithDuration(context, message, Toast.LENGTH_SHORT);
  }

  public static void showToastWithDuration(final Context context, final String message, final int duration) {
    if (!TextUtils.isEmpty(message)) {
      // 只执行一次，不考虑线程安全问题
      if (handler == null) {
        // The thread is started before getLooper, which waits until the looper exists; the Looper
        // lets Toast work on this thread.
        HandlerThread handlerThread = new HandlerThread("ToastUtil");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
      }
      handler.post(new Runnable() {
        @Override
        public void run() {
          if (toast == null) {
            // The application context is used so the cached toast holds no reference to an
            // Activity.
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
          } else {
            toast.setText(message);
            toast.setDuration(duration);
          }
          toast.show();
        }
      });
    }
  }
}
