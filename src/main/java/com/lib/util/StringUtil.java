/*
 * String helpers: null-to-empty normalisation, regex splitting into string or int lists, number
 * parsing that returns 0 instead of throwing, and a Han-script check. splitToIntList builds on
 * splitToStringList. Each parse failure is printed and passed to Logger.logException.
 */
package com.lib.util;

import android.text.TextUtils;

import com.jaltato.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {
  public static String nullToEmpty(String string) {
    // TextUtils.isEmpty is true for null and "", so null becomes "".
    return TextUtils.isEmpty(string) ? "" : string;
  }

  /**********************************************************************************
   * 把字符串用指定分隔符分割成 int list，无法解析的项为 0
   *
   * @param string    待分隔的字符串
   * @param separator 分隔符（正则表达式）
   * @return 如果待分割字符串为 null 或者空串，则返回 空list
   */
  public static List<Integer> splitToIntList(String string, String separator, boolean removeEmpty) {
    // Items that keep spaces or are empty fail to parse. With "," as separator, "1,,3" gives [1,
    // 0, 3], or [1, 3] when removeEmpty is true.
    List<String> ss = splitToStringList(string, separator, removeEmpty);
    List<Integer> integerList = new ArrayList<>();
    for (String s : ss) {
      try {
        int i = Integer.parseInt(s);
        integerList.add(i);
      } catch (Exception e) {
        // Adding 0 keeps each result at the same index as its source item.
        integerList.add(0);
        e.printStackTrace();
        Logger.logException(e);
      }
    }
    return integerList;
  }

  public static float parseFloatSafe(String str) {
    float result = 0;
    try {
      // Null input throws NullPointerException, which is caught, so null and bad text both return
      // 0, the same as a real zero.
      result = Float.parseFloat(str);
    } catch (Exception e) {
      e.printStackTrace();
      Logger.logException(e);
    }
    return result;
  }

  /**
   * 把字符串用指定分隔符分割成 string list
   *
   * @param string    待分隔的字符串
   * @param separator 分隔符（正则表达式）
   * @return 如果待分割字符串为 null 或者空串，则返回 空list
   */
  public static List<String> splitToStringList(String string, String separator, boolean removeEmpty) {
    List<String> result = new ArrayList<>();
    if (!TextUtils.isEmpty(string)) {
      // The separator is a regex, so a dot must be passed as "\\.". split drops trailing empties
      // ("1,2," gives two items) but keeps leading ones (",1" gives "" and "1").
      String[] arr = string.split(separator);
      for (String s : arr) {
        if (removeEmpty && TextUtils.isEmpty(s)) {
          continue;
        }
        result.add(s);
      }
    }
    return result;
  }

  public static double parseDoubleSafe(String str) {
    double result = 0;
    try {
      result = Double.parseDouble(str);
    } catch (Exception e) {
      e.printStackTrace();
      Logger.logException(e);
    }
    return result;
  }
  /** true when the string holds a CJK ideograph */
  public static boolean containsChinese(String str) {
    if (str == null) {
      return false;
    }
    for (int i = 0; i < str.length(); i++) {
      // Each UTF-16 char is checked on its own, so ideographs outside the Basic Multilingual Plane
      // arrive as surrogates and do not match.
      if (Character.UnicodeScript.of(str.charAt(i)) == Character.UnicodeScript.HAN) {
        return true;
      }
    }
    return false;
  }
}
