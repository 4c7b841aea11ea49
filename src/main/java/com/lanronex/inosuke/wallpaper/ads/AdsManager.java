/*
 * Shows banner and popup ads through a UnityAdsManager held by a lazily created singleton. init
 * must run first, because it creates the wrapped manager. showBanner and showPopup catch any
 * exception, so a call made before init shows no banner, and a popup request reports OnShowFail.
 * Popup throttling keeps mShow and mPreviousTime across calls: canShowPopup makes the decision and
 * showPopup records when a popup was requested.
 */
package com.lanronex.inosuke.wallpaper.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.lanronex.inosuke.wallpaper.ads.callback.BannerAdsListener;
import com.lanronex.inosuke.wallpaper.ads.callback.PopupAdsListener;
import com.lanronex.inosuke.wallpaper.ads.unity.UnityAdsManager;
import com.lanronex.inosuke.wallpaper.util.LogDebug;
import com.lanronex.inosuke.wallpaper.util.SharedPreferenceFactory;

public class AdsManager {

    private final String TAG = this.getClass().getSimpleName();
    private UnityAdsManager unityAdsManager;
    private static AdsManager instance = null;
    private boolean debugMode = false;
    private boolean mEnableAd = true;
    private long mPreviousTime = 0;
    private boolean mShow = false;

    private AdsManager() {
    }

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Replaces any previous wrapped manager. debugMode is never changed here, so initialization
     * always runs in non-debug mode.
     */
    public void init(Context context) {
        unityAdsManager = new UnityAdsManager();
        unityAdsManager.init(context, debugMode);
    }

    public void showBanner(final ViewGroup containerView) {
        try {
            // The listener is empty, so callers get no signal when the banner fails to load.
            unityAdsManager.showBanner(containerView, new BannerAdsListener() {
                @Override
                public void OnLoadFail() {
                }
            });
        } catch (Exception e) {
        }


    }

    public void showPopup(final PopupAdsListener listener) {
        try {
            // When canShowPopup refuses, neither listener method is called, so a caller waiting
            // for a callback gets none.
            if (canShowPopup()) {
                unityAdsManager.showPopup(new PopupAdsListener() {
                    @Override
                    public void OnClose() {
                        listener.OnClose();
                    }

                    @Override
                    public void OnShowFail() {
                        listener.OnShowFail();
                    }
                });
                // The timestamp is taken when the show is requested, not when the ad closes, so
                // the cooldown counts from the request.
                mPreviousTime = System.currentTimeMillis();
            }

        } catch (Exception e) {
            listener.OnShowFail();
        }


    }

    // Alternates on every call, so at most every second request may show a popup
    private boolean canShowPopup() {
        boolean canShow = false;
        if (!mShow) {
            mShow = true;
        } else {
            mShow = false;
        }

        // With the default 40 s limit and a request recorded at t=100000 ms, a call at t=130000 is
        // refused because 30000 < 40000. A call at t=141000 passes only if mShow has just turned
        // true.
        long currentTime = System.currentTimeMillis();
        LogDebug.i(TAG, "canShowPopup: " + mShow + " " + getLimitTime() + " " + (currentTime - mPreviousTime));
        if (!mEnableAd) {
            canShow = false;
        } else if (!mShow) {
            canShow = false;
        } else if (currentTime - mPreviousTime < getLimitTime()) {
            canShow = false;
        } else {
            canShow = true;
        }
        return canShow;
    }


    private long getLimitTime() {
        // Reads the cooldown in seconds from "ad_time", passing 40 as the default, and converts it
        // to milliseconds, so 40 becomes 40000.
        return 1000 * SharedPreferenceFactory.getInstance().getLong("ad_time", 40);
    }
}
