/*
 * Keeps process-wide static state for the ad open level and uses it to decide whether the TTAdSdk
 * mediation SDK may start. There are three levels: close (0), full (1) and risk (2). The query
 * methods answer from adOpenLevel, except that ReasonUtils.isGMore() overrides every query method
 * that checks it. setAdOpenLevel can record provisional levels until FkManager.isFinalAdjust()
 * holds, and forceSetOpen can set one directly; either one then sets isFinalSet, which freezes the
 * level. checkInitSdk builds the SDK config from getAppId and buildCustomController, lets only one
 * start run at a time, and reports the result through the stored initCallback.
 */
package com.brivatec.gremorelib;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.fk.utils.ReasonUtils;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.Utils;

import helper.LogUtils;
import constant.TrackEvents;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    /**
     * Has no initializer, so it is 0, the same as adOpenLevel's default; until a level is set,
     * every check sees ads as closed.
     */
    public static int AD_CLOSE_LEVEL;
    public static int AD_FULL_LEVEL = 1;
    public static int AD_RISK_LEVEL = 2;
    /**
     * This flag is set only by the start callbacks, and checkInitSdk requires it together with
     * TTAdSdk.isSdkReady().
     */
    public static boolean sdkReady = false;
    /**
     * Blocks a second TTAdSdk.init while a start is pending; either start callback clears it.
     */
    public static boolean initializing = false;
    /**
     * Only the latest accepted caller's callback is kept; a caller turned away while initializing
     * is not stored and is never notified.
     */
    public static InitCallback initCallback = null;
    public static int adOpenLevel;
    public static boolean adOpenSet = false;
    /**
     * Once true, setAdOpenLevel does nothing, but forceSetOpen still writes the level.
     */
    public static boolean isFinalSet = false;
    public static String lastOpenMsg = "";

    public static InitCallback getInitCallback() {
        return initCallback;
    }

    /**
     * A provisional close returns false; only a frozen close returns true.
     */
    public static boolean isFinalClose() {
        return isFinalSet && adOpenLevel == AD_CLOSE_LEVEL;
    }

    public static boolean isFkAdOpen() {
        if (ReasonUtils.isGMore()) {
            return true;
        }
        return adOpenLevel == AD_RISK_LEVEL;
    }

    public static boolean isNormalAdOpen() {
        if (ReasonUtils.isGMore()) {
            return false;
        }
        return adOpenLevel == AD_FULL_LEVEL;
    }

    /**
     * At close level, interstitials may still open when isReviewMode is false and isFkShowInt is
     * true; at risk level this returns false.
     */
    public static boolean isNormalIntAdOpen() {
        if (ReasonUtils.isGMore()) {
            return false;
        }
        if (adOpenLevel == AD_CLOSE_LEVEL) {
            return !FkManager.isReviewMode() && FkManager.isFkShowInt();
        }
        return adOpenLevel == AD_FULL_LEVEL;
    }

    public static boolean isHasAdOpen() {
        if (ReasonUtils.isGMore()) {
            return true;
        }
        return adOpenLevel != AD_CLOSE_LEVEL;
    }

    /**
     * Matches the close-level exception in isNormalIntAdOpen, so the SDK may start at full and
     * risk levels and, at close, only when interstitials are allowed. Example: level 0,
     * isReviewMode false, isFkShowInt true gives an inner false, so this returns true.
     */
    public static boolean isCanAdSdkInit() {
        if (ReasonUtils.isGMore()) {
            return true;
        }
        return !(adOpenLevel == AD_CLOSE_LEVEL && (FkManager.isReviewMode() || !FkManager.isFkShowInt()));
    }

    public static boolean checkInitSdk() {
        return checkInitSdk(null);
    }

    public static boolean isAdSdkReady() {
        return TTAdSdk.isSdkReady();
    }

    public static boolean setSdkReady(boolean ready) {
        sdkReady = ready;
        return ready;
    }

    public static boolean setInitializing(boolean inProgress) {
        initializing = inProgress;
        return inProgress;
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * A null config, a null adInfo or an empty greMoreId each fall back to
     * StepProcessor.getGreMoreAppId().
     */
    public static String getAppId() {
        FkInfoConfig curConfigForId = FkManager.getCurConfigForId();
        if (curConfigForId != null) {
            if (!(curConfigForId.adInfo == null || TextUtils.isEmpty(curConfigForId.adInfo.greMoreId))) {
                return curConfigForId.adInfo.greMoreId;
            }
        }
        return StepProcessor.getGreMoreAppId();
    }

    /**
     * The privacy map is built once per controller, and userPrivacyConfig returns that same
     * instance. Wi-Fi and phone state are denied when ReasonUtils.isBaidu() is true; Android ID
     * and alist are always denied.
     */
    public static TTCustomController buildCustomController() {
        final HashMap privacyConfig = new HashMap();
        privacyConfig.put("installUninstallListen", "0");
        privacyConfig.put("mcod", "0");
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return !ReasonUtils.isBaidu();
            }

            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return !ReasonUtils.isBaidu();
            }

            @Override
            public Map<String, Object> userPrivacyConfig() {
                return privacyConfig;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // Both overrides only call super, so the SDK defaults apply.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }
        };
    }

    /**
     * getAppId is read each time this is called, so a config change made before init is picked up.
     */
    public static TTAdConfig buildAdConfig() {
        TTAdConfig.Builder builder = new TTAdConfig.Builder().appId(getAppId()).useMediation(true);
        return builder.customController(buildCustomController()).build();
    }

    /**
     * Returns true only when both readiness checks pass, and then calls the callback synchronously
     * with (true, true). It returns false in three cases: the level forbids a start (the callback
     * is never called), a start is already pending (the callback is dropped), or a start has just
     * begun (the callback is called later).
     */
    public static boolean checkInitSdk(final InitCallback callback) {
        if (sdkReady && isAdSdkReady()) {
            if (callback != null) {
                callback.initComplete(true, true);
            }
            return true;
        } else if (!isCanAdSdkInit()) {
            return false;
        } else {
            if (initializing) {
                return false;
            }
            initializing = true;
            initCallback = callback;
            // init must run before start. The async callbacks pass false as the first argument,
            // which sets them apart from the immediate true path; the second argument reads the
            // SDK state at callback time.
            TTAdSdk.init(Utils.getApp(), buildAdConfig());
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    LogUtils.log("AdjustProcess", "SDK初始化失败=" + code + ";" + msg);
                    // Both flags are cleared before the callback runs, so the callback can call
                    // checkInitSdk again.
                    AdManager.setSdkReady(false);
                    AdManager.setInitializing(false);
                    if (AdManager.getInitCallback() != null) {
                        AdManager.getInitCallback().initComplete(false, AdManager.isAdSdkReady());
                    }
                }

                @Override
                public void success() {
                    LogUtils.log("AdjustProcess", "SDK初始化成功");
                    AdManager.setSdkReady(true);
                    AdManager.setInitializing(false);
                    if (AdManager.getInitCallback() != null) {
                        AdManager.getInitCallback().initComplete(false, AdManager.isAdSdkReady());
                    }
                }
            });
            return false;
        }
    }

    /**
     * Skips the isFinalSet check and the debug override, then freezes whatever level it was given.
     */
    public static void forceSetOpen(int level, String reason) {
        adOpenSet = true;
        lastOpenMsg = reason;
        adOpenLevel = level;
        FkManager.reportTrackLog(TrackEvents.AD_LEVEL, reason + "广告等级：" + getAdOpenLevelName());
        isFinalSet = true;
    }

    /**
     * True once a close or risk level has been set, unless FkManager.isNeverCheckAdjust() holds.
     */
    public static boolean isHasSetShowYs() {
        return !FkManager.isNeverCheckAdjust() && adOpenSet && adOpenLevel != AD_FULL_LEVEL;
    }

    /**
     * Any value other than 0 or 2 is named "full".
     */
    public static String getAdOpenLevelName() {
        return adOpenLevel == AD_CLOSE_LEVEL ? "close" : adOpenLevel == AD_RISK_LEVEL ? "risk" : "full";
    }

    public static void setAdOpenLevel(int level, String reason) {
        if (isFinalSet) {
            return;
        }
        adOpenSet = true;
        lastOpenMsg = reason;
        adOpenLevel = level;
        // Debug builds always run at full level, while the logged message still carries reason.
        if (StepProcessor.isDebug()) {
            adOpenLevel = AD_FULL_LEVEL;
        }
        FkManager.reportTrackLog(TrackEvents.AD_LEVEL, reason + "广告等级：" + getAdOpenLevelName());
        // Only a final adjust freezes the level; otherwise a later call may replace this
        // provisional value.
        if (FkManager.isFinalAdjust()) {
            isFinalSet = true;
            LogUtils.log("AdjustProcess", "最终归因结果：" + reason + "广告level：" + getAdOpenLevelName());
            return;
        }
        LogUtils.log("AdjustProcess", "临时归因结果：" + reason + "广告level：" + getAdOpenLevelName());
    }

    /**
     * A null or empty name sends nothing; otherwise a custom event with null properties goes to
     * SolarEngine.
     */
    public static void feedbackAsEvent(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        SolarEngineManager.getInstance().track(new SECustomEventModel(eventName, null, null));
    }
}
