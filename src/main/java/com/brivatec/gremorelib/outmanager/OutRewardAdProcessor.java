/*
 * Shows a rewarded ad through RewardShower after the same AdManager gates the interstitial paths
 * use, and reports it under the REWARD key.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.widget.Toast;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

import constant.AdTypeKeys;

import app.ad.shower.RewardShower;

import helper.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OutRewardAdProcessor {

    public static List rewardAds = new ArrayList();

    /**
     * Each rejected gate, including AdManager.isFkAdOpen being true, calls onRewardEnd so the
     * caller can go on, while a null or destroyed activity returns with no callback. The ad's end
     * also calls onRewardEnd whatever hasGet is, so the callback does not tell the caller whether
     * the reward was earned.
     */
    public static void showRewardAd(Activity activity, String function, IOutRewardCallback rewardCallback) {
        LogUtils.log("OutRewardAdProcessor", "showRewardAd-----1");
        if (activity != null && !activity.isDestroyed()) {
            FkManager.triggerSingleQueryTask();
            if (!AdManager.isHasAdOpen()) {
                if (rewardCallback != null) rewardCallback.onRewardEnd();
                return;
            }
            LogUtils.log("OutRewardAdProcessor", "showRewardAd-----2");
            if (!AdManager.checkInitSdk()) {
                if (rewardCallback != null) rewardCallback.onRewardEnd();
                return;
            }
            LogUtils.log("OutRewardAdProcessor", "showRewardAd-----3");
            if (AdManager.isFkAdOpen()) {
                if (rewardCallback != null) rewardCallback.onRewardEnd();
                return;
            }
            LogUtils.log("OutRewardAdProcessor", "showRewardAd-----4");
            // The loading toast appears before the load starts, so it shows even when the ad then
            // fails.
            Toast.makeText(activity, "加载中，请稍后...", Toast.LENGTH_SHORT).show();
            RewardShower.loadAd(activity, new IShowListener() {
                @Override
                public void onEndNextStep(boolean hasGet) {
                    if (rewardCallback != null) rewardCallback.onRewardEnd();
                }

                @Override
                public void onAdShow(String ecpm) {
                    FkManager.reportSelfLog(AdTypeKeys.REWARD, function, ecpm);
                }
            });
        }
    }

}
