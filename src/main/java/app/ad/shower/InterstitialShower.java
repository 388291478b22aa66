/*
 * Loads full-screen video ads from the openadsdk library and shows them as interstitials, keeping
 * all state in static fields that every caller shares. loadAndShow and preload build the same
 * muted slot, using the code id from getIntCodeId. Both set adLoading so that only one request
 * runs at a time. The ad is stored in fullScreenAd only when the library reports it cached, not
 * when it loads. loadAndShow then shows it at once through showInterstitial, while preload only
 * stores it for a later show call. showCachedAd plays fullScreenAd only when isAdReady passes, and
 * each of its exits that shows nothing ends the listener with onForceEnd(false).
 */
package app.ad.shower;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import helper.LogUtils;

public abstract class InterstitialShower {
    /**
     * Set to true just before a load starts in loadAndShow or preload. It is set back to false in
     * that load's onError or onFullScreenVideoAdLoad. While it is true, both entry points turn
     * away new requests.
     */
    public static boolean adLoading = false;
    /**
     * Set in onAdShow to the ad that has just started showing.
     */
    public static TTFullScreenVideoAd cachedAd = null;
    /**
     * The ad that showCachedAd plays, fetchEcpm reads and isAdReady checks. It is set only from
     * the onFullScreenVideoCached(ad) callbacks and is never cleared in this class, so after a
     * show it still refers to the shown ad until a new cached callback replaces it.
     */
    public static TTFullScreenVideoAd fullScreenAd = null;

    public static Activity activity = null;
    public static IShowListener listener = null;
    /**
     * Wall-clock milliseconds of the latest onAdShow.
     */
    public static long lastShowTime = 0;

    public static TTFullScreenVideoAd getFullScreenAd() {
        return fullScreenAd;
    }

    public static TTFullScreenVideoAd setCachedAd(TTFullScreenVideoAd ad) {
        cachedAd = ad;
        return ad;
    }

    public static boolean setAdLoading(boolean loading) {
        adLoading = loading;
        return loading;
    }

    public static long setLastShowTime(long time) {
        lastShowTime = time;
        return time;
    }

    public static TTFullScreenVideoAd setFullScreenAd(TTFullScreenVideoAd ad) {
        fullScreenAd = ad;
        return ad;
    }

    public static void showInterstitial(Activity activity, IShowListener callback) {
        showCachedAd(activity, callback);
    }

    public static String getInterstitialEcpm() {
        return fetchEcpm();
    }

    public static void onCacheComplete() {
    }

