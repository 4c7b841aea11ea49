/*
 * Launch activity with no screen of its own: it initialises the ad singleton, schedules the
 * recurring alarm, starts MainActivity and finishes itself.
 */
package com.lanronex.inosuke.wallpaper.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanronex.inosuke.wallpaper.ads.AdsManager;
import com.lanronex.inosuke.wallpaper.alarm.AlarmUtil;

/**
 * Launcher activity: starts the ads and the weekly notification, then opens MainActivity.
 */
public class StartScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsManager.getInstance().init(this);
        AlarmUtil.getInstance().startAlarm(this);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes it from the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }
}
