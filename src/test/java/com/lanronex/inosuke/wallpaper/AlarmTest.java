/*
 * Checks the weekly reminder from end to end under Robolectric. startAlarm and a boot broadcast
 * each leave exactly one repeating alarm aimed at AlarmReceiver. The receiver turns the stored
 * "notification" preference into a posted notification. That value holds a title, a text and a
 * link joined by "@@". A full web link is opened by a view intent when tapped, and a bare host
 * name opens StartScreen instead.
 */
package com.lanronex.inosuke.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanronex.inosuke.wallpaper.alarm.AlarmReceiver;
import com.lanronex.inosuke.wallpaper.alarm.AlarmUtil;
import com.lanronex.inosuke.wallpaper.ui.activity.StartScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
    private final NotificationManager notificationManager = app.getSystemService(NotificationManager.class);

    @Test
    public void startAlarmSchedulesOneWeeklyAlarmOnSaturdayEvening() {
        AlarmUtil.getInstance().startAlarm(app);
        // Calling twice checks that a second start replaces the first alarm instead of adding
        // another.
        AlarmUtil.getInstance().startAlarm(app);

        List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        // Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
        assertEquals(7L * 24 * 60 * 60 * 1000, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.getTriggerAtMs());
        // The first trigger falls on a Saturday at 20:00 local time, to the minute.
        assertEquals(Calendar.SATURDAY, time.get(Calendar.DAY_OF_WEEK));
        assertEquals(20, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, time.get(Calendar.MINUTE));
    }

    @Test
    public void bootCompletedSchedulesTheAlarm() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
    }

    @Test
    public void alarmPostsTheStoredNotification() {
        receiveAlarm();
        // With no "notification" preference stored, the alarm posts nothing.
        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());

        setNotification("Weekly@@New wallpapers@@https://example.com/new");
        Notification notification = receiveAlarm();
        assertEquals("Weekly", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New wallpapers", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.com/new", tap.getDataString());

        setNotification("Weekly@@New wallpapers@@example.com");
        tap = shadowOf(receiveAlarm().contentIntent).getSavedIntent();
        // The bare host name in the third field sends the tap to StartScreen.
        assertEquals(StartScreen.class.getName(), tap.getComponent().getClassName());
    }

    private void setNotification(String value) {
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("notification", value).commit();
    }

    private Notification receiveAlarm() {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Each notification is read under id 1, the id the receiver posts with, so each receipt
        // replaces the one before.
        return shadowOf(notificationManager).getNotification(1);
    }
}
