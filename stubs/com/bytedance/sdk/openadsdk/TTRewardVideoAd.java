// Stand-in for the ad SDK's TTRewardVideoAd (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Rewarded video ad. Shown as a placeholder laid over the activity's content; its close control
 * stands for a video watched to the end: onVideoComplete, onRewardVerify and onRewardArrived
 * (all valid), then the placeholder is removed and onAdClose follows. Events go to the listener
 * set last.
 */
public class TTRewardVideoAd {
    private final AdStandIn.State state;
    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        state = new AdStandIn.State(slot);
        mediationManager = state.baseManager();
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** onAdShow is posted once the placeholder is over the content. */
    public void showRewardVideoAd(Activity activity) {
        state.shown = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            content.addView(AdStandIn.placeholder(activity, height, placeholder -> {
                if (listener != null) {
                    listener.onVideoComplete();
                    // The reward amount, name and type are always 0 or empty here, whatever reward
                    // the ad unit is set up with; the SDK reports the configured reward.
                    listener.onRewardVerify(true, 0, "", 0, "");
                    listener.onRewardArrived(true, 0, new Bundle());
                }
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

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }
}
