package com.lib.util;

import java.util.regex.Pattern;

public class EmailUtil {

  private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

  /**
   * True for a plain address like name@host.com; null and "" are not valid.
   */
  public static boolean isValid(String email) {
    return email != null && EMAIL.matcher(email).matches();
  }
}
