/*
 * Schedules a weekly repeating broadcast to AlarmReceiver, and does nothing when a matching
 * pending intent already exists. Callers reach it through the lazily created singleton. Repeated
 * startAlarm calls therefore schedule at most once.
 */
package com.lanronex.inosuke.wallpaper.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lanronex.inosuke.wallpaper.util.LogDebug;

import java.util.Calendar;

/**
 * Alarm activation
 */
public class AlarmUtil {

    private final String TAG = this.getClass().getName();

    private int ALARM_CODE = 1;

    private static AlarmUtil instance = null;

    public static AlarmUtil getInstance()
    {
        if (instance ==null)
        {
            instance = new AlarmUtil();
        }
        return instance;
    }

    public void startAlarm(Context context)
    {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        // With FLAG_NO_CREATE, getBroadcast returns null instead of creating a pending intent when
        // none matches this request code and intent. That null result is the check for an alarm
        // that is already scheduled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_CODE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
        boolean alarmUp = (pendingIntent != null);

        if (!alarmUp) {

            LogDebug.i(TAG,"alarm not activated");

            pendingIntent = PendingIntent.getBroadcast(context, ALARM_CODE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Moves to Saturday 20:00 of the current week but keeps the current seconds; that time
            // may already be past.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);

            // 7 × 86,400,000 ms = 604,800,000 ms, which still fits in an int.
            int intervalMillis = 1000 * 60 * 60 * 24 * 7; // one week

            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intervalMillis, pendingIntent);

        }
        else
        {
            LogDebug.i(TAG,"alarm activated");
        }

    }
}
