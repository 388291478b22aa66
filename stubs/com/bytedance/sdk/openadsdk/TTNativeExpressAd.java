// Stand-in for the ad SDK's TTNativeExpressAd (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * Express (banner) ad whose view the app places itself: onAdShow is posted when that view is
 * first attached to a window. Its close control reports onSelected to the dislike callback, or
 * removes the view when none is set. The placeholder is as high as the slot's accepted image
 * height.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final AdStandIn.State state;
    private final MediationNativeManager mediationManager;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private ExpressAdInteractionListener listener;
    private View expressAdView;

    TTNativeExpressAd(Context context, AdSlot slot) {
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

    /**
     * There is no render method here, so onRenderSuccess and onRenderFail never fire and the view
     * can be used at once. The SDK's express ad first reports its render result after render() is
     * called.
     */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The same placeholder on every call. */
    public View getExpressAdView() {
        if (expressAdView == null) {
            int height = slot.getImgAcceptedHeight() > 0
                    ? slot.getImgAcceptedHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            expressAdView = AdStandIn.placeholder(context, height, placeholder -> {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "close", false);
                } else {
                    AdStandIn.removeFromParent(placeholder);
                }
            });
            AdStandIn.onFirstAttach(expressAdView, () -> {
                state.shown = true;
                if (listener != null) {
                    listener.onAdShow(expressAdView, 0);
                }
            });
        }
        return expressAdView;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
