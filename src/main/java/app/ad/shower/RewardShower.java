/*
 * Loads and shows a rewarded video through the mediation layer, keeping the current ad in the
 * static rewardAd and a static loading flag. loadAd() requests an ad, stores it on load and again
 * on cache, and the cache callback goes straight on to show(), so a completed load also plays the
 * ad. showRewardAd() plays only an ad whose mediation manager reports ready. It maps SDK events
 * onto IShowListener: onAdShow with the eCPM, onAdReward when a reward arrives, onForceEnd(true)
 * on close, and onForceEnd(false) on video error or any refusal.
 */
package app.ad.shower;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import helper.LogUtils;

public abstract class RewardShower {
    /**
     * Set when the load completes and replaced when the cache completes; showing and the eCPM
     * helpers read it.
     */
    public static TTRewardVideoAd rewardAd;
    public static void show(Activity activity,IShowListener callback) {
        RewardShower.showRewardAd(activity,callback);
    }

    public static void onAdShown() {
        reportShowEcpm();
    }

    /**
     * No switch check here, unlike loadAd. Refusals are checked in order (null activity or no ad,
     * then a missing or not-ready manager), each giving onForceEnd(false).
     */
    public static void showRewardAd(final Activity activity, final IShowListener callback){
        if (activity==null||rewardAd==null){
            if (callback !=null){
                callback.onForceEnd(false);
            }
            LogUtils.log("RewardShower",  "RewardVideoAd is null");
            return;
        }
        if (rewardAd.getMediationManager() == null ||!rewardAd.getMediationManager().isReady()){
            if (callback !=null){
                callback.onForceEnd(false);
            }
            LogUtils.log("RewardShower", "ad not ready");
            return;
        }
        // A new listener is installed for every show, replacing the earlier one, so events go to
        // the callback of the latest call.
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                LogUtils.log("RewardShower","onAdShow");
                // The eCPM record is logged before the caller's onAdShow receives the eCPM string.
                onAdShown();
                if (callback != null) {
                    callback.onAdShow(getEcpm());
                }
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.log("RewardShower",  "onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                LogUtils.log("RewardShower",  "onAdClose");
                if (callback !=null){
                    callback.onForceEnd(true);
                }
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                LogUtils.log("RewardShower", "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                LogUtils.log("RewardShower", "onVideoError");
                // A playback error ends the show with false, where a normal close gives true.
                if (callback !=null) {
                    callback.onForceEnd(false);
                }
            }

            //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                LogUtils.log("RewardShower",  "onRewardVerify");
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.log("RewardShower",  "onSkippedVideo");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                LogUtils.log("RewardShower",  "onRewardArrived");
                // Every reward-arrived event calls the argument-less onAdReward; the validity
                // flag, type and extras are only visible here.
                if (callback !=null){
                    callback.onAdReward();
                }
            }
        });
        rewardAd.showRewardVideoAd(activity);
    }

    /**
     * Refusals (null activity, switch off, load already running) are reported through
     * onForceEnd(false), not onAdLoadEnd.
     */
    public static void loadAd(final Activity activity, final IShowListener callback) {
        if (activity==null){
            if (callback !=null){
                callback.onForceEnd(false);
            }
            return;
        }
        if (!AdManager.isNormalAdOpen()) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        if (loading) {
            if (callback != null) {
                callback.onForceEnd(false);
            }
            return;
        }
        // Unlike the full-screen slot, no mediation slot settings are applied.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId()) //广告位id
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);
        loading = true;

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.log("RewardShower", "onError = "+message);
                // The flag is cleared before onAdLoadEnd(false), so the callback can start a new
                // load.
                loading = false;
                if (callback !=null){
                    callback.onAdLoadEnd(false);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.log("RewardShower", "onRewardVideoAdLoad");
                // loading is cleared and rewardAd set before the callback runs, so a show made
                // from inside it uses the new ad and a loadAd is not refused.
                loading = false;
                rewardAd = ad;
                if (callback !=null){
                    callback.onAdLoadEnd(true);
                }
            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.log("RewardShower", "onRewardVideoCached");
            }

            //视频广告的缓存成功回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                LogUtils.log("RewardShower", "onRewardVideoCached 1");
                // The cached ad replaces the one stored at load time, and playback uses the
                // activity and callback captured by this loadAd call.
                rewardAd = ad;
                show(activity, callback);
            }

        });

    }

    /**
     * Declared after the methods that use it; static field initialisers still run at class
     * initialisation, before any of these methods can be called.
     */
    public static boolean loading =  false;

    /**
     * Returns the remote config's rewardCodeId when the config, its adInfo and a non-empty id are
     * present; otherwise StepProcessor.getRewardId().
     */
    public static String getCodeId() {
        //读取远端配置新的广告将返回
        FkInfoConfig config = FkManager.getCurConfigForId();
        if (config != null) {
            AdInfo adInfo = config.adInfo;
            if (adInfo != null) {
                if (!TextUtils.isEmpty(adInfo.rewardCodeId)) {
                    return config.adInfo.rewardCodeId;
                }
            }
        }
        return StepProcessor.getRewardId();

    }

    public static boolean setLoading(boolean loading) {
        RewardShower.loading = loading;
        return loading;
    }

    public static String getEcpm() {
        return fetchEcpm();
    }

    public static TTRewardVideoAd setRewardAd(TTRewardVideoAd rewardAd) {
        RewardShower.rewardAd = rewardAd;
        return rewardAd;
    }

    /**
     * Returns "" when there is no ad, no manager, or no show-eCPM record.
     */
    public static String fetchEcpm() {
        if (rewardAd == null) {
            return "";
        }
        MediationBaseManager manager = rewardAd.getMediationManager();
        if (manager != null && manager.getShowEcpm() != null) {
            return manager.getShowEcpm().getEcpm();
        }
        return "";
    }

    /**
     * Logs the current ad's show-eCPM record only when the ad, its manager and the record all
     * exist.
     */
    public static void reportShowEcpm() {
        if (rewardAd == null) {
            return;
        }
        MediationBaseManager manager = rewardAd.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }
    }

    /**
     * Writes every field into a single log entry, one per line; the caller ensures ecpmInfo is
     * non-null.
     */
    public static void logEcpmInfo(MediationAdEcpmInfo ecpmInfo) {
        LogUtils.log("RewardShower", "EcpmInfo: " +
                "\nSdkName: " + ecpmInfo.getSdkName() +
                ",\nCustomSdkName: " + ecpmInfo.getCustomSdkName() +
                ",\nSlotId: " + ecpmInfo.getSlotId() +
                ",\nEcpm: " + ecpmInfo.getEcpm() +
                ",\nReqBiddingType: " + ecpmInfo.getReqBiddingType() +
                ",\nErrorMsg: " + ecpmInfo.getErrorMsg() +
                ",\nRequestId: " + ecpmInfo.getRequestId() +
                ",\nRitType: " + ecpmInfo.getRitType() +
                ",\nAbTestId: " + ecpmInfo.getAbTestId() +
                ",\nScenarioId: " + ecpmInfo.getScenarioId() +
                ",\nSegmentId: " + ecpmInfo.getSegmentId() +
                ",\nChannel: " + ecpmInfo.getChannel() +
                ",\nSubChannel: " + ecpmInfo.getSubChannel() +
                ",\ncustomData: " + ecpmInfo.getCustomData());
    }

}