    /**
     * Shows at once when an ad is ready; otherwise it loads and then shows once the library
     * reports the video cached. A null activity, or isNormalIntAdOpen() returning false, ends the
     * listener with onForceEnd(false) and sends no request.
     */
    public static void loadAndShow(final Activity activity, final IShowListener callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
        } else if (!AdManager.isNormalIntAdOpen()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
        } else if (isAdReady()) {
            showCachedAd(activity, callback);
        } else {
            // Stored even when the request is then refused as already loading; cleared when the
            // running load ends.
            InterstitialShower.activity = activity;
            InterstitialShower.listener = callback;
            // A caller who arrives while a load is running gets onForceEnd(false). When that load
            // finishes, only the callback captured by the running request is notified.
            if (adLoading) {
                if (callback != null) {
                    callback.onForceEnd(false);
                    return;
                }
                return;
            }
            // Muted, at volume 0.1, with bid notify on. This slot matches the one in preload, so
            // both paths request the same placement.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(getIntCodeId()).setOrientation(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.1f).setBidNotify(true).build()).build();
            TTAdNative adNative = AdManager.get().createAdNative(activity);
            // The flag is set before the request is issued. If the library calls back
            // synchronously, the setAdLoading(false) in the callback then comes last and is not
            // overwritten.
            setAdLoading(true);
            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Ends with onForceEnd(false), like every other exit that shows nothing.
                    InterstitialShower.setAdLoading(false);
                    InterstitialShower.activity = null;
                    InterstitialShower.listener = null;
                    LogUtils.log("SecondFullInterstitialShower", "onError = " + message);
                    if (callback != null) {
                        callback.onForceEnd(false);
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    // adLoading is cleared here, before the video is cached. From now until the
                    // cached callback, a new request is not turned away, and fullScreenAd still
                    // holds its previous value.
                    if (callback != null) {
                        callback.onAdLoadEnd(true);
                    }
                    InterstitialShower.setAdLoading(false);
                    InterstitialShower.activity = null;
                    InterstitialShower.listener = null;
                    LogUtils.log("SecondFullInterstitialShower", "onFullScreenVideoLoaded");
                }

                @Override
                public void onFullScreenVideoCached() {
                    LogUtils.log("SecondFullInterstitialShower", "onFullScreenVideoCached1");
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    LogUtils.log("SecondFullInterstitialShower", "onFullScreenVideoCached2");
                    FullScreenShower.onCacheReady();
                    InterstitialShower.onCacheComplete();
                    InterstitialShower.setFullScreenAd(ad);
                    InterstitialShower.showInterstitial(activity, callback);
                }
            });
        }
    }

    /**
     * Checks run in this order: the isNormalIntAdOpen switch, a non-null activity and
     * fullScreenAd, then isAdReady. The first check that fails logs (except the switch) and ends
     * the listener with onForceEnd(false).
     */
    public static void showCachedAd(final Activity activity, final IShowListener callback) {
        if (!AdManager.isNormalIntAdOpen()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
        } else if (activity == null || fullScreenAd == null) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            LogUtils.log("SecondFullInterstitialShower", "FullScreenVideoAd is null");
        } else if (!isAdReady()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            LogUtils.log("SecondFullInterstitialShower", "ad not ready");
        } else {
            // Each show sets a new interaction listener on the shared ad and replaces the previous
            // one, so close and show events go to the latest callback.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClose() {
                    LogUtils.log("SecondFullInterstitialShower", "onAdClose");
                    if (callback != null) {
                        callback.onForceEnd(true);
                    }
                }

                @Override
                public void onAdShow() {
                    LogUtils.log("SecondFullInterstitialShower", "onAdShow");
                    // The time is stamped when the library reports the ad visible, not when the
                    // show was requested.
                    InterstitialShower.setLastShowTime(System.currentTimeMillis());
                    InterstitialShower.setCachedAd(InterstitialShower.getFullScreenAd());
                    if (callback != null) {
                        callback.onAdShow(InterstitialShower.getInterstitialEcpm());
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    LogUtils.log("SecondFullInterstitialShower", "onAdVideoBarClick");
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.log("SecondFullInterstitialShower", "onSkippedVideo");
                }

                @Override
                public void onVideoComplete() {
                    LogUtils.log("SecondFullInterstitialShower", "onVideoComplete");
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * Same null handling as BannerShower.fetchEcpm, but it reads the shared fullScreenAd. Because
     * onAdShow calls it, the value belongs to the ad being displayed.
     */
    public static String fetchEcpm() {
        if (fullScreenAd == null) {
            return "";
        }
        MediationBaseManager mediationManager = fullScreenAd.getMediationManager();
        if (mediationManager != null && mediationManager.getShowEcpm() != null) {
            return mediationManager.getShowEcpm().getEcpm();
        }
        return "";
    }

    /**
     * Uses intCodeId2 from the current FkManager config. It falls back to
     * StepProcessor.getIntId2() when the config or its adInfo is null, or when intCodeId2 is null
     * or empty, as TextUtils.isEmpty covers both.
     */
    public static String getIntCodeId() {
        FkInfoConfig curConfigForId = FkManager.getCurConfigForId();
        if (curConfigForId != null) {
            AdInfo adInfo = curConfigForId.adInfo;
            if (adInfo != null && !TextUtils.isEmpty(adInfo.intCodeId2)) {
                return curConfigForId.adInfo.intCodeId2;
            }
        }
        return StepProcessor.getIntId2();
    }

    /**
     * Only loads and never shows. It reports onAdLoadEnd(true) at once when an ad is ready, and
     * onAdLoadEnd(false) for a null activity or while a load is running. Unlike loadAndShow, it
     * does not consult isNormalIntAdOpen and does not write the static activity or listener
     * fields.
     */
    public static void preload(Activity activity, final IShowListener callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onAdLoadEnd(false);
            }
        } else if (isAdReady()) {
            if (callback != null) {
                callback.onAdLoadEnd(true);
            }
        } else if (adLoading) {
            if (callback != null) {
                callback.onAdLoadEnd(false);
            }
        } else {
            AdSlot adSlot = new AdSlot.Builder().setCodeId(getIntCodeId()).setOrientation(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.1f).setBidNotify(true).build()).build();
            TTAdNative adNative = AdManager.get().createAdNative(activity);
            setAdLoading(true);
            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtils.log("SecondFullInterstitialShower", "onError = " + message);
                    if (callback != null) {
                        callback.onAdLoadEnd(false);
                    }
                    InterstitialShower.setAdLoading(false);
                }

                @Override
                public void onFullScreenVideoCached() {
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    LogUtils.log("SecondFullInterstitialShower", "onFullScreenVideoLoaded");
                    if (callback != null) {
                        callback.onAdLoadEnd(true);
                    }
                    InterstitialShower.setAdLoading(false);
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    LogUtils.log("SecondFullInterstitialShower", "onFullScreenVideoCached");
                    InterstitialShower.setFullScreenAd(ad);
                }
            });
        }
    }

    /**
     * Returns true only when an ad is stored, it has a mediation manager, and that manager reports
     * isReady(). A null at either of the first two steps gives false.
     */
    public static boolean isAdReady() {
        return fullScreenAd != null && fullScreenAd.getMediationManager() != null && fullScreenAd.getMediationManager().isReady();
    }
}
