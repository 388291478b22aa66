/*
 * Loads, shows and disposes full-screen video ads through the ad SDK, keeping all state in static
 * fields. loadAd requests an ad and shows it as soon as its video is cached, while preloadAd only
 * stores the loaded ad in fullScreenAd for a later showFullScreenAd call. When an ad starts
 * showing, the ad shown before it is destroyed, at once or one second later if a show happened
 * within the last second, and the new ad takes its place in cachedFullScreenAd.
 * sIsLoadingFullScreen stops requests from overlapping: it is set just before a request and
 * cleared in that request's load or error callback. Slot ids come from the current remote config,
 * with StepProcessor as the fallback.
 */
package app.ad.shower;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import helper.LogUtils;
import com.brivatec.gremorelib.oututils.ThreadUtils;

/**
 * Static holder for one full-screen video ad at a time. fullScreenAd is the ad to show next, and
 * cachedFullScreenAd is the one last shown that has not yet been released. All state is shared by
 * every caller.
 */
public abstract class FullScreenAdShower {
    /**
     * Not cleared after showing or closing, so whether it can be shown again depends only on its
     * mediation manager's isReady, as checked by isFullScreenAdReady.
     */
    public static TTFullScreenVideoAd fullScreenAd;
    public static TTFullScreenVideoAd cachedFullScreenAd;
    /**
     * While true, loadAd and preloadAd refuse to start another request and report failure to their
     * caller at once.
     */
    public static boolean sIsLoadingFullScreen = false;
    /**
     * Wall-clock milliseconds of the last onAdShow. The initial 0 makes the first
     * releaseCachedAdSafely destroy at once, because the time since 0 is far above 1000 ms.
     */
    public static long sLastShowTime = 0;

    public static long setLastShowTime(long time) {
        sLastShowTime = time;
        return time;
    }

    public static TTFullScreenVideoAd getFullScreenAd() {
        return fullScreenAd;
    }

    public static TTFullScreenVideoAd setFullScreenAd(TTFullScreenVideoAd fullScreenAd) {
        FullScreenAdShower.fullScreenAd = fullScreenAd;
        return FullScreenAdShower.fullScreenAd;
    }

    /**
     * Only replaces the reference and does not destroy the previous ad, so callers release it
     * first, as onAdShow does.
     */
    public static TTFullScreenVideoAd setCachedFullScreenAd(TTFullScreenVideoAd ad) {
        cachedFullScreenAd = ad;
        return cachedFullScreenAd;
    }

    /**
     * Destroys at once, whatever the last show time, unlike releaseCachedAdSafely.
     */
    public static void releaseCachedAd() {
        destroyCachedAd();
    }

    /**
     * 加载广告，缓存完成后立即展示
     */
    public static void loadAd(final Activity activity, final IShowListener callback) {
        // The checks run in order: no activity, ads switched off, an ad already ready, a request
        // already running. Each failure ends the caller through onForceEnd(false).
        if (activity == null) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        if (!AdManager.isFkAdOpen()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        // An ad that is already ready, for example from preloadAd, is shown without a new request.
        if (isFullScreenAdReady()) {
            showFullScreenAd(activity, callback);
            return;
        }
        // The caller is not attached to the request already running. That request's callbacks
        // belong to its own caller, so this one ends at once.
        if (sIsLoadingFullScreen) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getInterstitialCodeId())
                .setOrientation(1)
                .setMediationAdSlot(
                        new MediationAdSlot
                                .Builder()
                                .setMuted(true)    //静音播放
                                .setVolume(0.1f)    //设置播放的音量
                                .setBidNotify(true) //是否开启bidding加入ADN的竞价专享的信息推送
                                .build())
                .build();
        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);
        // Set only after every guard has passed, so none of the early returns can leave the flag
        // stuck at true.
        sIsLoadingFullScreen = true;
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {


            @Override
            public void onError(int code, String message) {
                LogUtils.log("RiskFullIntShower", "onError = " + message);
                // Clearing the flag here lets the next loadAd or preloadAd start a new request.
                setLoading(false);
                if (callback != null) {
                    callback.onForceEnd(false);
                }
            }


            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.log("RiskFullIntShower", "onFullScreenVideoLoaded");
                // Only the load result: the end comes from showFullScreenAd, once the ad closes or
                // cannot be shown.
                if (callback != null) {
                    callback.onAdLoadEnd(true);
                }
                // The flag is cleared at load, before caching finishes. A second loadAd in between
                // therefore starts a new request if the first ad is not yet ready.
                setLoading(false);
            }


