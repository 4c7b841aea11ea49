/*
 * Checks the popup gate in AdsManager under Robolectric. A request before init reports a show
 * failure, and after init the requests alternate between shown and skipped while a cooldown can
 * also hold them back. A shown popup ends in OnClose and a skipped one calls neither listener
 * method, so the outcomes string is the full record of what happened.
 */
package com.lanronex.inosuke.wallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.lanronex.inosuke.wallpaper.ads.AdsManager;
import com.lanronex.inosuke.wallpaper.ads.callback.PopupAdsListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    private final StringBuilder outcomes = new StringBuilder();
    private final PopupAdsListener listener = new PopupAdsListener() {
        @Override
        public void OnClose() {
            outcomes.append("close ");
        }

        @Override
        public void OnShowFail() {
            outcomes.append("fail ");
        }
    };

    /** The singleton outlives a test; each test starts from a new one, as a new process would. */
    @Before
    public void setUp() throws Exception {
        newAdsManager();
    }

    static void newAdsManager() throws Exception {
        // Clears the private static "instance" field by reflection, so the next getInstance builds
        // a fresh manager; MainActivityTest calls this too.
        Field instance = AdsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void popupBeforeInitFails() {
        AdsManager.getInstance().showPopup(listener);
        assertEquals("fail ", outcomes.toString());
    }

    @Test
    public void popupAlternatesAndWaitsForTheCooldown() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the "ad_time" of 1 is in place before the manager is
        // initialised and used.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putLong("ad_time", 1).commit();
        AdsManager ads = AdsManager.getInstance();
        ads.init(app);
        ads.showPopup(listener);
        ads.showPopup(listener);
        assertEquals("close ", outcomes.toString());

        // The third request has its turn but comes inside the cooldown.
        ads.showPopup(listener);
        assertEquals("close ", outcomes.toString());

        // After the cooldown, the fourth request is still skipped by the alternation.
        Thread.sleep(1100);
        // The test expects a sleep of 1100 ms to outlast the cooldown set by an "ad_time" of 1.
        ads.showPopup(listener);
        assertEquals("close ", outcomes.toString());
        ads.showPopup(listener);
        assertEquals("close close ", outcomes.toString());
    }
}
