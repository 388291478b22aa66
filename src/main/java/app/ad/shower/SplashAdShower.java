/*
 * Loads a single splash ad and later shows it in a container. loadSplashAd stores the caller's
 * LoadCallback in the static listener and reports success at once when a ready ad exists.
 * Otherwise it requests an ad sized to the screen, with a 3500 ms timeout, and keeps the result in
 * splashAd. showSplashAd attaches a listener and the splash view. On close it hides the container,
 * ends the caller with onForceEnd(true), destroys the ad and clears splashAd, so the next load
 * makes a fresh request.
 */
package app.ad.shower;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.LoadCallback;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import util.DisplayUtils;
import helper.LogUtils;

public abstract class SplashAdShower {
    public static boolean sIsLoadingSplashAd;
    /**
     * Read through getListener when load callbacks fire, so the callback of the latest
     * loadSplashAd call gets the result, even for a request started by an earlier call.
     */
    public static LoadCallback listener;
    public static CSJSplashAd splashAd;

    public static CSJSplashAd getSplashAd() {
        return splashAd;
    }

    public static CSJSplashAd setSplashAd(CSJSplashAd splashAd) {
        SplashAdShower.splashAd = splashAd;
        return SplashAdShower.splashAd;
    }

    public static boolean setLoading(boolean loading) {
        sIsLoadingSplashAd = loading;
        return sIsLoadingSplashAd;
    }

    public static LoadCallback getListener() {
        return listener;
    }

    /**
     * 加载开屏广告
     *
     * @param activity activity
     * @param callback 回调
     */
    public static void loadSplashAd(final Activity activity, LoadCallback callback) {
        if (activity == null) {
            return;
        }
        // Replaced before the ready and loading checks. A call made while a request is running
        // returns silently, yet its callback receives that request's outcome.
        listener = callback;
        if (isSplashAdReady()) {
            if (listener != null) {
                listener.onLoadSuccess();
            }
            return;
        }
        if (sIsLoadingSplashAd) {
            return;
        }
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getSplashCodeId())
                .setImageAcceptedSize(DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity))
                .build();
        //请求广告，调用开屏广告异步请求接口
        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);
        // Cleared in onSplashLoadSuccess or onSplashLoadFail. Render failure leaves it as it was.
        sIsLoadingSplashAd = true;
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // The flag is cleared before the listener runs, so the listener can start another
                // load.
                setLoading(false);
                setSplashAd(ad);
                if (getListener() != null) {
                    getListener().onLoadSuccess();
                }
                LogUtils.log("RiskSplashShower", "onSplashLoadSuccess:");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // A failed load leaves any stored splashAd untouched.
                setLoading(false);
                if (getListener() != null) {
                    getListener().onLoadFail();
                }
                LogUtils.log("RiskSplashShower", "onSplashLoadFail:" + error.getCode() + ":" + error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                LogUtils.log("RiskSplashShower", "onSplashRenderFail:" + error.getCode() + ":" + error.getMsg());
            }
        }, 3500);
    }

    /**
     * 显示开屏广告
     *
     * @param adContainer adContainer
     * @param callback    callback
     */
    public static void showSplashAd(final ViewGroup adContainer, final IShowListener callback) {
        // Both guards end the caller with onForceEnd(false) and show nothing.
        if (!AdManager.isFkAdOpen()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        if (!isSplashAdReady()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                if (callback != null) {
                    callback.onAdShow(getSplashAdEcpm());
                }
                LogUtils.log("RiskSplashShower", "onSplashAdShow:");

            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                adContainer.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onForceEnd(true);
                }
                //关闭后销毁广告
                if (getSplashAd() != null) {
                    getSplashAd().getMediationManager().destroy();
                    setSplashAd(null);
                }
            }
        });
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Detached from any former parent first, since a View can have only one parent, and then
        // made the container's only child.
        View view = splashAd.getSplashView();
        DisplayUtils.removeFromParent(view);

        adContainer.removeAllViews();
        adContainer.addView(view);
    }

    /**
     * 获取当前开屏广告的价格
     *
     * @return 当前开屏的价格
     */
    public static String getSplashAdEcpm() {
        return readSplashEcpm();
    }

    /**
     * 获取当前开屏广告的广告位id
     *
     * @return 开屏广告位id
     */
    public static String getSplashCodeId() {
        // A non-empty splashCodeIdR from the current config wins. A null config, null adInfo, or
        // an empty or null id falls back to StepProcessor.getSplashId1().
        FkInfoConfig cur = FkManager.getCurConfigForId();
        String code = null;
        if (cur != null && cur.adInfo != null) {
            if (!TextUtils.isEmpty(cur.adInfo.splashCodeIdR)) {
                code = cur.adInfo.splashCodeIdR;
            }
        }
        if (code == null) {
            code = StepProcessor.getSplashId1();
        }
        return code;
    }

    /**
     * 获取当前开屏广告的广告价格
     *
     * @return 当前开屏广告的价格
     */
    public static String readSplashEcpm() {
        // Returns an empty string when there is no ad, no mediation manager or no show eCPM info.
        if (splashAd == null) {
            return "";
        }
        MediationBaseManager mediationManager = splashAd.getMediationManager();
        if (mediationManager != null && mediationManager.getShowEcpm() != null) {
            return mediationManager.getShowEcpm().getEcpm();
        }
        return "";
    }

    /**
     * 获取开屏广告是否有效
     *
     * @return boolean true有效，false无效
     */
    public static boolean isSplashAdReady() {
        // An ad that was closed has been destroyed and cleared, so this returns false until a new
        // load succeeds.
        if (splashAd == null) {
            return false;
        }
        if (splashAd.getMediationManager() == null) {
            return false;
        }
        return splashAd.getMediationManager().isReady();
    }
}
