/*
 * Starts the activities behind the drawer entries from the context the object was built with: a
 * share chooser, the store rating page, and two links read from preferences. getInstance builds a
 * new object on each call, so callers share nothing.
 */
package com.lanronex.inosuke.wallpaper.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanronex.inosuke.wallpaper.R;

/**
 * Actions of the drawer menu.
 */
public class MenuUtil {

    private final Context mContext;

    private MenuUtil(Context context) {
        mContext = context;
    }

    public static MenuUtil getInstance(Context context) {
        return new MenuUtil(context);
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the store page of this app's own package.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + mContext.getPackageName());
        mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.menu_share)));
    }

    public void rate() {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
    }

    public void privatePolicy() {
        openLink("policy");
    }

    public void moreapp() {
        openLink("moreapp");
    }

    // Like MainActivity.likeFb, a link without "http" opens nothing.
    private void openLink(String key) {
        // A missing key yields the empty default, which fails the check below, so nothing opens
        // until a link has been stored under that key.
        String uri = SharedPreferenceFactory.getInstance().getString(key, "");
        if (uri.length() > 0 && uri.contains("http")) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        }
    }
}
