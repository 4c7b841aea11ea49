package com.unity3d.services.banners;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

/**
 * Stand-in for the Unity Ads SDK's banner: a grey placeholder with the word "Ad". It loads once the
 * SDK is initialised and fails before.
 */
public class BannerView extends TextView {

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, String error);
    }

    private final String placementId;
    private IListener listener;

    public BannerView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.GRAY);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (UnityAds.isInitialized()) {
            // Called synchronously here; the real banner loads asynchronously.
            listener.onBannerLoaded(this);
        } else {
            listener.onBannerFailedToLoad(this, placementId + ": not initialized");
        }
    }
}
