/*
 * Loads and shows the first splash ad through the ad SDK, keeping the loaded ad and a loading flag
 * in static fields shared by show and showSplashView. show displays an ad that is already ready,
 * refuses while a load is running, or loads and then shows on success. showSplashView puts the ad
 * view and an ssid label into the container, and on close it hides the container and destroys and
 * clears the ad. The code id comes from splashCodeId1 in the current config, or from StepProcessor
 * when that is missing.
 */
package app.ad.shower;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.OutCommProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import helper.LogUtils;
import util.DisplayUtils;

/**
 * 类描述: 开屏广告
 */
public abstract class SplashShower {
    /**
     * The single cached ad. It is set on load success and cleared when the ad closes.
     */
    public static CSJSplashAd splashAd;
    /**
     * True from the start of a load until either load callback runs. show checks it, so it never
     * starts a second request while one is running.
     */
    public static boolean loading;

    public static CSJSplashAd getSplashAd() {return splashAd;}

    public static CSJSplashAd setSplashAd(CSJSplashAd splashAd) { return SplashShower.splashAd = splashAd;}

    /**
     * Takes the first path that applies, in this order: null arguments, ads off, a ready cached
     * ad, a load in progress, and finally a new load. Each refusal reports onForceEnd(false). A
     * failed load reports only onAdLoadEnd(false).
     */
    public static void show(Activity activity,ViewGroup container, final IShowListener showListener){
        if (activity == null || container == null) {
            if(showListener != null){
                showListener.onForceEnd(false);
            }
            return;
        }

        if (!AdManager.isNormalAdOpen()) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }

        // A ready cached ad is shown without a new request.
        if (isSplashReady()) {
            //成功后直接展示，不需要加载
            showSplashView(container, showListener);
            return;
        }
        // A running load is not joined; this caller is ended at once.
        if (loading) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }
        // Asks for an image sized to the full screen, in pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setImageAcceptedSize(DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity))
                .build();
        TTAdNative mSplashAdload = AdManager.get().createAdNative(activity);
        loading = true;
        LogUtils.log("devtest","开屏1 开始加载");
        mSplashAdload.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                setLoading(false);
                setSplashAd(csjSplashAd);
                // Here showSplashView runs before onAdLoadEnd(true), so show or end events can
                // reach the listener before the load result. On a destroyed activity the ad stays
                // cached and no end call is made.
                if (activity != null && !activity.isDestroyed()) {
                    showSplashView(container, showListener);
                }
                if(showListener != null){
                    showListener.onAdLoadEnd(true);
                }
                LogUtils.log("devtest","开屏1 加载成功");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // splashAd is left untouched on failure.
                setLoading(false);
                if(showListener != null){
                    showListener.onAdLoadEnd(false);
                }
                LogUtils.log("devtest","开屏1 加载失败-》"+csjAdError.getMsg());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd,CSJAdError csjAdError) {
                LogUtils.log("SplashShower","onSplashRenderFail:"+csjAdError.getCode()+":"+csjAdError.getMsg());
                // The load was reported a success, so the end of the show must follow here.
                if(showListener != null){
                    showListener.onForceEnd(false);
                }
            }
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
             }
        }, 3500);
    }

    /**
     * 显示开屏广告view
     * @param showListener 展示监听，广告的展示结果
     */
    public static void showSplashView(ViewGroup container,final IShowListener showListener){
        // The checks are repeated because this method is also reached from the load callback,
        // after the state may have changed.
        if (!AdManager.isNormalAdOpen()) {
            if (showListener != null) {
                showListener.onForceEnd(false);
            }
            return;
        }

        if (!isSplashReady()) {
            if(showListener != null){
                showListener.onForceEnd(false);
            }
            return;
        }

        // This replaces any earlier listener on the same ad, so only the latest showListener gets
        // its events.
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                if(showListener != null){
                    showListener.onAdShow(getEcpm());
                }
                LogUtils.log("SplashShower","onSplashAdShow:");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd,int closeType) {
                // After this, splashAd is null, isSplashReady returns false, and the next show
                // loads again.
                container.setVisibility(View.GONE);
                if(showListener != null){
                    showListener.onForceEnd(true);
                }
                if (getSplashAd() != null) {
                    getSplashAd().getMediationManager().destroy();
                    setSplashAd(null);
                }
            }
        });

        // Restores visibility, since an earlier close set the container to GONE.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        View adView = splashAd.getSplashView();
        // Detaches the view from any earlier parent before adding it. removeAllViews also clears
        // the old label.
        DisplayUtils.removeFromParent(adView);
        container.removeAllViews();
        container.addView(adView);

        // 在广告右上方显示ssid
        TextView tvView = new TextView(container.getContext());
        tvView.setTextColor(Color.BLACK);
        tvView.setTextSize(12);
        tvView.setText(OutCommProcessor.getSsid());
        int top = DisplayUtils.dp2px(container.getContext(), 100);
        int right = DisplayUtils.dp2px(container.getContext(), 10);
        // Gravity and margins take effect only in a FrameLayout container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.TOP;
        layoutParams.topMargin = top;
        layoutParams.rightMargin = right;
        // Added last, so the label is drawn over the ad view.
        container.addView(tvView, layoutParams);
    }

    public static boolean setLoading(boolean loading) { return SplashShower.loading = loading;}
    public static String getEcpm() { return fetchEcpm();}
    /**
     * A null config, null adInfo or empty splashCodeId1 falls back to
     * StepProcessor.getSplashId1().
     */
    public static String getCodeId() {
        FkInfoConfig fkInfoConfig = FkManager.getCurConfigForId();
        if(fkInfoConfig != null && fkInfoConfig.adInfo != null && !TextUtils.isEmpty(fkInfoConfig.adInfo.splashCodeId1)){
            return fkInfoConfig.adInfo.splashCodeId1;
        }

        return StepProcessor.getSplashId1();
    }
    /**
     * Returns "" when there is no ad, no mediation manager or no show ecpm.
     */
    public static String fetchEcpm(){
        if (splashAd == null) { return "";}

        MediationBaseManager manager = splashAd.getMediationManager();
        if (manager != null && manager.getShowEcpm() != null) {
            return manager.getShowEcpm().getEcpm();
        }

        return "";
    }
    /**
     * Ready only when an ad is cached and its mediation manager exists and reports ready.
     */
    public static boolean isSplashReady(){
        if (splashAd == null) {
            return false;
        }
        if (splashAd.getMediationManager() == null || !splashAd.getMediationManager().isReady()) {
            return false;
        }

        return true;
    }
}
