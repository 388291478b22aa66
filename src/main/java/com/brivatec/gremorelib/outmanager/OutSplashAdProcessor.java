/*
 * Runs the splash-ad sequence for a screen. checkSplashAd picks either a risk splash or a normal
 * splash followed by a second splash, and preloads full-screen and interstitial ads along the way.
 * Progress UI is driven through the ISplashListener stored by checkSplashAd, as ad callbacks
 * pause, resume or cancel it. Request flags keep each load to one request per cycle. Instance
 * flags live on the singleton and static flags are shared process-wide; resetAdFlag clears both
 * sets before a new cycle. isSplashLoadEnd lets callers poll whether the second-splash load has
 * finished.
 */
package com.brivatec.gremorelib.outmanager;

import constant.AdTypeKeys;
import constant.TrackEvents;

import android.app.Activity;
import android.view.ViewGroup;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.LoadCallback;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import com.brivatec.gremorelib.oututils.ThreadUtils;

import app.ad.shower.FullScreenAdShower;
import app.ad.shower.FullScreenShower;
import app.ad.shower.InterstitialShower;
import app.ad.shower.SecondSplashShower;
import app.ad.shower.SplashAdShower;
import app.ad.shower.SplashShower;

public class OutSplashAdProcessor {
    /**
     * Set once a normal splash show is issued, so loadNormalSplash never issues a second one in a
     * cycle.
     */
    public boolean normalRequested = false;
    /**
     * Guards the single SecondSplashShower.preload call in loadSplashFallback.
     */
    public boolean splashLoadRequested = false;
    public boolean riskRequested = false;
    /**
     * Set at the start of showSingleSplash, even when the activity is already gone.
     */
    public boolean splashShown = false;
    /**
     * Set when the second splash of the single-splash path ends; only resetAdFlag clears it.
     */
    public boolean pending = false;
    public boolean progressShown = false;

    /**
     * The failure and request flags are read together by checkSplashAd to detect that every ad
     * source is used up.
     */
    public static boolean fullScreenRequested = false;
    public static boolean interstitialRequested = false;
    public static boolean fullScreenAdRequested = false;
    public static boolean normalAdFailed = false;
    public static boolean splashFailed = false;
    public static boolean riskFailed = false;
    /**
     * After the first showSplash call, later calls skip the normal splash and only try the
     * fallback.
     */
    public static boolean normalFlowStarted = false;
    /**
     * True from the second-splash preload start until its success or fail callback; read by
     * isSplashLoadEnd.
     */
    public static boolean splashLoading = false;

    public ISplashListener listener;

    /**
     * Holder idiom: instance is built when Holder is first used, and JVM class initialisation
     * makes that happen once.
     */
    public static class Holder {
        public static OutSplashAdProcessor instance = new OutSplashAdProcessor();
    }

    private OutSplashAdProcessor() {}

    public static OutSplashAdProcessor getInstance() {
        return OutSplashAdProcessor.Holder.instance;
    }

