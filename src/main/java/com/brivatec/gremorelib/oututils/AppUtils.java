/*
 * Answers package questions through the PackageManager of the application held by Utils, so
 * Utils.init must have run first. Every query catches NameNotFoundException and turns it into ""
 * or false, so callers never see that exception. An empty or null package name returns before the
 * package manager is touched.
 */
package com.brivatec.gremorelib.oututils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Package facts of this app and of other installed apps.
 */
public class AppUtils {

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppName() {
        // Sends this app's own package through the general overload, so it shares that overload's
        // empty-string fallback.
        return getAppName(getAppPackageName());
    }

    /**
     * The label of an installed package, or "" when it is not installed.
     */
    public static String getAppName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            // loadLabel returns a CharSequence that may carry styling; String.valueOf flattens it
            // to a plain String.
            return String.valueOf(info.loadLabel(pm));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * This app's version name, or "" when the package manager has none.
     */
    public static String getAppVersionName() {
        try {
            String versionName = Utils.getApp().getPackageManager()
                    .getPackageInfo(getAppPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Only whether this lookup throws matters; the returned PackageInfo is discarded.
            Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
