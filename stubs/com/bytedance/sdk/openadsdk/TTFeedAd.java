// Stand-in for the ad SDK's TTFeedAd (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * Feed ad, always express. render() posts onRenderSuccess with the placeholder and the slot's
 * accepted image size; onAdShow is posted when the placeholder is first attached to a window.
 * Its close control reports onSelected to the dislike callback, or removes the view when none is
 * set.
 */
public class TTFeedAd {
    private final Context context;
    private final AdSlot slot;
    private final AdStandIn.State state;
    private final MediationNativeManager mediationManager;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private MediationExpressRenderListener renderListener;
    private View adView;

    TTFeedAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        state = new AdStandIn.State(slot);
        mediationManager = state.nativeManager();
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    /** Nothing is reported anywhere. */
    public void uploadDislikeEvent(String event) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // The activity is ignored, and the stub shows no dislike dialog: its close control calls
        // onSelected directly, whereas the SDK first lets the user pick a reason in a dialog on
        // that activity.
        dislikeCallback = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        final View view = getAdView();
        // This stub never reports onRenderFail, even while TTAdSdk.setRenderFail is on, because
        // that switch only affects splash loads; the real SDK can fail to render a feed ad.
        AdStandIn.post(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(view, slot.getImgAcceptedWidth(),
                        slot.getImgAcceptedHeight(), true);
            }
        });
    }

    /** The same placeholder on every call, as high as the slot's accepted image height. */
    public View getAdView() {
        if (adView == null) {
            int height = slot.getImgAcceptedHeight() > 0
                    ? slot.getImgAcceptedHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            adView = AdStandIn.placeholder(context, height, placeholder -> {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "close", false);
                } else {
                    AdStandIn.removeFromParent(placeholder);
                }
            });
            AdStandIn.onFirstAttach(adView, () -> {
                state.shown = true;
                if (renderListener != null) {
                    renderListener.onAdShow();
                }
            });
        }
        return adView;
    }
}
