/*
 * Writes app log lines under one shared tag; log and debug both write at debug level, and info
 * writes at info level.
 */
package cn.jalmerel.hexinli.utils;

import android.util.Log;

/**
 * 日志
 */
public class Logger {
    /**
     * One tag for every message, so all of the app's output shares a single logcat filter.
     */
    private static final String TAG = "hexinli";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
