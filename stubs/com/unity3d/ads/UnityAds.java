package com.unity3d.ads;

import android.content.Context;

/**
 * Stand-in for the Unity Ads SDK, an ad service no registry here serves. It reaches no network:
 * initialising succeeds at once, and after it a requested ad counts as shown and closed.
 */
public final class UnityAds {

    private static boolean initialized;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        // Immediate here; the real SDK initialises asynchronously.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void show(Context context, String placementId, IUnityAdsShowListener listener) {
        if (initialized) {
            listener.onUnityAdsShowComplete(placementId);
        } else {
            listener.onUnityAdsShowFailure(placementId, "not initialized");
        }
    }
}
