/*
 * Reads the device IMEI from the TelephonyManager of the application held by Utils, and turns a
 * null result into "" so callers can compare or join it without a null check.
 */
package com.brivatec.gremorelib.oututils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class PhoneUtils {

    /**
     * Needs READ_PHONE_STATE. From Android 10 on an ordinary app may not read the IMEI, so it is
     * "" there.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // getImei exists only from API 26 (O), so older releases fall back to getDeviceId.
        String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
        return imei == null ? "" : imei;
    }
}
