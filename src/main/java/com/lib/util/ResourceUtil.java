/*
 * Reads strings, dimensions, drawables and colors from the resources of the Application given to
 * setApplication. Every getter dereferences that field, so setApplication must run first or the
 * call throws NullPointerException.
 */
package com.lib.util;

import android.app.Application;
import android.graphics.drawable.Drawable;

public class ResourceUtil {
  private static Application application;

  public static void setApplication(Application application) {
    ResourceUtil.application = application;
  }

  public static String getString2(int stringId) {
    return application.getResources().getString(stringId);
  }

  public static int getDimension2(int id) {
    // getDimension returns pixels as a float and the cast truncates, so 10.7 becomes 10.
    return (int) application.getResources().getDimension(id);
  }

  public static Drawable getDrawable2(int id) {
    return application.getResources().getDrawable(id);
  }

  public static int getColor2(int id) {
    return application.getResources().getColor(id);
  }
}
