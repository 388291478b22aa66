/*
 * Keeps running counters in a separate private preferences file: trackers blocked, ads blocked, a
 * cached-data figure in megabytes and the number of clears. Every counter reads as zero until
 * first written. Access goes through the same lazily created, double-checked singleton used for
 * settings.
 */
package com.zennorex.sixiangwuhenbrower.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Browser statistics counters via SharedPreferences.
 */
public class BrowserStats {

    private static final String PREFS_NAME = "sx_stats";

    public static volatile BrowserStats instance;
    public final SharedPreferences prefs;

    public BrowserStats(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Same pattern as BrowserSettings: only the first context passed is used, and it is reduced to
     * the application context.
     */
    public static BrowserStats getInstance(Context context) {
        if (instance == null) {
            synchronized (BrowserStats.class) {
                if (instance == null) {
                    instance = new BrowserStats(context);
                }
            }
        }
        return instance;
    }

    // Trackers blocked
    public int getTrackers() {
        return prefs.getInt("trackers", 0);
    }

    public void addTrackers(int count) {
        // Read, add, then write. With 5 stored, addTrackers(3) writes 8, and a negative count
        // lowers the total.
        prefs.edit().putInt("trackers", getTrackers() + count).apply();
    }

    // Ads blocked
    public int getAds() {
        return prefs.getInt("ads", 0);
    }

    public void addAds(int count) {
        prefs.edit().putInt("ads", getAds() + count).apply();
    }

    // Cached data (MB)
    public float getCacheMB() {
        return prefs.getFloat("cacheMB", 0f);
    }

    /**
     * Sets the figure back to 0; no method in this class raises it.
     */
    public void resetCache() {
        prefs.edit().putFloat("cacheMB", 0f).apply();
    }

    // Number of clears
    public int getCleared() {
        return prefs.getInt("cleared", 0);
    }

    public void incrementCleared() {
        // Adds one to the stored value, starting from 0 when the key is absent.
        prefs.edit().putInt("cleared", getCleared() + 1).apply();
    }
}
