package com.lanronex.inosuke.wallpaper.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Singleton that opens the app's database and keeps it, creating it on the first run.
 */
public class DBFactory {

    private static final String DATABASE_NAME = "wallpaper.db";
    private static DBFactory instance = null;
    private SQLiteDatabase mDatabase;

    private DBFactory() {
    }

    /**
     * Creates the instance on the first call, with no locking.
     */
    public static DBFactory getInstance() {
        if (instance == null) {
            instance = new DBFactory();
        }
        return instance;
    }

    public void initDatabase(Context context) {
        // Opens wallpaper.db in the app's private storage and creates it if absent; mDatabase
        // stays null until this runs.
        mDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }
}
