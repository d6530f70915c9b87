/*
 * Shows toasts centered on screen with a shared background, either plain or with a success or
 * failure icon. They are always built from the application context, so no activity is needed.
 */
package com.ixvovo.magicyo.module.common.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.lib.util.ResourceUtil;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;

import xyz.bboylin.toast.CustomToast;

public class ToastUtil {
    /**
     * Resolves the string resource and shows it as a short plain toast.
     */
    public static void showToast(int msgId) {
        showToast(ResourceUtil.getString2(msgId));
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg, int duration) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            CustomToast.makeText(MApplication.getInstance(), msg, duration, 1)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .setBackground(ResourceUtil.getDrawable2(R.drawable.toast_bg))
                    .show();
        }
    }

    /**
     * Unlike showToast, neither this method nor showFailedToast checks for empty text; the message
     * goes to CustomToast as given.
     */
    public static void showSuccessToast(String msg) {
        CustomToast.makeText(MApplication.getInstance(), msg, Toast.LENGTH_SHORT, 1).setGravity(Gravity.CENTER, 0, 0)
                .setBackground(ResourceUtil.getDrawable2(R.drawable.toast_bg))
                .setIcon(R.drawable.toast_success)
                .show();
    }

    public static void showFailedToast(String msg) {
        CustomToast.makeText(MApplication.getInstance(), msg, Toast.LENGTH_SHORT, 1).setGravity(Gravity.CENTER, 0, 0)
                .setBackground(ResourceUtil.getDrawable2(R.drawable.toast_bg))
                .setIcon(R.drawable.failed)
                .show();
    }
}
