package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.listener.IRemoveProgressListener;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import com.lezhi.gremoreadlib.AppConfig;

import java.util.HashMap;
import java.util.Map;

import binding.ExitDialogBinding;
import binding.RetentionDialogBinding;
import policy.PolicyDialog;
import state.AdjustState;

/**
 * The app's entry into the ad and risk library: the start parameters, the steps the app's
 * screens call (start, loading, home, web pages) and the app-wide flags they share. All state is
 * static.
 */
public class StepProcessor {
    // Keys of the map given to stepInAppCreate.
    public static final String paramChannel = "channel";
    public static final String paramDebug = "debug";
    public static final String paramExpireTime = "expireTime";
    public static final String paramGreMoreAppId = "greMoreAppId";
    public static final String paramSplashId1 = "splashId1";
    public static final String paramSplashId2 = "splashId2";
    public static final String paramIntId1 = "intId1";
    public static final String paramIntId2 = "intId2";
    public static final String paramNativeId = "nativeId";
    public static final String paramRewardId = "rewardId";
    public static final String paramBannerId = "bannerId";
    public static final String paramUmAppKey = "umAppKey";
    public static final String paramSolarEngineAppKey = "solarEngineAppKey";

    /**
     * The precheck waits at most this long for the risk config, and moves the bar up to
     * PRE_CHECK_MAX_PROGRESS meanwhile.
     */
    public static final long PRE_CHECK_MAX_TIME = 5000;
    public static final int PRE_CHECK_MAX_PROGRESS = 30;
    public static final long PRE_CHECK_INTERVAL = 100;

    public static Map<String, Object> params = new HashMap<>();

    public static int activityCount = 0;
    public static boolean background = false;
    public static boolean canAwakeSplash = true;
    public static long lastShowRiskTime = 0;
    public static long startLoadingTime = 0;
    /**
     * Set once the loading has asked for the policy dialog after a risk, so it asks only once per
     * loading.
     */
    public static boolean risk2Checked = false;

    /**
     * Deepest scroll reached on the privacy policy page, in percent, and the second after the
     * page was opened at which it was reached.
     */
    public static int ysPercent = 0;
    public static int ysTime = 0;
    /**
     * When the watched web page was opened; 0 once stepWebPageEnd has ended the watch.
     */
    public static long webPageStartTime = 0;

    public static Dialog policyDialog;
    public static Dialog exitDialog;
    public static Dialog retentionDialog;

    public interface IPreCheckLoading {
        void onFinish();

        void onProgress(int progress);
    }

    /**
     * Keeps the parameters, then starts the library: FkManager (config fetch, channel, battery
     * receiver, track events), the OAID task once the policy is agreed, and the ad SDK, which
     * AdManager starts only when some ad may show.
     */
    public static void stepInAppCreate(Application application, Map<String, Object> initParams) {
        params = new HashMap<>(initParams);
        FkManager.init(application);
        if (AdjustState.isAgreed()) {
            FkManager.startGetOaidTask();
        }
        AdManager.checkInitSdk();
    }

    // ---------------------------------------------------------------- parameters

