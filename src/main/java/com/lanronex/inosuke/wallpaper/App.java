/*
 * Initializes the shared-preference and database singletons at process start, before any activity
 * or receiver code uses them.
 */
package com.lanronex.inosuke.wallpaper;

import android.app.Application;

import com.lanronex.inosuke.wallpaper.db.DBFactory;
import com.lanronex.inosuke.wallpaper.util.SharedPreferenceFactory;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        SharedPreferenceFactory.getInstance().init(this);
        DBFactory.getInstance().initDatabase(this);
    }
}
