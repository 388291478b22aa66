/*
 * Shows a banner ad in the given container only when ads are enabled, the SDK check passes and
 * isFkAdOpen is false. Each banner shown is reported with its name and eCPM.
 */
package com.brivatec.gremorelib.outmanager;

import app.ad.shower.BannerShower;
import constant.AdTypeKeys;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;

public class OutBannerProcessor {
    public static void showBannerAd(final Activity activity, final FrameLayout container, final String name) {
        if (!AdManager.isHasAdOpen()) {
            return;
        }
        // Runs once ads are enabled, even when the later SDK or isFkAdOpen check returns early.
        FkManager.triggerSingleQueryTask();
        if (!AdManager.checkInitSdk()) {
            return;
        }
        if (AdManager.isFkAdOpen()) {
            return;
        }
        BannerShower.loadBanner(activity, container, new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                FkManager.reportSelfLog(AdTypeKeys.banner, name, ecpm);
            }
        });
    }
}
