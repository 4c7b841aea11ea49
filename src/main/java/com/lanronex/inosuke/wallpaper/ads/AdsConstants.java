/*
 * Holds the preference key naming the ad platform and the admob value.
 */
package com.lanronex.inosuke.wallpaper.ads;

public class AdsConstants {

    public static final String PREF_AD_PLATFORM = "ad_platform";
    public static final String ADMOB = "admob";
}
