/*
 * Keeps one Application in a static field set by init; getContext and getApplication return that
 * same object, typed differently.
 */
package helper;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application that FkManager.init hands over, for library code that has no context of
 * its own (showers, SPUtils, OutApiProcessor). Both getters return null before init.
 */
public class ContextHolder {
    public static Application application;

    public static void init(Application app) {
        // A later init call replaces the stored application.
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }
}
