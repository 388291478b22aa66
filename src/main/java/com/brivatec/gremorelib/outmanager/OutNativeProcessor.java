/*
 * Shows a native feed ad in a caller's FrameLayout and reports it through FkManager.reportSelfLog.
 * Both overloads require AdManager.isHasAdOpen and checkInitSdk. When AdManager.isFkAdOpen is
 * true, the plain overload shows nothing, while the listener overload shows one risk native ad
 * through NativeAdShower, limited by the same StepProcessor timestamp the interstitial risk path
 * uses.
 */
package com.brivatec.gremorelib.outmanager;

import constant.AdTypeKeys;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;

import app.ad.shower.NativeShower;
import app.ad.shower.NativeAdShower;

import java.util.ArrayList;
import java.util.List;

public class OutNativeProcessor {
    public static List nativeAds = new ArrayList();
    /**
     * Set when the listener overload starts a risk native ad. Nothing in this class clears it, so
     * after the first such ad that overload shows no more risk native ads until other code resets
     * it.
     */
    public static boolean nativeAdRiskShown = false;

    /**
     * Triggers FkManager's query task only after isHasAdOpen passes, and unlike the listener
     * overload it has no risk path.
     */
    public static void showNativeAd(Activity activity, FrameLayout feedContainer, String function) {
        if (!AdManager.isHasAdOpen()) return;
        FkManager.triggerSingleQueryTask();
        if (!AdManager.checkInitSdk()) return;
        if (AdManager.isFkAdOpen()) return;
        NativeShower.loadAd(activity, feedContainer, new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                FkManager.reportSelfLog(AdTypeKeys.NATIVE, function, ecpm);
            }

        });
    }

    public static void showNativeAd(Activity activity, FrameLayout feedContainer, String function, IShowListener listener) {
        if (!AdManager.isHasAdOpen()) {
            return;
        }
        if (!AdManager.checkInitSdk()) {
            return;
        }
        if (AdManager.isFkAdOpen()) {
            if (nativeAdRiskShown) {
                return;
            }
            // at most one risk ad every 10 seconds
            if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10000) {
                return;
            }
            // Shares the risk timestamp with OutIntAdProcessor, so a risk interstitial in the last
            // 10 seconds also blocks this ad, and this ad blocks such interstitials in turn.
            StepProcessor.setLastShowRiskTime();
            nativeAdRiskShown = true;
            NativeAdShower.loadFeedAd(activity, feedContainer, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    if (listener != null) {
                        listener.onAdShow(ecpm);
                    }
                    FkManager.reportSelfLog(AdTypeKeys.RISK_NATIVE, function, ecpm);
                }
            });
        } else {
            NativeShower.loadAd(activity, feedContainer, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    if (listener != null) {
                        listener.onAdShow(ecpm);
                    }
                    FkManager.reportSelfLog(AdTypeKeys.NATIVE, function, ecpm);
                }
            });
        }
    }
}
