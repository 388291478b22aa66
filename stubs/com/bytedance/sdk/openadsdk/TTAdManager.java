// Stand-in for the ad SDK's TTAdManager (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    /**
     * The context (the caller's activity) is the one the placeholder ad views are built with.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
