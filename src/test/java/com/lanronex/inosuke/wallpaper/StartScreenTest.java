/*
 * Checks one launch through StartScreen. StartScreen starts MainActivity, finishes itself and
 * leaves one alarm scheduled. The MainActivity it starts shows two tabs titled Offline and
 * Favorite, and the version line in the drawer.
 */
package com.lanronex.inosuke.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanronex.inosuke.wallpaper.ui.activity.MainActivity;
import com.lanronex.inosuke.wallpaper.ui.activity.StartScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void startScreenOpensMainActivityWithTabsAndVersion() {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        // The started intent is recorded, not run, so MainActivity is built from it by hand below.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        AlarmManager alarmManager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(0);
        // The tab titles come from the pager adapter, which reads the "title" argument of each
        // fragment in the order the fragments were given.
        assertEquals(2, tabs.getChildCount());
        assertEquals("Offline", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Favorite", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("Version 1.1", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
    }
}
