/*
 * Picks an interstitial-style ad for a caller-supplied function tag and hands the show to
 * FullScreenShower, InterstitialShower or FullScreenAdShower, then reports each shown ad through
 * FkManager.reportSelfLog with an ad type key, the tag and the ecpm. The showSingleIntAd and
 * showTwoIntAd entry points first check AdManager and FkManager gates. When AdManager.isFkAdOpen
 * is true they take a risk path through the fallback methods, limited by a timestamp kept in
 * StepProcessor. Otherwise they show the full-screen and interstitial ads. The static fields
 * intAdType and isIntAdShowing are shared by every call: intAdType picks which ad the single-ad
 * path tries next, and isIntAdShowing blocks overlapping risk or single shows. The WithListener
 * methods mirror the plain ones but also forward callbacks to a caller's IShowListener.
 */
package com.brivatec.gremorelib.outmanager;

import constant.AdTypeKeys;

import android.app.Activity;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;

import app.ad.shower.InterstitialShower;
import app.ad.shower.FullScreenShower;
import app.ad.shower.FullScreenAdShower;

/**
 * Every field and method is static, so all callers in the process share one intAdType and one
 * isIntAdShowing.
 */
public class OutIntAdProcessor {

    /**
     * Set to true before a risk ad or a single alternating ad starts, and checked to skip new
     * requests. It is cleared when that show ends (closed, failed or not shown).
     */
    public static boolean isIntAdShowing = false;
    // 0: full-screen ad goes next, 1: interstitial goes next
    public static int intAdType = 0;

    /**
     * Alias of loadSecondaryIntAd; the single and two-ad paths use this name to chain to the
     * interstitial after a full-screen attempt.
     */
    public static void showSecondaryIntAd(Activity activity, String function) {
        loadSecondaryIntAd(activity, function);
    }

    /**
     * Alias of loadPrimaryIntAd; used to chain to the full-screen ad after an interstitial
     * attempt.
     */
    public static void showPrimaryIntAd(Activity activity, String function) {
        loadPrimaryIntAd(activity, function);
    }

