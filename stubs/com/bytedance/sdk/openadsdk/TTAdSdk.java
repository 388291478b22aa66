// Stand-in for the ad SDK's TTAdSdk (the real SDK is not on Maven Central). Only what the project
// calls, plus three switches a test sets: setLoadFail, setRenderFail and setShowEcpm.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry point: init, start, readiness and the ad manager. start always succeeds, on the main
 * Looper.
 */
public class TTAdSdk {
    /** Error code every load reports while loads are set to fail. */
    public static final int LOAD_FAIL_CODE = 20001;
    /** Error message every load reports while loads are set to fail. */
    public static final String LOAD_FAIL_MSG = "stand-in: no ad";

    static boolean loadFail = false;
    static boolean renderFail = false;
    static String showEcpm = "0";
    private static boolean sdkReady = false;
    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        // Nothing to set up: the stand-in serves placeholder ads without a network.
    }

    public static void start(final Callback callback) {
        AdStandIn.post(() -> {
            sdkReady = true;
            // Callback.fail is never called in this stub, and isSdkReady turns true only once this
            // posted task runs; the real SDK reports fail when its start cannot finish.
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return sdkReady;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    /**
     * Test switch: while true, every load reports LOAD_FAIL_CODE / LOAD_FAIL_MSG through the
     * listener's error callback instead of delivering an ad.
     */
    public static void setLoadFail(boolean fail) {
        loadFail = fail;
    }

    /**
     * Test switch: while true, every splash load that succeeds then reports onSplashRenderFail
     * (LOAD_FAIL_CODE / LOAD_FAIL_MSG) instead of onSplashRenderSuccess.
     */
    public static void setRenderFail(boolean fail) {
        renderFail = fail;
    }

    /**
     * Test switch: the ecpm every ad's getShowEcpm() reports (default "0"); with null,
     * getShowEcpm() returns null, as the SDK does when it has no show eCPM info.
     */
    public static void setShowEcpm(String ecpm) {
        showEcpm = ecpm;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
