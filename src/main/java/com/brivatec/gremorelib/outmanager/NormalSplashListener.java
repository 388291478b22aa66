/*
 * Handles the callbacks of a normal splash that was already loaded when it was shown. It reports
 * load success or failure, pauses the processor's progress on show and logs the ecpm, then passes
 * the stored activity and group on to showSingleSplash.
 */
package com.brivatec.gremorelib.outmanager;

import constant.AdTypeKeys;
import constant.TrackEvents;

import android.app.Activity;
import android.view.ViewGroup;

import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * The processor, activity and group must be set before this is handed to a shower, since onAdShow
 * and onEndNextStep read them.
 */
class NormalSplashListener extends IShowListener {
    public Activity activity;
    public ViewGroup group;
    public OutSplashAdProcessor processor;

    @Override
    public void onAdLoadEnd(boolean success) {
        if (success) {
            FkManager.reportTrackLog(TrackEvents.normalSplash, "success");
        } else {
            FkManager.reportTrackLog(TrackEvents.normalSplash, "fail");
        }
    }

    @Override
    public void onAdShow(String ecpm) {
        super.onAdShow(ecpm);
        if (processor.listener != null) {
            processor.listener.pauseProgressLoading();
        }
        FkManager.reportSelfLog(AdTypeKeys.normalSplash, "page_loading", ecpm);
    }

    @Override
    public void onEndNextStep(boolean shown) {
        processor.showSingleSplash(this.activity, this.group);
    }
}
