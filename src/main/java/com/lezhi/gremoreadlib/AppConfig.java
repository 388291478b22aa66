/*
 * Exposes the fixed user agreement and privacy policy addresses as constants, with getters that
 * return the same strings.
 */
package com.lezhi.gremoreadlib;

/**
 * Addresses of the app's legal documents. The host is a placeholder under the reserved
 * .example domain.
 */
public class AppConfig {
    public static final String USER_URL = "https://h5.sixiangwuhen.example/user.html";
    public static final String PRIVACY_URL = "https://h5.sixiangwuhen.example/privacy.html";

    public static String getUserUrl() {
        return USER_URL;
    }

    public static String getPrivacyUrl() {
        return PRIVACY_URL;
    }
}
