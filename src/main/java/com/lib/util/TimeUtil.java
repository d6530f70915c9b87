package com.lib.util;

public class TimeUtil {

  private static final long MINUTE = 60 * 1000L;
  private static final long HOUR = 60 * MINUTE;
  private static final long DAY = 24 * HOUR;

  /**
   * Under a minute ago: util_minute_ago; under an hour: "n minutes ago"; under a day: "n hours
   * ago"; older (or in the future): DateUtil.formatSmartTime.
   */
  public static String formatTime(long time) {
    long diff = DateUtil.getCurrentTime() - time;
    if (diff < 0 || diff >= DAY) {
      return DateUtil.formatSmartTime(time);
    } else if (diff < MINUTE) {
      return ResourceUtil.getString2(R.string.util_minute_ago);
    } else if (diff < HOUR) {
      return String.format(ResourceUtil.getString2(R.string.util_minute_ago_format), diff / MINUTE);
    } else {
      return String.format(ResourceUtil.getString2(R.string.util_hour_ago_format), diff / HOUR);
    }
  }
}
