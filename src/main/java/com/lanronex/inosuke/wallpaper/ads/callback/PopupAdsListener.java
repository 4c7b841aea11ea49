/*
 * Callbacks for a popup ad that closed or failed to show.
 */
package com.lanronex.inosuke.wallpaper.ads.callback;

public interface PopupAdsListener {

    void OnClose();

    void OnShowFail();

}
