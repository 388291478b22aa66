/*
 * Offers a static check on the device's platform level for choosing version-dependent code paths.
 */
package compat;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public final class SdkVersions {
    /**
     * True on Android 10 (API 29, Q) and later.
     */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
