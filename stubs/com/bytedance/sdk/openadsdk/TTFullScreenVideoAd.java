// Stand-in for the ad SDK's TTFullScreenVideoAd (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

/**
 * Full-screen video ad. Shown as a placeholder laid over the activity's content; its close
 * control removes it and reports onAdClose. Events go to the listener set last.
 */
public class TTFullScreenVideoAd {
    private final AdStandIn.State state;
    private final MediationFullScreenManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        state = new AdStandIn.State(slot);
        mediationManager = state.fullScreenManager();
    }

    public MediationFullScreenManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** onAdShow is posted once the placeholder is over the content. */
    public void showFullScreenVideoAd(Activity activity) {
        state.shown = true;
        // The real SDK plays the video in its own activity. Here a placeholder is added over this
        // activity's content instead, and nothing is shown when that view is missing, though
        // onAdShow is still posted.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            content.addView(AdStandIn.placeholder(activity, height, placeholder -> {
                AdStandIn.removeFromParent(placeholder);
                if (listener != null) {
                    listener.onAdClose();
                }
            }));
        }
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
