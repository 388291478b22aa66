/*
 * Loads and shows a full-screen video ad through the ad SDK's mediation layer, keeping the current
 * ad and its load state in static fields that every caller shares. show() plays an ad that is
 * already ready; otherwise it starts a load whose cache callback stores the ad and passes it to
 * showCached(). loadAd() only preloads into the same field. isAdReady() gates both paths: it needs
 * an ad whose mediation manager exists and reports ready. The loading flag refuses a new request
 * while one is still waiting for its load or error callback, and results reach the caller through
 * IShowListener.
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

public abstract class FullScreenShower {
    public static IShowListener showListener;
    /**
     * The one ad both paths work with. It is set by show()'s cache callback and by loadAd()'s load
     * and cache callbacks, and isAdReady, fetchEcpm and reportEcpm read it.
     */
    public static TTFullScreenVideoAd fullScreenAd;
    /**
     * Wall-clock milliseconds of the most recent onAdShow, written through setShowTime; it stays 0
     * until the first show.
     */
    public static long showTime = 0;
    public static Activity activity;
    /**
     * True from the moment a load is requested until that load's onError or
     * onFullScreenVideoAdLoad runs.
     */
    public static boolean loading = false;

    /**
     * Takes the value of fullScreenAd on each onAdShow, so it keeps pointing at the ad that was
     * actually shown even if fullScreenAd is replaced later.
     */
    public static TTFullScreenVideoAd cachedFullScreenAd;
    /**
     * Refusals are checked in this order: null activity, then the interstitial switch, then the
     * load flag. Each one calls onForceEnd(false) when a callback is given. A ready ad skips
     * loading and goes straight to showCached.
     */
    public static void show(final Activity activity, final IShowListener callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        // The switch is checked before readiness, so an ad that is already cached is not shown
        // while the switch is off.
        if (!AdManager.isNormalIntAdOpen()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        if (isAdReady()) {
            showCached(activity, callback);
            return;
        }
        FullScreenShower.showListener = callback;
        FullScreenShower.activity = activity;
        // While a load is in flight, a later call starts nothing new and ends with
        // onForceEnd(false). The running load still reports to the callback and activity it
        // captured when it began.
        if (loading) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        // Code id comes from remote config or the fallback; the mediation slot asks for muted
        // playback at volume 0.1 with bid notification on.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId()) //广告位id
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.1f).setBidNotify(true)
                        .build())
                .build();
        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);
        // The flag is set before the request, so a callback delivered during loadFullScreenVideoAd
        // clears it afterwards rather than being overwritten by it.
        loading = true;

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load reports only onAdLoadEnd(false); onForceEnd is not called on this
                // path.
                loading = false;
                FullScreenShower.activity = null;
                showListener = null;
                LogUtils.log("FullInterstitialShower",  "onError = "+message);
                if (callback !=null){
                    callback.onAdLoadEnd(false);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.log("FullInterstitialShower", "onFullScreenVideoLoaded");
                // loading is cleared on load, before the cache callback arrives, so another
                // request can start between onFullScreenVideoAdLoad and onFullScreenVideoCached.
                // The activity and listener stored for the load are let go with it.
                loading = false;
                FullScreenShower.activity = null;
                showListener = null;
                if (callback !=null){
                    callback.onAdLoadEnd(true);
                }
            }

            //视频广告的缓存成功回调
            @Override
            public void onFullScreenVideoCached() {
                LogUtils.log("FullInterstitialShower", "onFullScreenVideoCached1");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogUtils.log("FullInterstitialShower", "onFullScreenVideoCached2");
                // Both hooks run before fullScreenAd is replaced, so they still see the previous
                // ad, if any.
                InterstitialShower.onCacheComplete();
                onCacheReady();
                fullScreenAd = ad;
                // showCached reads the static fullScreenAd, not the ad parameter, so the
                // assignment just above must come first. In this path fullScreenAd is set only
                // here, so isAdReady cannot pass before the video is cached.
                showCached(activity, callback);
            }
        });
    }

    /**
     * Empty hook, run from show()'s cache callback.
     */
    public static void onCacheReady() {
    }

    /**
     * Checks the switch, the activity and readiness in that order, each refusal giving
     * onForceEnd(false). On success it installs a fresh interaction listener on the shared ad,
     * replacing any earlier one, and then starts playback.
     */
    public static void showCached(final Activity activity, final IShowListener callback) {
        if (!AdManager.isNormalIntAdOpen()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        if (activity==null){
            if (callback !=null){
                callback.onForceEnd(false);
            }
            LogUtils.log("FullInterstitialShower", "FullScreenVideoAd is null");
            return;
        }
        if (!isAdReady()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            LogUtils.log("FullInterstitialShower", "ad not ready");
            return;
        }

        //设置全屏视频广告交互回调
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                LogUtils.log("FullInterstitialShower", "onAdShow");
                // The order is timestamp, snapshot of the ad, the caller's onAdShow with the eCPM
                // string, and then onShown, which queries the manager again.
                setShowTime(System.currentTimeMillis());
                cachedFullScreenAd = getFullScreenAd();
                if (callback != null) {
                    callback.onAdShow(getEcpm());
                }
                onShown();
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.log("FullInterstitialShower", "onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                LogUtils.log("FullInterstitialShower", "onAdClose");

                // Closing is the only place on this path where onForceEnd receives true; skip and
                // completion only log.
                if (callback != null)
                    callback.onForceEnd(true);
            }

            @Override
            public void onVideoComplete() {
                LogUtils.log("FullInterstitialShower", "onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.log("FullInterstitialShower", "onSkippedVideo");
            }
        });
        fullScreenAd.showFullScreenVideoAd(activity);
    }


    /**
     * Runs after the caller's onAdShow has been notified.
     */
    public static void onShown() {
        reportEcpm();
    }

    /**
     * Preload only, with results given through onAdLoadEnd: false for a null activity or a running
     * load, true at once when an ad is already ready. The interstitial switch is not checked here;
     * showing checks it.
     */
    public static void loadAd(final Activity activity, final IShowListener callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onAdLoadEnd(false);
            }
            return;
        }
        if (isAdReady()) {
            if (callback != null) {
                callback.onAdLoadEnd(true);
            }
            return;
        }
        if (loading) {
            if (callback != null) {
                callback.onAdLoadEnd(false);
            }
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId()) //广告位id
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.1f).setBidNotify(true)
                        .build())
                .build();
        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);
        loading = true;

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.log("FullInterstitialShower",  "onError = "+message);
                if (callback !=null){
                    callback.onAdLoadEnd(false);
                }
                // The flag is cleared after the callback, so a loadAd made from inside
                // onAdLoadEnd(false) is still refused.
                loading = false;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.log("FullInterstitialShower", "onFullScreenVideoLoaded");
                // The callback runs before fullScreenAd is assigned, so inside it fullScreenAd
                // still holds the earlier ad and isAdReady reflects that one.
                if (callback !=null){
                    callback.onAdLoadEnd(true);
                }
                fullScreenAd = ad;
                loading = false;

            }

            //视频广告的缓存成功回调
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogUtils.log("FullInterstitialShower", "onFullScreenVideoCached");
                // Replaces the ad set at load time. show() uses it once isAdReady reports the
                // mediation manager ready.
                fullScreenAd = ad;
            }
        });
    }


    /**
     * Returns the remote config's intCodeId1 when the config, its adInfo and a non-null, non-empty
     * id are all present; any missing link falls back to StepProcessor.getIntId1().
     */
    public static String getCodeId() {
        //读取远端配置新的广告将返回
        FkInfoConfig config = FkManager.getCurConfigForId();
        if (config != null) {
            AdInfo adInfo = config.adInfo;
            if (adInfo != null) {
                if (!TextUtils.isEmpty(adInfo.intCodeId1)) {
                    return config.adInfo.intCodeId1;
                }
            }
        }
        return StepProcessor.getIntId1();

    }

    public static String getEcpm(){
        return fetchEcpm();
    }

    /**
     * Returns its argument so the call can be used inside an expression.
     */
    public static long setShowTime(long showTime) {
        FullScreenShower.showTime = showTime;
        return showTime;
    }

    public static TTFullScreenVideoAd getFullScreenAd() {
        return fullScreenAd;
    }

    public static TTFullScreenVideoAd setFullScreenAd(TTFullScreenVideoAd fullScreenAd) {
        FullScreenShower.fullScreenAd = fullScreenAd;
        return fullScreenAd;
    }

    public static boolean setLoading(boolean loading) {
        FullScreenShower.loading = loading;
        return loading;
    }

    public static TTFullScreenVideoAd setCachedFullScreenAd(TTFullScreenVideoAd cachedFullScreenAd) {
        FullScreenShower.cachedFullScreenAd = cachedFullScreenAd;
        return cachedFullScreenAd;
    }

    /**
     * The conditions short-circuit in order (ad set, manager present, manager ready), so a null at
     * either step yields false instead of an exception.
     */
    public static boolean isAdReady(){
        return fullScreenAd != null && fullScreenAd.getMediationManager() != null && fullScreenAd.getMediationManager().isReady();
    }

    /**
     * Returns "" when there is no ad, no manager, or no show-eCPM record; otherwise returns that
     * record's eCPM string.
     */
    public static String fetchEcpm() {
        if (fullScreenAd == null) {
            return "";
        }
        MediationBaseManager manager = fullScreenAd.getMediationManager();
        if (manager != null && manager.getShowEcpm() != null) {
            return manager.getShowEcpm().getEcpm();
        }
        return "";
    }

    /**
     * Asks the current ad's manager for its show eCPM; a null ad or manager makes this a no-op.
     */
    public static void reportEcpm() {
        if (fullScreenAd == null) {
            return;
        }
        MediationBaseManager manager = fullScreenAd.getMediationManager();
        if (manager != null) {
            manager.getShowEcpm();
        }
    }

}
