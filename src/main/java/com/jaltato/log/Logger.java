/*
 * Static wrapper over android.util.Log with one fixed tag. Each level method checks the enabled
 * flag first and only then formats the message. The long-named methods (verbose, debug, log, info,
 * warn, error) just forward to the one-letter ones, and the Throwable overloads go to
 * logException.
 */
package com.jaltato.log;

import android.util.Log;

import java.util.Locale;

/**
 * Log wrapper: messages are String.format patterns when arguments follow.
 */
public class Logger {

    private static final String TAG = "magicyo";

    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * With no arguments the message is passed through unformatted, so a literal '%' in it is kept,
     * and a null msg becomes "null". If formatting fails, for example "%d" given a String, the raw
     * pattern is logged instead of throwing.
     */
    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        try {
            // Locale.US keeps number output the same on every device, so 1.5 is never written as
            // "1,5".
            return String.format(Locale.US, msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    public static void v(String msg, Object... args) {
        if (enabled) {
            Log.v(TAG, format(msg, args));
        }
    }

    public static void d(String msg, Object... args) {
        if (enabled) {
            Log.d(TAG, format(msg, args));
        }
    }

    public static void i(String msg, Object... args) {
        if (enabled) {
            Log.i(TAG, format(msg, args));
        }
    }

    public static void w(String msg, Object... args) {
        if (enabled) {
            Log.w(TAG, format(msg, args));
        }
    }

    public static void e(String msg, Object... args) {
        if (enabled) {
            Log.e(TAG, format(msg, args));
        }
    }

    public static void verbose(String msg, Object... args) {
        v(msg, args);
    }

    public static void debug(String msg, Object... args) {
        d(msg, args);
    }

    public static void log(String msg, Object... args) {
        d(msg, args);
    }

    public static void info(String msg, Object... args) {
        i(msg, args);
    }

    public static void warn(String msg, Object... args) {
        w(msg, args);
    }

    public static void error(String msg, Object... args) {
        e(msg, args);
    }

    public static void error(Throwable t) {
        logException(t);
    }

    public static void log(Throwable t) {
        logException(t);
    }

    /**
     * Logs at error level with the throwable's toString as the message and its stack trace
     * attached.
     */
    public static void logException(Throwable t) {
        if (enabled) {
            Log.e(TAG, String.valueOf(t), t);
        }
    }
}
