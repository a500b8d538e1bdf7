package com.zendario.ipl;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the night mode saved by MainActivity before any screen starts.
 */
public class IplApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        int nightMode = getSharedPreferences("dayNightPref", Context.MODE_PRIVATE).getInt("nightMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }
}
