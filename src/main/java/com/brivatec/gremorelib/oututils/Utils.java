/*
 * Keeps the Application in a static field that every oututils helper reads through getApp; until
 * init runs, getApp returns null and those helpers fail on it.
 */
package com.brivatec.gremorelib.oututils;

import android.app.Application;

/**
 * Holds the application set by FkManager.init for the oututils helpers and the library.
 */
public class Utils {
    public static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 28.
     */
    public static int dp2px(float dp) {
        return (int) (dp * app.getResources().getDisplayMetrics().density + 0.5f);
    }
}
