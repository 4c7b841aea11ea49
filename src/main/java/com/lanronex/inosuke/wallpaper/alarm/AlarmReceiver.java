/*
 * Handles the scheduled alarm broadcast by posting a notification built from the stored preference
 * text. onReceive splits that text and passes its parts to showNotification. showNotification
 * picks what a tap opens, makes sure the channel exists, and posts the notification under a fixed
 * id.
 */
package com.lanronex.inosuke.wallpaper.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanronex.inosuke.wallpaper.R;
import com.lanronex.inosuke.wallpaper.ui.activity.StartScreen;
import com.lanronex.inosuke.wallpaper.util.LogDebug;
import com.lanronex.inosuke.wallpaper.util.SharedPreferenceFactory;

/**
 * Handle notification
 */
public class AlarmReceiver extends BroadcastReceiver {
    private final String TAG = this.getClass().getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogDebug.i(TAG,"AlarmReceiver");
        // Notification stored as "title@@summary@@uri"
        String notification = SharedPreferenceFactory.getInstance().getString("notification","");
        LogDebug.i(TAG,"AlarmReceiver " + notification);
        // An empty stored value posts nothing. Any other value must split into three parts,
        // because datas[2] is always read. String.split drops trailing empty parts, so "t@@s@@"
        // yields only two.
        if (notification.length() > 0)
        {
            String[] datas = notification.split("@@");
            showNotification(context, 1, datas[0],datas[1],datas[2]);
        }
    }

    private void showNotification(Context context, int notificationId, String title, String summary, String notificationURI) {
        LogDebug.d(TAG, "showNotification: " + title + " " + summary+ " " + notificationURI);
        Intent intent = new Intent(context, StartScreen.class);
        Intent intentURI;

        // A URI containing http opens through ACTION_VIEW. Anything else, including an empty part,
        // opens StartScreen.
        if (notificationURI != null && notificationURI.length() > 0 && notificationURI.contains("http")) {
            intentURI = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationURI));

        } else {
            intentURI = intent;
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and updates its
        // contents to the latest target.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentURI, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String channelName = "channel";

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The builder below must use the same "alarm" id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("alarm", channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "alarm");

        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(summary)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);


        // Because the id is fixed at 1, each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(notificationId, builder.build());

        LogDebug.i(TAG,"test_reminder");

    }

}