    /**
     * Shows the full-screen ad with no AdManager gate and no change to isIntAdShowing. Setting
     * intAdType to 1 before the show means the next showSingleIntAd alternation picks the
     * interstitial, even if this show fails. Only onAdShow is handled here, so the end of the show
     * reaches no one.
     */
    public static void loadPrimaryIntAd(Activity activity, String function) {
        if (activity != null && !activity.isDestroyed()) {
            intAdType = 1;
            FullScreenShower.show(activity, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    FkManager.reportSelfLog(AdTypeKeys.FULL_SCREEN_INT, function, ecpm);
                }
            });
        }
    }

    /**
     * Shows the risk ad through FullScreenAdShower and reports it under RISK_INT. Callers set
     * isIntAdShowing to true before calling, and clearing it in onEndNextStep is what lets the
     * next risk request through.
     */
    public static void showFallbackIntAd(Activity activity, String function) {
        if (activity != null && !activity.isDestroyed()) {
            FullScreenAdShower.loadAd(activity, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    FkManager.reportSelfLog(AdTypeKeys.RISK_INT, function, ecpm);
                }

                @Override
                public void onEndNextStep(boolean hasGet) {
                    isIntAdShowing = false;
                }
            });
        }
    }

    /**
     * Counterpart of loadPrimaryIntAd for the interstitial. Setting intAdType to 0 makes the next
     * showSingleIntAd alternation start with the full-screen ad again.
     */
    public static void loadSecondaryIntAd(Activity activity, String function) {
        if (activity != null && !activity.isDestroyed()) {
            intAdType = 0;
            InterstitialShower.loadAndShow(activity, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    FkManager.reportSelfLog(AdTypeKeys.INTERSTITIAL, function, ecpm);
                }

            });
        }
    }

    /**
     * When AdManager.isHasAdOpen is false the call still goes on, but only if both FkManager mode
     * checks pass and no show is in progress. When isHasAdOpen is true, those three checks are
     * skipped.
     */
    public static void showSingleIntAd(Activity activity, String function) {
        if (activity != null && !activity.isDestroyed()) {
            // Runs before any gate, so the query task is triggered even by calls that end up
            // showing nothing.
            FkManager.triggerSingleQueryTask();
            if (!AdManager.isHasAdOpen()) {
                if (FkManager.isReviewMode()) return;
                if (!FkManager.isFkShowInt()) return;
                if (isIntAdShowing) return;
            }
            if (!AdManager.checkInitSdk()) return;
            // Risk path, which shows at most one risk ad at a time through showFallbackIntAd.
            if (AdManager.isFkAdOpen()) {
                if (isIntAdShowing) return;
                // at most one risk ad every 10 seconds
                if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10000)
                    return;
                // The time is recorded before the ad loads, so even a risk ad that fails to show
                // blocks the next one for the full window. For example, a call 4000 ms after the
                // recorded time returns above, while a call 10000 ms or more after it goes on.
                StepProcessor.setLastShowRiskTime();
                // Set before the asynchronous show, so a second call arriving in the meantime is
                // rejected at the check above. The fallback's end callback clears it.
                isIntAdShowing = true;
                showFallbackIntAd(activity, function);
            } else {
                // When isHasAdOpen is true nothing checked this flag on the way here; it is set
                // anyway and cleared in whichever end callback runs.
                isIntAdShowing = true;
                // With intAdType 0, the full-screen ad is tried and intAdType becomes 1, so the
                // next call tries the interstitial. If the full-screen ad is not shown, the
                // interstitial fallback resets intAdType to 0, so the next call starts with the
                // full-screen ad again.
                if (intAdType == 0) {
                    intAdType = 1;
                    FullScreenShower.show(activity, new IShowListener() {
                        @Override
                        public void onEndNextStep(boolean hasGet) {
                            // Cleared before the fallback starts, and the fallback does not set it
                            // again, so a new single request can begin while the fallback
                            // interstitial is showing.
                            isIntAdShowing = false;
                            if (!hasGet) {
                                // Falls back to the interstitial only when nothing was shown. The
                                // fallback reports its show but makes no further callbacks.
                                showSecondaryIntAd(activity, function);
                            }
                        }

                        @Override
                        public void onAdShow(String ecpm) {
                            FkManager.reportSelfLog(AdTypeKeys.FULL_SCREEN_INT, function, ecpm);
                        }
                    });
                } else {
                    // With intAdType 1, the interstitial is tried and intAdType goes back to 0.
                    intAdType = 0;
                    InterstitialShower.loadAndShow(activity, new IShowListener() {
                        @Override
                        public void onAdShow(String ecpm) {
                            FkManager.reportSelfLog(AdTypeKeys.INTERSTITIAL, function, ecpm);
                        }

                        @Override
                        public void onEndNextStep(boolean hasGet) {
                            isIntAdShowing = false;
                            if (!hasGet) {
                                // Mirrors the branch above: a failed interstitial falls back to
                                // the full-screen ad, which leaves intAdType at 1, so the next
                                // call tries the interstitial again.
                                showPrimaryIntAd(activity, function);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows a full-screen ad and an interstitial one after the other. Unlike showSingleIntAd, it
     * requires AdManager.isHasAdOpen to be true. Its non-risk path neither checks nor sets
     * isIntAdShowing.
     */
    public static void showTwoIntAd(Activity activity, String function) {
        if (activity != null && !activity.isDestroyed()) {
            FkManager.triggerSingleQueryTask();
            if (!AdManager.isHasAdOpen()) return;
            if (!AdManager.checkInitSdk()) return;
            // Same limited risk path as showSingleIntAd, but it shows one risk ad instead of the
            // pair.
            if (AdManager.isFkAdOpen()) {
                if (isIntAdShowing) return;
                if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10000)
                    return;
                StepProcessor.setLastShowRiskTime();
                isIntAdShowing = true;
                showFallbackIntAd(activity, function);
            } else {
                // Starts with the full-screen ad only when isAdReady is true; otherwise it starts
                // with the interstitial and leaves intAdType for the second ad to set.
                if (FullScreenShower.isAdReady()) {
                    // Here is how intAdType ends up after the pair. Starting here, the chained
                    // interstitial sets it to 0; starting with the interstitial, the chained
                    // full-screen ad sets it to 1. Either way, the next single call tries the ad
                    // that did not run last.
                    intAdType = 1;
                    FullScreenShower.show(activity, new IShowListener() {
                        @Override
                        public void onEndNextStep(boolean shown) {
                            // Runs whatever shown is, so the second ad is requested whether or not the
                            // first was shown.
                            showSecondaryIntAd(activity, function);
                        }

                        @Override
                        public void onAdShow(String ecpm) {
                            FkManager.reportSelfLog(AdTypeKeys.FULL_SCREEN_INT, function, ecpm);
                        }
                    });
                } else {
                    InterstitialShower.loadAndShow(activity, new IShowListener() {
                        @Override
                        public void onEndNextStep(boolean shown) {
                            // Second ad of the pair, requested whatever the interstitial's
                            // outcome; loadPrimaryIntAd sets intAdType to 1.
                            showPrimaryIntAd(activity, function);
                        }

                        @Override
                        public void onAdShow(String ecpm) {
                            FkManager.reportSelfLog(AdTypeKeys.INTERSTITIAL, function, ecpm);
                        }
                    });
                }
            }
        }
    }

    /**
     * Alias of loadSecondaryIntAdWithListener, used when chaining to the interstitial with the
     * caller's listener.
     */
    public static void showSecondaryIntAdWithListener(Activity activity, String function, IShowListener listener) {
        loadSecondaryIntAdWithListener(activity, function, listener);
    }

    /**
     * Alias of loadPrimaryIntAdWithListener, used when chaining to the full-screen ad with the
     * caller's listener.
     */
    public static void showPrimaryIntAdWithListener(Activity activity, String function, IShowListener listener) {
        loadPrimaryIntAdWithListener(activity, function, listener);
    }

    /**
     * Same as loadPrimaryIntAd, but forwards onAdShow, onEndNextStep and onForceEnd to the
     * caller's listener, which may be null. The listener's onAdShow runs before the log is
     * reported.
     */
    public static void loadPrimaryIntAdWithListener(Activity activity, String function, IShowListener listener) {
        if (activity != null && !activity.isDestroyed()) {
            intAdType = 1;
            FullScreenShower.show(activity, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    if (listener != null) {
                        listener.onAdShow(ecpm);
                    }
                    FkManager.reportSelfLog(AdTypeKeys.FULL_SCREEN_INT, function, ecpm);
                }

                @Override
                public void onEndNextStep(boolean hasGet) {
                    if (listener != null) {
                        listener.onEndNextStep(hasGet);
                    }
                }

                @Override
                public void onForceEnd(boolean hasGet) {
                    if (listener != null) {
                        listener.onForceEnd(hasGet);
                    }
                }
            });
        }
    }

    /**
     * Listener form of showFallbackIntAd. isIntAdShowing is cleared in both onEndNextStep and
     * onForceEnd before the caller is told, so the caller can start another show from its own
     * callback.
     */
    public static void showFallbackIntAdWithListener(Activity activity, String function, IShowListener listener) {
        if (activity != null && !activity.isDestroyed()) {
            FullScreenAdShower.loadAd(activity, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    if (listener != null) {
                        listener.onAdShow(ecpm);
                    }
                    FkManager.reportSelfLog(AdTypeKeys.RISK_INT, function, ecpm);
                }

                @Override
                public void onEndNextStep(boolean hasGet) {
                    isIntAdShowing = false;
                    if (listener != null) {
                        listener.onEndNextStep(hasGet);
                    }
                }

                @Override
                public void onForceEnd(boolean hasGet) {
                    isIntAdShowing = false;
                    if (listener != null) {
                        listener.onForceEnd(hasGet);
                    }
                }
            });
        }
    }

    /**
     * Listener form of loadSecondaryIntAd, forwarding all three callbacks and resetting intAdType
     * to 0 before the show.
     */
    public static void loadSecondaryIntAdWithListener(Activity activity, String function, IShowListener listener) {
        if (activity != null && !activity.isDestroyed()) {
            intAdType = 0;
            InterstitialShower.loadAndShow(activity, new IShowListener() {
                @Override
                public void onAdShow(String ecpm) {
                    if (listener != null) {
                        listener.onAdShow(ecpm);
                    }
                    FkManager.reportSelfLog(AdTypeKeys.INTERSTITIAL, function, ecpm);
                }

                @Override
                public void onEndNextStep(boolean hasGet) {
                    if (listener != null) {
                        listener.onEndNextStep(hasGet);
                    }
                }

                @Override
                public void onForceEnd(boolean hasGet) {
                    if (listener != null) {
                        listener.onForceEnd(hasGet);
                    }
                }
            });
        }
    }

    /**
     * Listener form of showTwoIntAd. Each gate that rejects the call reports onEndNextStep(false),
     * while a null or destroyed activity gives no callback at all. When the pair runs, the first
     * ad's callbacks only feed reporting and the chain, and the caller's listener goes to the
     * second ad, so the caller hears just that ad's show and end.
     */
    public static void showTwoIntAd(Activity activity, String function, IShowListener listener) {
        if (activity != null && !activity.isDestroyed()) {
            FkManager.triggerSingleQueryTask();
            if (!AdManager.isHasAdOpen()) {
                if (listener != null) listener.onEndNextStep(false);
                return;
            }
            if (!AdManager.checkInitSdk()) {
                if (listener != null) listener.onEndNextStep(false);
                return;
            }
            if (AdManager.isFkAdOpen()) {
                if (isIntAdShowing) {
                    if (listener != null) listener.onEndNextStep(false);
                    return;
                }
                if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10000) {
                    if (listener != null) listener.onEndNextStep(false);
                    return;
                }
                StepProcessor.setLastShowRiskTime();
                isIntAdShowing = true;
                // The caller's listener is carried by the risk ad, so its end reaches the caller
                // with isIntAdShowing already cleared.
                showFallbackIntAdWithListener(activity, function, listener);
            } else {
                if (FullScreenShower.isAdReady()) {
                    intAdType = 1;
                    FullScreenShower.show(activity, new IShowListener() {
                        @Override
                        public void onEndNextStep(boolean shown) {
                            showSecondaryIntAdWithListener(activity, function, listener);
                        }

                        @Override
                        public void onAdShow(String ecpm) {
                            FkManager.reportSelfLog(AdTypeKeys.FULL_SCREEN_INT, function, ecpm);
                        }
                    });
                } else {
                    InterstitialShower.loadAndShow(activity, new IShowListener() {
                        @Override
                        public void onEndNextStep(boolean shown) {
                            showPrimaryIntAdWithListener(activity, function, listener);
                        }

                        @Override
                        public void onAdShow(String ecpm) {
                            FkManager.reportSelfLog(AdTypeKeys.INTERSTITIAL, function, ecpm);
                        }
                    });
                }
            }
        }
    }

    /**
     * Listener form of showSingleIntAd with the same gates, where each rejected gate reports
     * onEndNextStep(false).
     */
    public static void showSingleIntAd(Activity activity, String function, IShowListener listener) {
        if (activity != null && !activity.isDestroyed()) {
            FkManager.triggerSingleQueryTask();
            if (!AdManager.isHasAdOpen()) {
                if (FkManager.isReviewMode()) {
                    if (listener != null) listener.onEndNextStep(false);
                    return;
                }
                if (!FkManager.isFkShowInt()) {
                    if (listener != null) listener.onEndNextStep(false);
                    return;
                }
                if (isIntAdShowing) {
                    if (listener != null) listener.onEndNextStep(false);
                    return;
                }
            }
            if (!AdManager.checkInitSdk()) {
                if (listener != null) listener.onEndNextStep(false);
                return;
            }
            if (AdManager.isFkAdOpen()) {
                if (isIntAdShowing) {
                    if (listener != null) listener.onEndNextStep(false);
                    return;
                }
                if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10000) {
                    if (listener != null) listener.onEndNextStep(false);
                    return;
                }
                StepProcessor.setLastShowRiskTime();
                isIntAdShowing = true;
                showFallbackIntAdWithListener(activity, function, listener);
            } else {
                if (intAdType == 0) {
                    intAdType = 1;
                    FullScreenShower.show(activity, new IShowListener() {
                        @Override
                        public void onEndNextStep(boolean shown) {
                            isIntAdShowing = false;
                            if (!shown) {
                                showSecondaryIntAdWithListener(activity, function, listener);
                            } else if (listener != null) {
                                listener.onEndNextStep(shown);
                            }
                        }

                        @Override
                        public void onAdShow(String ecpm) {
                            if (listener != null) {
                                listener.onAdShow(ecpm);
                            }
                            FkManager.reportSelfLog(AdTypeKeys.FULL_SCREEN_INT, function, ecpm);
                        }
                    });
                } else {
                    intAdType = 0;
                    InterstitialShower.loadAndShow(activity, new IShowListener() {
                        @Override
                        public void onAdShow(String ecpm) {
                            if (listener != null) {
                                listener.onAdShow(ecpm);
                            }
                            FkManager.reportSelfLog(AdTypeKeys.INTERSTITIAL, function, ecpm);
                        }

                        @Override
                        public void onEndNextStep(boolean shown) {
                            // Mirrors the branch above: a shown interstitial ends the call here,
                            // while one that was not shown hands the listener to the full-screen
                            // fallback.
                            isIntAdShowing = false;
                            if (!shown) {
                                showPrimaryIntAdWithListener(activity, function, listener);
                            } else if (listener != null) {
                                listener.onEndNextStep(shown);
                            }
                        }
                    });
                }
            }
        }
    }

}
