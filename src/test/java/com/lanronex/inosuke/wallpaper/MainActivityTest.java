/*
 * Drives MainActivity under Robolectric the way a user would. launch goes through StartScreen,
 * click presses a view and runs what the click posted, and clickedIntent returns the activity a
 * click started, or null. The tests cover the drawer and Back, the drawer entries and link buttons
 * fed from preferences, the notification permission request, the rate dialog on the first Back,
 * and the banner and popup on resume and on a tab switch. Preferences are written with commit, so
 * each value is in place before the next launch or click reads it.
 */
package com.lanronex.inosuke.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.lanronex.inosuke.wallpaper.ads.AdsManager;
import com.lanronex.inosuke.wallpaper.ads.callback.PopupAdsListener;
import com.lanronex.inosuke.wallpaper.ui.activity.MainActivity;
import com.lanronex.inosuke.wallpaper.ui.activity.StartScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);

    /** Starts the app as the launcher does and follows StartScreen into MainActivity. */
    private MainActivity launch() {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        // MainActivity is built from the very intent StartScreen started, so it receives the same
        // intent a device would deliver.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // Drops the notification permission request, so that only clicks start what follows.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        // Runs what the click posted, and lets the debouncing listener take the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent clickedIntent(MainActivity activity, int id) {
        click(activity.findViewById(id));
        // getNextStartedActivity also removes the intent it returns, so each call sees only what
        // the latest click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerHidesTheFooterAndBackClosesIt() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawerlayout);
        View footer = activity.findViewById(R.id.footer);
        // Opening without animation makes the drawer open at once, so the footer can be checked
        // straight away.
        drawer.openDrawer(GravityCompat.START, false);
        assertEquals(View.GONE, footer.getVisibility());

        activity.onBackPressed();
        // Robolectric draws no frames here; these stand in for them, so that the drawer slides shut.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(View.VISIBLE, footer.getVisibility());
        // Back with an open drawer only closes the drawer; the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drawerEntriesStartTheirIntents() {
        MainActivity activity = launch();
        Intent chooser = clickedIntent(activity, R.id.menu_action_share);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share goes through a chooser whose wrapped intent carries the store link as plain text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=" + app.getPackageName(), clickedIntent(activity, R.id.menu_action_rate).getDataString());

        // With no "policy" or "moreapp" link stored, these clicks start nothing.
        assertNull(clickedIntent(activity, R.id.menu_action_privacy_policy));
        assertNull(clickedIntent(activity, R.id.menu_action_moreapp));
        preferences.edit().putString("policy", "https://example.com/policy").putString("moreapp", "https://example.com/apps").commit();
        assertEquals("https://example.com/policy", clickedIntent(activity, R.id.menu_action_privacy_policy).getDataString());
        assertEquals("https://example.com/apps", clickedIntent(activity, R.id.menu_action_moreapp).getDataString());
    }

    @Test
    public void linkButtonsShowOnlyWithALink() {
        MainActivity activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_fb).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_shop).getVisibility());

        // The shop link lacks "http", so its button shows but a click on it opens nothing, while
        // the fanpage link opens as a view intent.
        preferences.edit().putString("fanpage", "https://example.com/fanpage").putString("shop", "example.com/shop").commit();
        // The test launches again so that a new activity reads the stored links.
        activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_fb).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_shop).getVisibility());
        Intent fanpage = clickedIntent(activity, R.id.btn_fb);
        assertEquals(Intent.ACTION_VIEW, fanpage.getAction());
        assertEquals("https://example.com/fanpage", fanpage.getDataString());
        assertNull(clickedIntent(activity, R.id.btn_shop));
    }

    @Test
    public void asksForNotificationsUntilGranted() {
        String[] requested = shadowOf(launch()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, requested[0]);

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Once the permission is granted, a later launch requests nothing.
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void anAnswerToTheRateDialogStopsIt() {
        // A rating of 4, a rating of 5 and the "Never" button must each set "never_show_rate_app",
        // whichever listener the rating reaches.
        answerRateDialog(dialog -> rate(dialog, 4));
        answerRateDialog(dialog -> rate(dialog, 5));
        answerRateDialog(dialog -> click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)));
    }

    private void answerRateDialog(Consumer<AlertDialog> answer) {
        // Clearing the preferences lets the dialog appear again in each round.
        preferences.edit().clear().commit();
        MainActivity activity = launch();
        // The first Back shows the rate dialog instead of finishing.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        answer.accept(dialog);
        assertTrue(preferences.getBoolean("never_show_rate_app", false));
        // With the flag set, Back no longer asks and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void rate(AlertDialog dialog, int stars) {
        // android.R.id.custom holds the view passed to setView; its first child is the
        // FrameLayout, whose first child is the RatingBar.
        ViewGroup custom = dialog.findViewById(android.R.id.custom);
        ((RatingBar) ((ViewGroup) custom.getChildAt(0)).getChildAt(0)).setRating(stars);
        // The rating is set before OK is pressed, so the dialog reads that number of stars.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void notNowFinishesAndAsksAgainNextTime() {
        MainActivity activity = launch();
        activity.onBackPressed();
        // The neutral button is "Not now".
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        assertTrue(activity.isFinishing());
        // "Not now" closes the app without setting the flag, so the next Back asks again.
        assertFalse(preferences.getBoolean("never_show_rate_app", false));
    }

    @Test
    public void resumeShowsTheBannerAndATabSwitchRequestsAPopup() throws Exception {
        // Resets the ad singleton so that the turn count starts at the first request.
        AdsManagerTest.newAdsManager();
        // With "ad_time" at 0, the test expects no cooldown to hold back the third request.
        preferences.edit().putLong("ad_time", 0).commit();
        // Resuming requests the first popup, which shows.
        MainActivity activity = launch();
        ViewGroup banner = activity.findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        // On resume the banner is loaded into R.id.banner as its only child.
        assertTrue(banner.getChildAt(0).isShown());

        // The tab switch takes the second turn, so the next request is the third and shows.
        click(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        boolean[] closed = {false};
        AdsManager.getInstance().showPopup(new PopupAdsListener() {
            @Override
            public void OnClose() {
                closed[0] = true;
            }

            @Override
            public void OnShowFail() {
            }
        });
        // OnClose ran inside showPopup before it returned, so the flag is already set here.
        assertTrue(closed[0]);
    }
}
