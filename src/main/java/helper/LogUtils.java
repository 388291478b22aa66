/*
 * A single static method passes tag and message straight to Log.d with no filtering.
 */
package helper;

import android.util.Log;

/**
 * The one debug logger of the ad and risk library; every log line goes to logcat at debug level.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
