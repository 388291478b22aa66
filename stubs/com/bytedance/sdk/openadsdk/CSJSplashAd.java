// Stand-in for the ad SDK's CSJSplashAd (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Splash ad whose view the app places itself: onSplashAdShow is posted when that view is first
 * attached to a window, and its close control reports onSplashAdClose with close type 1. Events
 * go to the listener set last.
 */
public class CSJSplashAd {
    private final Context context;
    private final AdStandIn.State state;
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;
    private View splashView;

    CSJSplashAd(Context context, AdSlot slot) {
        this.context = context;
        state = new AdStandIn.State(slot);
        mediationManager = state.baseManager();
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** The same full-size placeholder on every call. */
    public View getSplashView() {
        if (splashView == null) {
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            splashView = AdStandIn.placeholder(context, height, placeholder -> {
                if (listener != null) {
                    // The close type is always 1 and comes only from the × control; this stub has
                    // no countdown, so the ad never closes on its own as the real splash does when
                    // its time runs out.
                    listener.onSplashAdClose(this, 1);
                }
            });
            AdStandIn.onFirstAttach(splashView, () -> {
                state.shown = true;
                if (listener != null) {
                    listener.onSplashAdShow(this);
                }
            });
        }
        return splashView;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        /**
         * Never called in this stub: tapping the placeholder reports no click, unlike the real
         * SDK, which reports taps on the splash ad.
         */
        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
