/*
 * Reads the system screen-off timeout from Settings.System through the application's content
 * resolver.
 */
package com.brivatec.gremorelib.oututils;

import android.provider.Settings;

public class ScreenUtils {

    /**
     * The screen-off timeout in milliseconds (Settings.System.SCREEN_OFF_TIMEOUT), 0 when unset.
     */
    public static int getSleepDuration() {
        return Settings.System.getInt(Utils.getApp().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0);
    }
}