    public static String getParam(String key) {
        Object value = params.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Never null; "" when no channel was given.
     */
    public static String getChannel() {
        return getParam(paramChannel);
    }

    /**
     * The channel sent with the attribution query.
     */
    public static String getAusLch() {
        return getChannel();
    }

    public static boolean isDebug() {
        return Boolean.TRUE.equals(params.get(paramDebug));
    }

    /**
     * End of the review period in epoch millis (BuildConfig.expireTime); before it FkManager's
     * local config is in review mode. 0 when none was given.
     */
    public static long getExpireTime() {
        Object value = params.get(paramExpireTime);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public static String getGreMoreAppId() {
        return getParam(paramGreMoreAppId);
    }

    public static String getSplashId1() {
        return getParam(paramSplashId1);
    }

    public static String getSplashId2() {
        return getParam(paramSplashId2);
    }

    public static String getIntId1() {
        return getParam(paramIntId1);
    }

    public static String getIntId2() {
        return getParam(paramIntId2);
    }

    public static String getNativeId() {
        return getParam(paramNativeId);
    }

    public static String getRewardId() {
        return getParam(paramRewardId);
    }

    /**
     * "" unless the start parameters carry a banner id.
     */
    public static String getBannerId() {
        return getParam(paramBannerId);
    }

    public static String getSolarAppKey() {
        return getParam(paramSolarEngineAppKey);
    }

    public static int getYsPercent() {
        return ysPercent;
    }

    public static int getYsTime() {
        return ysTime;
    }

    /**
     * Shared by risk interstitials and risk native ads, which allow one risk ad per 10 seconds.
     */
    public static long getLastShowRiskTime() {
        return lastShowRiskTime;
    }

    public static void setLastShowRiskTime() {
        lastShowRiskTime = System.currentTimeMillis();
    }

    public static long getStartLoadingTime() {
        return startLoadingTime;
    }

    // ---------------------------------------------------------------- app state

    public static void addActivityCount() {
        activityCount++;
    }

    public static void delActivityCount() {
        activityCount--;
    }

    public static int getActivityCount() {
        return activityCount;
    }

    public static void resetActivityCount() {
        activityCount = 0;
    }

    public static boolean isBackground() {
        return background;
    }

    public static void setBackground(boolean isBackground) {
        background = isBackground;
    }

    /**
     * false before leaving the app on purpose (pickers, settings), so the return does not bring
     * up the splash; App sets it back to true on the next start.
     */
    public static void setCanAwakeSplash(boolean canAwake) {
        canAwakeSplash = canAwake;
    }

    /**
     * Whether a return from the background shows the splash again: only when allowed and some ad
     * may show.
     */
    public static boolean stepNeedAwakeSplash() {
        return canAwakeSplash && AdManager.isHasAdOpen();
    }

    /**
     * The ad SDK's full-screen and reward video screens, which App labels with the ssid.
     */
    public static boolean isAdVideoActivity(Activity activity) {
        String name = activity.getClass().getName();
        return name.startsWith("com.bytedance.sdk.openadsdk") && name.contains("Video");
    }

    // ---------------------------------------------------------------- loading screen

    /**
     * Waits on the main thread until the risk config has arrived or its request failed, at most
     * PRE_CHECK_MAX_TIME, reporting progress meanwhile; then onFinish.
     */
    public static void preCheckLoading(final IPreCheckLoading callback) {
        final long start = System.currentTimeMillis();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                long passed = System.currentTimeMillis() - start;
                if (FkManager.isGetRiskConfig() || FkManager.adjustStage >= 2 || passed >= PRE_CHECK_MAX_TIME) {
                    callback.onFinish();
                    return;
                }
                // e.g. 2500 ms of 5000 gives 15
                callback.onProgress((int) (passed * PRE_CHECK_MAX_PROGRESS / PRE_CHECK_MAX_TIME));
                handler.postDelayed(this, PRE_CHECK_INTERVAL);
            }
        });
    }

    /**
     * The user agreed to the privacy policy: kept for later starts, and the OAID task starts.
     */
    public static void stepAgreePolicy() {
        AdjustState.setAgreed(true);
        AdjustState.setNeedAgree(false);
        FkManager.startGetOaidTask();
    }

    /**
     * The policy dialog is still owed: not agreed, and the config does not say to skip it.
     */
    public static boolean isPolicyPending() {
        return !AdjustState.isAgreed() && FkManager.needShowYsDialog();
    }

    /**
     * The progress starts: the splash flow starts over for this loading.
     */
    public static void stepInLoadingStart(Activity activity) {
        startLoadingTime = System.currentTimeMillis();
        risk2Checked = false;
        OutSplashAdProcessor.getInstance().resetAdFlag();
        AdManager.checkInitSdk();
    }

    /**
     * Called on every progress frame. Once a risk is found while the policy is still owed, the
     * progress pauses and the loading screen shows the policy dialog (once per loading);
     * otherwise the ad SDK is started if needed and the splash flow goes on.
     */
    public static void stepLoadingCheck(Activity activity, ViewGroup group, ISplashListener listener) {
        if (!risk2Checked && AdManager.isHasSetShowYs() && isPolicyPending()) {
            risk2Checked = true;
            listener.pauseProgressLoading();
            listener.showRisk2PrivacyDialog();
            return;
        }
        AdManager.checkInitSdk();
        OutSplashAdProcessor.getInstance().checkSplashAd(activity, group, listener);
    }

    public static boolean isSplashLoadEnd() {
        return OutSplashAdProcessor.getInstance().isSplashLoadEnd();
    }

    public static void setSplashLoadEnd() {
        OutSplashAdProcessor.getInstance().setSplashLoadEnd();
    }

    /**
     * The progress is over; the loading screen stops polling.
     */
    public static void stepInLoadingEnd(Activity activity, IRemoveProgressListener listener) {
        listener.removeProgressListener();
    }

    // ---------------------------------------------------------------- home

    /**
     * Shows the policy dialog when it is still owed (loading went on without it). Agreeing runs
     * stepAgreePolicy before the home's onSure; the other answers go to the home as they are.
     */
    public static void stepInitHome(Activity activity, final IPolicyDialogCallback callback) {
        if (!isPolicyPending()) {
            return;
        }
        policyDialog = PolicyDialog.showPolicyDialog(activity, new IPolicyDialogCallback() {
            @Override
            public void onSure() {
                stepAgreePolicy();
                callback.onSure();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onClickUserPolicy() {
                callback.onClickUserPolicy();
            }

            @Override
            public void onClickPrivacyPolicy() {
                callback.onClickPrivacyPolicy();
            }
        });
    }

    /**
     * Opening a home tab (the first one on entering home) counts as a screen open: one
     * interstitial, unless the policy dialog is still owed.
     */
    public static void stepHomeChangeTab(Activity activity, int index) {
        if (isPolicyPending()) {
            return;
        }
        OutIntAdProcessor.showSingleIntAd(activity, "main_tab_" + index);
    }

    /**
     * Back on home: the exit dialog (with a native ad); its exit button leads to the retention
     * dialog, whose exit button closes home and whose agree button stays.
     */
    public static void stepHomeBack(final Activity activity) {
        ExitDialogBinding binding = ExitDialogBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = createDialog(activity, binding.getRoot());
        exitDialog = dialog;
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        binding.btnExit.setOnClickListener(v -> {
            dialog.dismiss();
            showRetentionDialog(activity);
        });
        dialog.show();
        OutNativeProcessor.showNativeAd(activity, binding.adContainer, "exit_dialog");
    }

    public static void showRetentionDialog(final Activity activity) {
        RetentionDialogBinding binding = RetentionDialogBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = createDialog(activity, binding.getRoot());
        retentionDialog = dialog;
        binding.btnAgree.setOnClickListener(v -> dialog.dismiss());
        binding.btnExit.setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        dialog.show();
    }

    public static Dialog createDialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Home is brought back by a new intent: a back-press dialog still open is stale.
     */
    public static void stepHomeIntent(Activity activity) {
        dismissDialog(exitDialog);
        dismissDialog(retentionDialog);
    }

    /**
     * Nothing to do when home stops; its dialogs stay for its return.
     */
    public static void stepStopHome() {
    }

    /**
     * Home is gone: its dialogs are closed and dropped.
     */
    public static void stepDestroyHome() {
        dismissDialog(policyDialog);
        dismissDialog(exitDialog);
        dismissDialog(retentionDialog);
        policyDialog = null;
        exitDialog = null;
        retentionDialog = null;
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // ---------------------------------------------------------------- web pages

    /**
     * Watches the page's scrolling. On the privacy policy page (AppConfig.getPrivacyUrl) it
     * reports the first scroll and the first reach of the end (OutCommProcessor) and keeps the
     * deepest scroll in percent with the second it was reached (getYsPercent / getYsTime).
     */
    public static void stepListenerWebPage(WebView webView) {
        webPageStartTime = System.currentTimeMillis();
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                onWebPageScroll((WebView) v, scrollY);
            }
        });
    }

    public static void onWebPageScroll(WebView webView, int scrollY) {
        String url = webView.getUrl();
        if (webPageStartTime == 0 || url == null || !url.startsWith(AppConfig.getPrivacyUrl())) {
            return;
        }
        // getContentHeight is in CSS pixels (dp); e.g. 2000 dp at density 2 is 4000 px.
        float contentHeight = webView.getContentHeight() * webView.getResources().getDisplayMetrics().density;
        if (contentHeight <= 0) {
            return;
        }
        int percent = (int) Math.min(100, (scrollY + webView.getHeight()) * 100f / contentHeight);
        OutCommProcessor.setHasYsScroll();
        if (percent > ysPercent) {
            ysPercent = percent;
            ysTime = (int) ((System.currentTimeMillis() - webPageStartTime) / 1000);
        }
        if (percent >= 100) {
            OutCommProcessor.setYsScrollEnd();
        }
    }

    /**
     * The watched page is closed; later scroll events are not counted.
     */
    public static void stepWebPageEnd() {
        webPageStartTime = 0;
    }
}