    /**
     * The checks run in this order: no ad open, SDK not ready, risk path, all sources used up,
     * normal splash. A missing SDK returns without touching the progress.
     */
    public void checkSplashAd(Activity activity, ViewGroup group, ISplashListener listener) {
        this.listener = listener;
        if (!AdManager.isHasAdOpen()) {
            // With no ad open, the progress is cancelled only when isFinalAdjust holds, and only
            // after a 100 ms delay.
            if (FkManager.isFinalAdjust()) {
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelIfTimedOut();
                    }
                }, 100);
            }
            return;
        }
        if (!AdManager.isAdSdkReady()) {
            return;
        }
        if (AdManager.isFkAdOpen()) {
            if (riskFailed) {
                cancelIfTimedOut();
                return;
            }
            showRiskSplash(activity, group);
            return;
        }
        // Example: normal splash failed, second splash failed, and full-screen and interstitial
        // already requested means nothing new can show, so only the timeout cancel remains.
        if (normalAdFailed && splashFailed && fullScreenRequested && interstitialRequested) {
            cancelIfTimedOut();
            return;
        }
        showSplash(activity, group);
    }

    // Cancels the progress once loading has run over 5 s, or when the clock went back before its start.
    public final void cancelIfTimedOut() {
        // Example: if loading started at 10,000 ms, a call at 15,001 ms cancels but one at 15,000
        // ms does not.
        if (System.currentTimeMillis() - StepProcessor.getStartLoadingTime() > 5000
                || System.currentTimeMillis() < StepProcessor.getStartLoadingTime()) {
            if (listener != null) {
                listener.cancelProgressLoading();
            }
        }
    }

    public final void showSplash(Activity activity, ViewGroup group) {
        if (normalFlowStarted) {
            showFallbackSplash(activity, group);
            return;
        }
        normalFlowStarted = true;
        progressShown = true;
        // progressShown is set before loading so the flag covers the whole normal flow.
        loadNormalSplash(activity, group);
    }

    public final void loadNormalSplash(Activity activity, ViewGroup group) {
        if (!normalRequested && SplashShower.isSplashReady()) {
            // A normal splash already loaded shows at once without load callbacks, so it goes
            // with the listener that hands its end straight over to showSingleSplash.
            normalRequested = true;
            NormalSplashListener readyListener = new NormalSplashListener();
            readyListener.processor = this;
            readyListener.activity = activity;
            readyListener.group = group;
            SplashShower.show(activity, group, readyListener);
        }
        // Reached only when no normal splash was ready. This listener stores a load failure in
        // normalAdFailed for checkSplashAd.
        if (!normalRequested) {
            normalRequested = true;
            SplashShower.show(activity, group, new IShowListener() {
                @Override
                public void onAdLoadEnd(boolean success) {
                    super.onAdLoadEnd(success);
                    if (success) {
                        FkManager.reportTrackLog(TrackEvents.normalSplash, "success");
                    } else {
                        normalAdFailed = true;
                        FkManager.reportTrackLog(TrackEvents.normalSplash, "fail");
                    }
                }

                @Override
                public void onAdShow(String ecpm) {
                    if (listener != null) {
                        listener.pauseProgressLoading();
                    }
                    FkManager.reportSelfLog(AdTypeKeys.normalSplash, "page_loading", ecpm);
                    // Starts preloading the second splash while the normal one is on screen, so it
                    // may be ready when this ad ends.
                    loadSplashFallback(activity);
                }

                @Override
                public void onEndNextStep(boolean shown) {
                    // Runs whether or not the ad was shown, so the flow moves on to the second
                    // splash either way.
                    startSplashFlow(activity, group);
                }
            });
        }
        // Runs 500 ms after every call, whatever branch ran. loadFullScreenAd's own flag stops
        // repeat loads.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                loadFullScreenAd(activity);
            }
        }, 500);
    }

    /**
     * Returns true when there is nothing to wait for: the same early exits as checkSplashAd,
     * normal ads closed, or a failed second splash. Otherwise it returns true once no preload is
     * in flight, which also holds before any preload has started.
     */
    public boolean isSplashLoadEnd() {
        if (!AdManager.isHasAdOpen()) {
            if (FkManager.isFinalAdjust()) {
                return true;
            }
        }
        if (!AdManager.isAdSdkReady()) {
            return true;
        }
        if (!AdManager.isNormalAdOpen()) {
            return true;
        }
        if (splashFailed) {
            return true;
        }
        return !splashLoading;
    }

    public final void startSplashFlow(Activity activity, ViewGroup group) {
        // In single-splash mode the normal splash was the only one, so the progress is ended
        // rather than resumed.
        if (FkManager.isSingleSplash()) {
            if (listener != null) {
                listener.cancelProgressLoading();
            }
            return;
        }
        if (listener != null) {
            listener.resumeProgressLoading();
        }
        loadSplashFallback(activity);
        showFallbackSplash(activity, group);
    }

    /**
     * Issues at most one preload per cycle. Success only clears splashLoading, while failure also
     * sets splashFailed, which showFallbackSplash and checkSplashAd read.
     */
    public final void loadSplashFallback(Activity activity) {
        if (!AdManager.isAdSdkReady()) {
            return;
        }
        if (!splashLoadRequested) {
            splashLoadRequested = true;
            splashLoading = true;
            SecondSplashShower.preload(activity, new LoadCallback() {
                @Override
                public void onLoadSuccess() {
                    splashLoading = false;
                    FkManager.reportTrackLog(TrackEvents.secondSplash, "success");
                }

                @Override
                public void onLoadFail() {
                    splashFailed = true;
                    splashLoading = false;
                    FkManager.reportTrackLog(TrackEvents.secondSplash, "fail");
                }
            });
        }
    }

    public final void showFallbackSplash(Activity activity, ViewGroup group) {
        if (FkManager.isSingleSplash()) {
            return;
        }
        // While the preload is still running, this returns quietly; a later checkSplashAd reaches
        // it again through showSplash.
        if (!SecondSplashShower.isSplashReady() && !splashFailed) {
            return;
        }
        if (splashFailed) {
            if (listener != null) {
                listener.cancelProgressLoading();
            }
            return;
        }
        // showSplashView takes only the group, since the ad was preloaded by loadSplashFallback.
        SecondSplashShower.showSplashView(group, new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                if (listener != null) {
                    listener.pauseProgressLoading();
                }
                FkManager.reportSelfLog(AdTypeKeys.secondSplash, "page_loading", ecpm);
            }

            @Override
            public void onEndNextStep(boolean shown) {
                if (listener != null) {
                    listener.cancelProgressLoading();
                }
                progressShown = false;
                // After the second splash ends, the interstitial is preloaded for the next step.
                loadInterstitialAd(activity);
            }
        });
    }

    public final void loadFullScreenAd(Activity activity) {
        // When the ad is already ready nothing is done; otherwise only the first call per cycle
        // loads.
        if (FullScreenShower.isAdReady()) {
        } else if (!fullScreenRequested) {
            fullScreenRequested = true;
            FullScreenShower.loadAd(activity, null);
        }
    }

    public final void loadInterstitialAd(Activity activity) {
        if (InterstitialShower.isAdReady()) {
            return;
        }
        if (!interstitialRequested) {
            interstitialRequested = true;
            InterstitialShower.preload(activity, null);
        }
    }

    /**
     * Used by NormalSplashListener once an already-loaded normal splash ends.
     */
    public final void showSingleSplash(Activity activity, ViewGroup group) {
        splashShown = true;
        // A missing or destroyed activity ends the flow without calling the listener, so the
        // progress is left as it is.
        if (activity == null || activity.isDestroyed()) {
            progressShown = false;
            return;
        }
        if (FkManager.isSingleSplash()) {
            progressShown = false;
            if (listener != null) {
                listener.cancelProgressLoading();
            }
            return;
        }
        if (listener != null) {
            progressShown = false;
            listener.resumeProgressLoading();
        }
        // Unlike showFallbackSplash, this passes the activity to show and receives onAdLoadEnd, so
        // it does not depend on loadSplashFallback.
        SecondSplashShower.show(activity, group, new IShowListener() {
            @Override
            public void onAdLoadEnd(boolean success) {
                progressShown = false;
                if (success) {
                    FkManager.reportTrackLog(TrackEvents.secondSplash, "success");
                } else {
                    FkManager.reportTrackLog(TrackEvents.secondSplash, "fail");
                }
            }

            @Override
            public void onAdShow(String ecpm) {
                if (listener != null) {
                    listener.pauseProgressLoading();
                }
                FkManager.reportSelfLog(AdTypeKeys.secondSplash, "page_loading", ecpm);
            }

            @Override
            public void onEndNextStep(boolean shown) {
                pending = true;
                progressShown = false;
                if (listener != null) {
                    listener.cancelProgressLoading();
                }
            }
        });
    }

    /**
     * Clears every request, failure and state flag, both instance and static, but keeps listener.
     */
    public void resetAdFlag() {
        normalRequested = false;
        splashLoadRequested = false;
        fullScreenRequested = false;
        interstitialRequested = false;
        normalAdFailed = false;
        splashFailed = false;
        riskRequested = false;
        fullScreenAdRequested = false;
        riskFailed = false;
        normalFlowStarted = false;
        splashLoading = false;
        splashShown = false;
        pending = false;
        progressShown = false;
    }

    /**
     * Lets outside code mark the second-splash load as done, so isSplashLoadEnd can return true
     * without the preload callback.
     */
    public void setSplashLoadEnd() {
        splashLoading = false;
    }

    /**
     * Loads the risk splash at most once per cycle. A failure sets riskFailed, so the next
     * checkSplashAd cancels on timeout instead of calling showRiskSplash again.
     */
    public void preRiskSplash(Activity activity) {
        if (!AdManager.isAdSdkReady()) {
            return;
        }
        if (!riskRequested) {
            riskRequested = true;
            SplashAdShower.loadSplashAd(activity, new LoadCallback() {
                @Override
                public void onLoadSuccess() {
                    FkManager.reportTrackLog(TrackEvents.riskSplash, "success");
                }

                @Override
                public void onLoadFail() {
                    riskFailed = true;
                    FkManager.reportTrackLog(TrackEvents.riskSplash, "fail");
                }
            });
        }
    }

    /**
     * Shows only if the risk splash is ready right now. Otherwise this call just starts the loads,
     * and a later checkSplashAd shows it.
     */
    public final void showRiskSplash(Activity activity, ViewGroup group) {
        preRiskSplash(activity);
        if (!FullScreenAdShower.isFullScreenAdReady() && !fullScreenAdRequested) {
            fullScreenAdRequested = true;
            FullScreenAdShower.loadAd(activity, null);
        }
        if (SplashAdShower.isSplashAdReady()) {
            if (listener != null) {
                listener.pauseProgressLoading();
            }
            SplashAdShower.showSplashAd(group, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    // The risk show time is recorded in StepProcessor both on show and on end.
                    StepProcessor.setLastShowRiskTime();
                    FkManager.reportSelfLog(AdTypeKeys.riskSplash, "page_loading", ecpm);
                }

                @Override
                public void onEndNextStep(boolean shown) {
                    StepProcessor.setLastShowRiskTime();
                    if (listener != null) {
                        listener.cancelProgressLoading();
                    }
                }
            });
        }
    }
}
