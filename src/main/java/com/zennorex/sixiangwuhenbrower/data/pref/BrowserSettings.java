/*
 * Stores browser preferences (search engine, font size index, several on/off feature flags and an
 * optional PIN) in one private SharedPreferences file. When a key is absent, each getter returns
 * its own default. A lazily created shared instance holds the application context's preferences,
 * so every caller reads and writes the same store. Setters persist through apply(), which updates
 * the in-memory values at once and writes to disk in the background.
 */
package com.zennorex.sixiangwuhenbrower.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persisted user settings via SharedPreferences.
 */
public class BrowserSettings {

    /**
     * Name of the preferences file; BrowserStats uses a different file, so keys in the two classes
     * never clash.
     */
    private static final String PREFS_NAME = "sx_settings";

    /**
     * Scale factors indexed by the stored font size 0 to 3, where the default index 1 maps to
     * 1.0f. getFontScale clamps with the literal 3, so changing the array length means changing
     * that bound too.
     */
    public static final float[] fontScales = {0.903f, 1.0f, 1.129f, 1.258f};

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    public static volatile BrowserSettings instance;
    public final SharedPreferences prefs;

    public BrowserSettings(Context context) {
        // Going through the application context means the cached singleton does not keep the
        // caller's own context alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first unlocked check skips locking once the instance exists, and the locked recheck
     * stops two threads from each building one. Contexts passed after the first call are ignored.
     */
    public static BrowserSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (BrowserSettings.class) {
                if (instance == null) {
                    instance = new BrowserSettings(context);
                }
            }
        }
        return instance;
    }

    // Search engine
    public String getEngine() {
        // Falls back to "baidu" when nothing is stored, the same value reset writes.
        return prefs.getString("engine", "baidu");
    }

    public void setEngine(String engine) {
        prefs.edit().putString("engine", engine).apply();
    }

    // Font size (0-3)
    public int getFontSize() {
        return prefs.getInt("fontSize", 1);
    }

    public float getFontScale() {
        // Clamps so a bad stored value cannot index past fontScales: a stored 7 becomes 3 and
        // yields 1.258f, and a stored -2 becomes 0 and yields 0.903f.
        int idx = Math.max(0, Math.min(3, getFontSize()));
        return fontScales[idx];
    }

    public void setFontSize(int size) {
        // Clamped on write as well, so setFontSize(5) stores 3.
        prefs.edit().putInt("fontSize", Math.max(0, Math.min(3, size))).apply();
    }

    // Ad block
    public boolean isAdBlock() {
        return prefs.getBoolean("adBlock", true);
    }

    public void setAdBlock(boolean value) {
        prefs.edit().putBoolean("adBlock", value).apply();
    }

    // Privacy lock
    public boolean isPrivacyLock() {
        return prefs.getBoolean("privacyLock", false);
    }

    public void setPrivacyLock(boolean value) {
        prefs.edit().putBoolean("privacyLock", value).apply();
    }

    // Anti-track
    public boolean isAntiTrack() {
        return prefs.getBoolean("antiTrack", true);
    }

    public void setAntiTrack(boolean value) {
        prefs.edit().putBoolean("antiTrack", value).apply();
    }

    // Night mode
    public boolean isNight() {
        return prefs.getBoolean("night", false);
    }

    public void setNight(boolean value) {
        prefs.edit().putBoolean("night", value).apply();
    }

    // Incognito
    public boolean isIncognito() {
        return prefs.getBoolean("incognito", false);
    }

    public void setIncognito(boolean value) {
        prefs.edit().putBoolean("incognito", value).apply();
    }

    // PC mode
    public boolean isPcMode() {
        return prefs.getBoolean("pcMode", false);
    }

    public void setPcMode(boolean value) {
        prefs.edit().putBoolean("pcMode", value).apply();
    }

    // PIN
    public String getPin() {
        // Returns null when no PIN has been saved.
        return prefs.getString("pin", null);
    }

    public boolean hasPin() {
        String pin = getPin();
        // An empty stored string counts as no PIN, the same as an absent key.
        return pin != null && !pin.isEmpty();
    }

    public void setPin(String pin) {
        // Null removes the key, so getPin returns null again.
        if (pin == null) {
            prefs.edit().remove("pin").apply();
        } else {
            prefs.edit().putString("pin", pin).apply();
        }
    }

    // Reset to defaults
    public void reset() {
        // All defaults go through one editor and one apply. The privacyLock and pin keys are left
        // untouched.
        prefs.edit()
                .putString("engine", "baidu")
                .putInt("fontSize", 1)
                .putBoolean("adBlock", true)
                .putBoolean("antiTrack", true)
                .putBoolean("night", false)
                .putBoolean("incognito", false)
                .putBoolean("pcMode", false)
                .apply();
    }
}
