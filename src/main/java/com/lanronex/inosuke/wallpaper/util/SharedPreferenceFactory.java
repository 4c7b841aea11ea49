/*
 * Lazily created singleton over one preferences file named after the package; the tests read and
 * write that same file directly. Every getter and putter uses the field that init sets, so init
 * must run first.
 */
package com.lanronex.inosuke.wallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the app's preferences; App.onCreate calls init before anything reads them.
 */
public class SharedPreferenceFactory {

    private static SharedPreferenceFactory instance = null;
    private SharedPreferences mPreferences;

    private SharedPreferenceFactory() {
    }

    public static SharedPreferenceFactory getInstance() {
        if (instance == null) {
            instance = new SharedPreferenceFactory();
        }
        return instance;
    }

    public void init(Context context) {
        mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
