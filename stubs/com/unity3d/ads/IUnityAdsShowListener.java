package com.unity3d.ads;

/**
 * Stand-in for the Unity Ads SDK's show callbacks: one of them answers each show.
 */
public interface IUnityAdsShowListener {

    void onUnityAdsShowComplete(String placementId);

    void onUnityAdsShowFailure(String placementId, String message);
}
