// Stand-in for the ad SDK's TTAdDislike (the real SDK is not on Maven Central): only its callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    /**
     * The stand-in calls onSelected when the placeholder's close control is tapped.
     */
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
