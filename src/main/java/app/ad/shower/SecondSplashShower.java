/*
 * Loads and shows a second splash ad through the ad SDK, keeping the one loaded ad and a loading
 * flag in static fields that show, preload and showSplashView all share. show either displays an
 * ad that is already ready, refuses while a load is running, or starts a load that shows the ad
 * once it arrives. preload only loads and reports the result to a stored LoadCallback.
 * showSplashView puts the ad view and an ssid label into the container, and on close it hides the
 * container and destroys and clears the ad, so the next show has to load again.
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
import com.brivatec.gremorelib.LoadCallback;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.OutCommProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import helper.LogUtils;
import util.DisplayUtils;

/**
 * 类描述: 第二开屏广告
 */
public abstract class SecondSplashShower {
    /**
     * The single cached ad. It is set on load success and cleared in the close callback.
     * isSplashReady also checks its mediation manager, so an ad that is present but not ready
     * counts as absent.
     */
    public static CSJSplashAd splashAd;
    /**
     * True from the start of a load until either load callback runs. Both show and preload check
     * it, so they never start a second request while one is running.
     */
    public static boolean loading;

    public static CSJSplashAd getSplashAd() { return splashAd;}
    /**
     * Returns the value just assigned, so the call can be used inline.
     */
    public static CSJSplashAd setSplashAd(CSJSplashAd splashAd) { return SecondSplashShower.splashAd = splashAd;}

    /**
     * Takes the first path that applies, in this order: null arguments, ads switched off, a ready
     * cached ad, a load in progress, and finally a new load. Each refusal reports
     * onForceEnd(false). A failed load reports only onAdLoadEnd(false).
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
        // Checked before loading, so an ad left ready by preload is shown at once with no new
        // request.
        if (isSplashReady()) {
            //成功后直接展示，不需要加载
            showSplashView(container, showListener);
            return;
        }
        // A running load, such as one started by preload, is not joined; this caller is ended
        // instead.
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
        // Set just before the request, after the slot and loader are built.
        loading = true;
        mSplashAdload.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd,CSJAdError csjAdError) {
                LogUtils.log("SecondSplashShower","onSplashRenderFail:"+csjAdError.getCode()+":"+csjAdError.getMsg());
                // The load was reported a success, so the end of the show must follow here.
                if(showListener != null){
                    showListener.onForceEnd(false);
                }
            }
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // Cleared first, so the flag is already false while the ad is being shown.
                setLoading(false);
                setSplashAd(csjSplashAd);
                if(showListener != null){
                    // The listener hears onAdLoadEnd(true) before showSplashView runs, and
                    // showSplashView's own checks may still end the show with onForceEnd(false).
                    showListener.onAdLoadEnd(true);
                }
                // On a destroyed activity the ad is not shown. It stays cached in splashAd for a
                // later show, and the listener gets no end call here.
                if (activity != null && !activity.isDestroyed()) {
                    showSplashView(container, showListener);
                }
                LogUtils.log("SecondSplashShower","onSplashLoadSuccess:");
             }
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // splashAd is left untouched on failure.
                setLoading(false);
                if(showListener != null){
                    showListener.onAdLoadEnd(false);
                }
                LogUtils.log("SecondSplashShower","onSplashLoadFail:"+csjAdError.getCode()+":"+csjAdError.getMsg());
            }
        }, 3500);
    }

    /**
     * Loads without showing anything. Every call with a non-null activity replaces the static
     * loadListener, even when it then returns early. When activity is null, nothing is stored or
     * called.
     */
    public static void preload(Activity activity, final LoadCallback listener){
        if (activity == null) {
            return;
        }

        loadListener = listener;

        // An ad that is already ready answers at once with onLoadSuccess and sends no request.
        if (SecondSplashShower.isSplashReady()) {
            if (loadListener != null){
                loadListener.onLoadSuccess();
            }
            return;
        }
        // Returns with no callback. If the running load came from preload, its result goes to the
        // listener just stored, because the callbacks read getLoadListener when they fire.
        if (loading) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SecondSplashShower.getCodeId())
                .setImageAcceptedSize(DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity))
                .build();
        TTAdNative mSplashAdload = AdManager.get().createAdNative(activity);
        loading = true;
        LogUtils.log("devtest","开屏2 开始加载");
        mSplashAdload.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd,CSJAdError csjAdError) {
                // No listener is told of a render failure here.
                LogUtils.log("SecondSplashShower","onSplashRenderFail:"+csjAdError.getCode()+":"+csjAdError.getMsg());
            }
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                setLoading(false);
                setSplashAd(csjSplashAd);

                // The listener is read when the callback fires, not when the load started, so the
                // most recent preload caller gets this result.
                if (getLoadListener() != null){
                    getLoadListener().onLoadSuccess();
                }

                LogUtils.log("devtest","开屏2 加载成功");
            }
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                setLoading(false);

                if (getLoadListener() != null){
                    getLoadListener().onLoadFail();
                }
                LogUtils.log("devtest","开屏2 加载失败-》"+csjAdError.getMsg());
            }
        }, 3500);
    }

    /**
     * 显示开屏广告view
     * @param showListener 展示监听，广告的展示结果
     */
    public static void showSplashView(ViewGroup container,final IShowListener showListener){
        // The checks from show are repeated because this method is also reached directly and from
        // the load callback, where the ad switch or the ad may have changed.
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

        // This replaces any listener set earlier on the same ad, so only the latest showListener
        // gets show and close events.
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                if(showListener != null){
                    // The ecpm is read from the ad's mediation manager at show time and is "" when
                    // it is not available.
                    showListener.onAdShow(getEcpm());
                }
                LogUtils.log("SecondSplashShower","onSplashAdShow:");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd,int closeType) {
                // Hides the container, reports onForceEnd(true), then destroys the mediation
                // manager and nulls splashAd. After that isSplashReady returns false and the next
                // show starts a fresh load.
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

        // Makes the container visible again, since an earlier close left it GONE.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        View adView = splashAd.getSplashView();
        // The view is detached from any earlier parent before being added here. removeAllViews
        // also drops the label left by a previous show.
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
        // Gravity and margins take effect only when the container lays out as a FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.TOP;
        layoutParams.topMargin = top;
        layoutParams.rightMargin = right;
        // Added after the ad view, so the label is drawn on top of it.
        container.addView(tvView, layoutParams);
    }

    public static boolean setLoading(boolean loading) { return SecondSplashShower.loading = loading;}
    /**
     * Written only by preload and read only by preload's load callbacks.
     */
    public static LoadCallback loadListener;
    public static LoadCallback getLoadListener() { return loadListener;}
    public static String getEcpm() { return fetchEcpm();}
    /**
     * Uses the non-empty splashCodeId2 from the current config. A null config, null adInfo or
     * empty id falls back to StepProcessor.getSplashId2().
     */
    public static String getCodeId() {
        FkInfoConfig fkInfoConfig = FkManager.getCurConfigForId();
        if(fkInfoConfig != null && fkInfoConfig.adInfo != null && !TextUtils.isEmpty(fkInfoConfig.adInfo.splashCodeId2)){
            return fkInfoConfig.adInfo.splashCodeId2;
        }

        return StepProcessor.getSplashId2();
    }
    /**
     * Returns "" when there is no ad, no mediation manager or no show ecpm; otherwise it returns
     * the manager's value.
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
     * Ready only when an ad is cached, its mediation manager exists, and that manager reports
     * ready.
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