            @Override
            public void onFullScreenVideoCached() {
                LogUtils.log("RiskFullIntShower", "onFullScreenVideoCached1");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogUtils.log("RiskFullIntShower", "onFullScreenVideoCached2");
                // 释放旧缓存（检查时间）
                releaseCachedAdSafely();
                setFullScreenAd(ad);
                showFullScreenAd(activity, callback);
            }

        });
    }

    /**
     * 预加载广告，加载完成后不展示
     */
    public static void preloadAd(Activity activity, final IShowListener callback) {
        // Every result is reported through onAdLoadEnd, never onForceEnd. An ad that is already
        // ready counts as success without a request.
        if (activity == null) {
            if (callback != null) {
                callback.onAdLoadEnd(false);
            }
            return;
        }
        if (isFullScreenAdReady()) {
            if (callback != null) {
                callback.onAdLoadEnd(true);
            }
            return;
        }
        if (sIsLoadingFullScreen) {
            if (callback != null) {
                callback.onAdLoadEnd(false);
            }
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getInterstitialCodeId())
                .setOrientation(1)
                .setMediationAdSlot(
                        new MediationAdSlot
                                .Builder()
                                .setMuted(true)    //静音播放
                                .setVolume(0.1f)    //设置播放的音量
                                .setBidNotify(true)
                                .build())
                .build();
        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);
        sIsLoadingFullScreen = true;
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.log("RiskFullIntShower", "onError = " + message);
                setLoading(false);
                if (callback != null) {
                    callback.onAdLoadEnd(false);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.log("RiskFullIntShower", "onFullScreenVideoLoaded");
                // Stored as soon as it loads and stored again at caching. Readiness is still
                // decided by the mediation manager, not by the field being set.
                setFullScreenAd(ad);
                setLoading(false);
                if (callback != null) {
                    callback.onAdLoadEnd(true);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogUtils.log("RiskFullIntShower", "onFullScreenVideoCached");
                setFullScreenAd(ad);
            }
        });
    }

    /**
     * 广告展示
     */
    public static void showFullScreenAd(Activity activity, final IShowListener callback) {
        // Each of the three guards ends the caller with onForceEnd(false) before anything is
        // shown.
        if (!AdManager.isFkAdOpen()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        if (activity == null) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            LogUtils.log("RiskFullIntShower", "FullScreenVideoAd is null");
            return;
        }
        if (!isFullScreenAdReady()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            LogUtils.log("RiskFullIntShower", "ad not ready");
            return;
        }
        // The listener is attached to the current fullScreenAd just before showing, so its
        // callbacks report to this caller's callback.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {


            @Override
            public void onAdShow() {
                LogUtils.log("RiskFullIntShower", "onAdShow");
                // An ad shown before this one is released before its place is taken.
                releaseCachedAdSafely();
                // 记录展示时间
                sLastShowTime = System.currentTimeMillis();

                // 将当前显示的广告保存下来，稍后释放
                FullScreenAdShower.setCachedFullScreenAd(getFullScreenAd());

                if (callback != null) {
                    // The eCPM is read from fullScreenAd, which here is the same ad that was just
                    // moved into the cache.
                    callback.onAdShow(getShowEcpmText());
                }
                notifyAdShown();
            }


            @Override
            public void onAdVideoBarClick() {
                LogUtils.log("RiskFullIntShower", "onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                LogUtils.log("RiskFullIntShower", "onAdClose");
                if (callback != null) {
                    // onForceEnd(true) is the normal end after a close. The closed ad stays in
                    // both fields until the next show or release destroys it.
                    callback.onForceEnd(true);
                }
            }


            @Override
            public void onVideoComplete() {
                LogUtils.log("RiskFullIntShower", "onVideoComplete");
            }


            @Override
            public void onSkippedVideo() {
                LogUtils.log("RiskFullIntShower", "onSkippedVideo");
            }

        });
        fullScreenAd.showFullScreenVideoAd(activity);
    }

    public static void notifyAdShown() {
        refreshShowEcpm();
    }

    public static boolean setLoading(boolean loading) {
        sIsLoadingFullScreen = loading;
        return sIsLoadingFullScreen;
    }


    /**
     * 释放已展示过的缓存广告
     */
    public static void releaseCachedAdSafely() {
        // 1. 检查是否刚刚显示过广告（1秒内）
        if ((System.currentTimeMillis() - sLastShowTime) < 1000) {
            // 2. 如果刚显示，延迟1秒后释放
            // The ad cached now is taken out of the field and destroyed after the delay, so an ad
            // shown and cached in the meantime is left alone. For example, if an ad is shown at
            // t=0 and the next ad is cached at t=400 ms, the first one is destroyed at t=1400 ms.
            final TTFullScreenVideoAd shown = cachedFullScreenAd;
            cachedFullScreenAd = null;
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // The captured ad is null when nothing was cached, and then the delayed task
                    // does nothing.
                    if (shown != null && shown.getMediationManager() != null) {
                        shown.getMediationManager().destroy();
                    }
                }
            }, 1000);
        } else {
            // 3. 如果没有刚显示，立即释放
            destroyCachedAd();
        }
    }

    /**
     * 执行实际的广告销毁操作
     */
    public static void destroyCachedAd() {
        // Does nothing when no ad is cached. The field is cleared even when the ad has no
        // mediation manager to destroy.
        if (cachedFullScreenAd != null) {
            MediationFullScreenManager manager = cachedFullScreenAd.getMediationManager();
            if (manager != null) {
                manager.destroy();
            }
            cachedFullScreenAd = null;
        }
    }


    /**
     * 获取当前使用的插屏广告位id
     * @return 插屏广告位id
     */
    public static String getInterstitialCodeId() {
        // A non-empty intCodeIdR from the current config wins. A null config, null adInfo, or an
        // empty or null id falls back to StepProcessor.getIntId1().
        FkInfoConfig cur = FkManager.getCurConfigForId();
        String code = null;
        if (cur != null && cur.adInfo != null) {
            if (!TextUtils.isEmpty(cur.adInfo.intCodeIdR)) {
                code = cur.adInfo.intCodeIdR;
            }
        }
        if (code == null) {
            code = StepProcessor.getIntId1();
        }
        return code;
    }


    /**
     * 获取当前插屏广告的价格
     * @return 插屏广告的价格
     */
    public static String getCurrentEcpm() {
        // Returns an empty string when there is no ad, no mediation manager or no show eCPM info.
        // Otherwise it returns the eCPM string of the ad held in fullScreenAd.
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
     * 获取插屏广告是否有效
     * @return boolean true有效，false无效
     */
    public static boolean isFullScreenAdReady() {
        // The short-circuit order checks for null before each dereference, so a missing ad or
        // manager yields false instead of throwing.
        return fullScreenAd != null && fullScreenAd.getMediationManager() != null && fullScreenAd.getMediationManager().isReady();
    }


    /**
     * 刷新当前广告的展示ecpm
     */
    public static void refreshShowEcpm() {
        if (fullScreenAd == null) {
            return;
        }
        final MediationBaseManager mediationManager = fullScreenAd.getMediationManager();
        if (mediationManager != null) {
            mediationManager.getShowEcpm();
        }
    }


    /**
     * Same value as getCurrentEcpm; this is what onAdShow passes to the callback.
     */
    public static String getShowEcpmText() {
        return getCurrentEcpm();
    }
}
