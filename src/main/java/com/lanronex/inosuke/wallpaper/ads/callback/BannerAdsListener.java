/*
 * Callback for a banner ad that failed to load.
 */
package com.lanronex.inosuke.wallpaper.ads.callback;

public interface BannerAdsListener {

    void OnLoadFail();

}
