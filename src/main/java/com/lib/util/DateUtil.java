/*
 * Static helpers that split millisecond timestamps into year, month and day or hour and minute in
 * the default time zone, and format them as strings. getCurrentTime supplies "now". It reads the
 * clock of the Application passed to setApplication when that Application implements TimeSource,
 * and the system clock otherwise. formatSmartTime compares getTodayDate with getDateParts and
 * getTimeParts of the given time, and drops the date or the year when they match today.
 */
package com.lib.util;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
  /**
   * Set by setApplication and read only by getCurrentTime; while it is null the instanceof check
   * fails and the system clock is used.
   */
  private static Application application;
  // 中文的星期名称
  private static final String[] shortWeekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
  private static final String[] longWeekNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

  /**
   * Month is 1-based: getDaysInMonth(2024, 2) sets month index 1 and returns 29.
   */
  public static int getDaysInMonth(int year, int month) {
    Calendar calendar = Calendar.getInstance();
    // Day 1 is set so that a current day such as 31 cannot roll a short target month into the next
    // month before the maximum is read.
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month - 1);
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  public static String formatDate(long time) {
    // A new formatter is built per call because SimpleDateFormat is not thread-safe; the long is
    // boxed and accepted as a millisecond Number.
    return new SimpleDateFormat("yyyy-MM-dd").format(time);
  }

  public static void setApplication(Application application) {
    DateUtil.application = application;
  }

  public static int[] getTodayDate() {
    // Returns {year, 1-based month, day} for the current time.
    return getDateParts(getCurrentTime());
  }

  public static int getCurrentMonth() {
    return getTodayDate()[1];
  }

  public static String formatTime(long time) {
    return new SimpleDateFormat("HH:mm").format(new Date(time));
  }

  /**********************************************************************************
   * 得到当前时间的毫秒数，Application 实现了 TimeSource 时取其时间，否则取系统时间
   */
  public static long getCurrentTime() {
    return application instanceof TimeSource
        ? ((TimeSource) application).getTimeMillis() : System.currentTimeMillis();
  }

  public static String formatDateTime(long time) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
  }

  /**
   * Implemented by the Application to supply the millisecond clock that getCurrentTime reads.
   */
  public interface TimeSource {
    long getTimeMillis();
  }

  /**********************************************************************************
   * 传入毫秒数，得到日期字符串
   * 0：--，今天：HH:mm，今年：MM-dd HH:mm，其他：yyyy-MM-dd HH:mm
   */
  public static String formatSmartTime(long millis) {
    // Zero is treated as "no time" and never formatted.
    if (millis == 0) {
      return "--";
    } else {
      // Only the calendar fields are compared. With today as month 5 day 10, a time at 8:05 today
      // gives "08:05", and month 3 day 2 at 14:30 this year gives "03-02 14:30".
      int[] now = getTodayDate();
      int[] parts = getDateParts(millis);
      int[] parts2 = getTimeParts(millis);

      // 今年
      if (parts[0] == now[0]) {
        // 今天
        if (parts[1] == now[1] && parts[2] == now[2]) {
          return String.format("%02d:%02d", parts2[0], parts2[1]);
        } else {
          return String.format("%02d-%02d %02d:%02d", parts[1], parts[2], parts2[0], parts2[1]);
        }
        // 其他年份
      } else {
        return String.format("%04d-%02d-%02d %02d:%02d", parts[0], parts[1], parts[2], parts2[0], parts2[1]);
      }
    }
  }

  /**********************************************************************************
   * 传入毫秒数，得到日期的年月日
   */
  public static int[] getDateParts(long millis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    // Calendar.MONTH is 0-based, so 1 is added to match getDaysInMonth's month numbering.
    return new int[] {
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
    };
  }

  /**********************************************************************************
   * 传入毫秒数，得到时间的时和分
   */
  public static int[] getTimeParts(long millis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    // HOUR_OF_DAY is the 0–23 hour, so 14:30 gives {14, 30}.
    return new int[] {
        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)
    };
  }
}
