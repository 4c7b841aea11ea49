/*
 * Passes info and debug messages to android.util.Log only when BuildConfig.DEBUG is true; in
 * release builds both methods do nothing.
 */
package com.lanronex.inosuke.wallpaper.util;

import android.util.Log;

import com.lanronex.inosuke.wallpaper.BuildConfig;

/**
 * Logs only in debug builds.
 */
public class LogDebug {

    public static void i(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, message);
        }
    }
}
