package com.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class NetUtil {

  /**
   * True when there is an active network that is connected.
   */
  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
    return info != null && info.isConnected();
  }

  /**
   * Opens the system's network settings.
   */
  public static void openNetworkSettings(Activity activity) {
    activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
  }
}
