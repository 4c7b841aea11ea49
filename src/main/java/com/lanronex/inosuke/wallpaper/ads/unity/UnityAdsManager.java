/*
 * Drives the Unity Ads SDK for two placements. init starts the SDK with a fixed game id and keeps
 * the application context, showBanner loads a banner view into a given container, and showPopup
 * shows the interstitial placement with the kept context. init has to run before showPopup,
 * because only init sets the context that showPopup passes. Results reach the app only through the
 * BannerAdsListener and PopupAdsListener callbacks.
 */
package com.lanronex.inosuke.wallpaper.ads.unity;

import android.content.Context;
import android.view.ViewGroup;

import com.lanronex.inosuke.wallpaper.ads.callback.BannerAdsListener;
import com.lanronex.inosuke.wallpaper.ads.callback.PopupAdsListener;
import com.lanronex.inosuke.wallpaper.util.LogDebug;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

/**
 * The Unity Ads SDK behind AdsManager: one banner and one interstitial placement.
 */
public class UnityAdsManager {

    private static final String GAME_ID = "0000000";
    private static final String BANNER_ID = "Banner_Android";
    private static final String POPUP_ID = "Interstitial_Android";
    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;

    public void init(Context context, boolean testMode) {
        // The application context outlives any activity that calls init, so holding it in this
        // long-lived field keeps no screen alive.
        mContext = context.getApplicationContext();
        UnityAds.initialize(mContext, GAME_ID, testMode);
    }

    public void showBanner(final ViewGroup containerView, final BannerAdsListener listener) {
        BannerView bannerView = new BannerView(containerView.getContext(), BANNER_ID);
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                // Clearing first means a repeated load still leaves a single banner in the
                // container.
                containerView.removeAllViews();
                containerView.addView(bannerAdView);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, String error) {
                LogDebug.i(TAG, "onBannerFailedToLoad: " + error);
                // A loaded banner tells the listener nothing; only a failure is reported back.
                listener.OnLoadFail();
            }
        });
        bannerView.load();
    }

    public void showPopup(final PopupAdsListener listener) {
        UnityAds.show(mContext, POPUP_ID, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowComplete(String placementId) {
                listener.OnClose();
            }

            @Override
            public void onUnityAdsShowFailure(String placementId, String message) {
                // The failure message is logged only in debug builds, then passed on as
                // OnShowFail.
                LogDebug.i(TAG, "onUnityAdsShowFailure: " + message);
                listener.OnShowFail();
            }
        });
    }
}
