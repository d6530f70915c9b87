package com.lib.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DensityUtil {

  /**
   * dp to pixels, rounded to the nearest pixel.
   */
  public static int dp2px(Context context, float dp) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  /**
   * Screen size in pixels: x is the width, y the height.
   */
  public static Point getScreenSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new Point(metrics.widthPixels, metrics.heightPixels);
  }

  public static int getScreenWidth(Context context) {
    return getScreenSize(context).x;
  }
}
