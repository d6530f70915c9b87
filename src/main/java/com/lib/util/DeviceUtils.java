package com.lib.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {

  public static String getDeviceId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * Maker, model and Android version, e.g. "Google Pixel 7 Android 14".
   */
  public static String getDeviceInfo() {
    return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
  }

  /**
   * The subscriber id, or "" when the phone state permission is not granted.
   */
  public static String getImsi(Context context) {
    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    try {
      String imsi = manager.getSubscriberId();
      return imsi != null ? imsi : "";
    } catch (SecurityException e) {
      return "";
    }
  }

  /**
   * MCC and MNC of the SIM, e.g. "46000"; "" without a SIM.
   */
  public static String getSimOperator(Context context) {
    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return manager.getSimOperator();
  }
}
