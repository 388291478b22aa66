/*
 * Gathers device identifiers and environment signals: the system Android ID, a per-install random
 * id kept through SPUtils, the ADB and developer-options switches from Settings.Global, a root
 * check over build tags and su paths, and an emulator check over Build fields. The methods are
 * independent static reads. Only getUniqueDeviceId writes state, and every Settings read needs
 * Utils.init to have run.
 */
package com.brivatec.gremorelib.oututils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

/**
 * Device identifiers and the device checks of ReasonUtils.
 */
public class DeviceUtils {
    /**
     * SPUtils key under which getUniqueDeviceId stores its id; changing it makes every install
     * create a new id.
     */
    public static final String KEY_UNIQUE_DEVICE_ID = "key_unique_device_id";
    /**
     * Each entry ends in a slash because isDeviceRooted appends "su" directly, e.g. "/sbin/" gives
     * "/sbin/su".
     */
    public static final String[] SU_DIRS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A random id made on first use and kept in SPUtils, so it stays the same until the app data
     * is cleared; e.g. prefix "uuid" gives "uuid" followed by 32 hex digits.
     */
    public static String getUniqueDeviceId(String prefix) {
        String id = SPUtils.getInstance().getString(KEY_UNIQUE_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            // The prefix is applied only when the id is first created; a later call with another
            // prefix still returns the stored id unchanged.
            id = prefix + UUID.randomUUID().toString().replace("-", "");
            SPUtils.getInstance().put(KEY_UNIQUE_DEVICE_ID, id);
        }
        return id;
    }

    public static boolean isAdbEnabled() {
        // The default 0 is used when the setting is absent, so a missing value reads as disabled.
        return Settings.Global.getInt(Utils.getApp().getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static boolean isDevelopmentSettingsEnabled() {
        return Settings.Global.getInt(Utils.getApp().getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0;
    }

    /**
     * True when a test-keys build or an su binary in one of SU_DIRS is found.
     */
    public static boolean isDeviceRooted() {
        // Build.TAGS can be null, so it is tested before contains is called on it.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String dir : SU_DIRS) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for the build values of the common emulators (the SDK emulator, Genymotion).
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || "google_sdk".equals(Build.PRODUCT);
    }
}
