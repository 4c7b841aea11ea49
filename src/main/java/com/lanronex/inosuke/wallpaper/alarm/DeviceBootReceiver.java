/*
 * Reschedules the weekly notification alarm after the device boots, because AlarmManager alarms do
 * not survive a reboot.
 */
package com.lanronex.inosuke.wallpaper.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Activate alarm when received device boot complete
 */
public class DeviceBootReceiver extends BroadcastReceiver {
    private final String TAG = this.getClass().getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmUtil.getInstance().startAlarm(context);
    }
}
