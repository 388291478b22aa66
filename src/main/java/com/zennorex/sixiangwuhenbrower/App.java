/*
 * Runs once at process start: it keeps the Application in a static field, applies the saved
 * night-mode choice, turns on cookie acceptance for WebViews and reports device info. It then
 * passes a map of build constants and string-resource ids to StepProcessor.stepInAppCreate. Next
 * it registers lifecycle callbacks that keep a started-activity count in StepProcessor. When that
 * count reaches zero, the callbacks mark the app as in the background. On the next start of a
 * non-splash activity they may launch SplashActivity on top. Activities that StepProcessor reports
 * as ad video screens get a small white label added to their decor view.
 */
package com.zennorex.sixiangwuhenbrower;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.brivatec.gremorelib.outmanager.OutCommProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.Utils;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.data.pref.CollectCounter;
import com.zennorex.sixiangwuhenbrower.ui.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class App extends Application {

    /**
     * The suppressed lint warning concerns a static Context field; the stored value is the
     * Application itself, assigned first thing in onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BrowserSettings browserSettings = BrowserSettings.getInstance(this);
        // Applied here, before any activity exists, so the first activity is created with the
        // saved mode.
        AppCompatDelegate.setDefaultNightMode(browserSettings.isNight() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        CookieManager.getInstance().setAcceptCookie(true);

        // Device info is reported before initSdk, so it does not wait on the StepProcessor setup.
        CollectCounter.getInstance(this).reportDeviceInfo();
        initSdk();
    }

    public final void initSdk() {
        // Keys are StepProcessor constants. Values mix BuildConfig fields (a String channel, a
        // boolean debug flag, a Long expiry) with strings read from the ad library's resources, so
        // the map holds String, Boolean and Long values.
        Map<String, Object> initParams = new HashMap<>();
        initParams.put(StepProcessor.paramChannel, BuildConfig.adSparkChannel);
        initParams.put(StepProcessor.paramDebug, BuildConfig.DEBUG);
        initParams.put(StepProcessor.paramExpireTime, BuildConfig.expireTime);

        initParams.put(StepProcessor.paramGreMoreAppId, getString(com.lezhi.gremoreadlib.R.string.gremore_app_id));
        initParams.put(StepProcessor.paramSplashId1, getString(com.lezhi.gremoreadlib.R.string.splash_code_id));
        initParams.put(StepProcessor.paramSplashId2, getString(com.lezhi.gremoreadlib.R.string.splash_code_2_id));
        initParams.put(StepProcessor.paramIntId1, getString(com.lezhi.gremoreadlib.R.string.interstitial_code_id));
        initParams.put(StepProcessor.paramIntId2, getString(com.lezhi.gremoreadlib.R.string.interstitial_code_2_id));
        initParams.put(StepProcessor.paramNativeId, getString(com.lezhi.gremoreadlib.R.string.native_code_id));
        initParams.put(StepProcessor.paramRewardId, getString(com.lezhi.gremoreadlib.R.string.reward_code_id));
        initParams.put(StepProcessor.paramUmAppKey, getString(com.lezhi.gremoreadlib.R.string.um_app_key));
        initParams.put(StepProcessor.paramSolarEngineAppKey, getString(com.lezhi.gremoreadlib.R.string.solar_engine_app_id));
        
        StepProcessor.stepInAppCreate(this, initParams);
        // Each call to initSdk registers one more callback set, and each set changes the activity
        // count once per start and stop.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (StepProcessor.isAdVideoActivity(activity)) {
                    View decorView = activity.getWindow().getDecorView();
                    // The cast requires the ad activity's decor view to be a FrameLayout; any
                    // other type throws ClassCastException here.
                    FrameLayout container = (FrameLayout) decorView;
                    TextView textView = new TextView(container.getContext());
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(12);
                    textView.setText(OutCommProcessor.getSsid());
                    // Margins are given in dp and converted with Utils.dp2px, which puts the label
                    // in the top end corner, 100 dp down and 10 dp in from the edge.
                    int topMargin = Utils.dp2px(100);
                    int rightMargin = Utils.dp2px(10);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.TOP | Gravity.END;
                    layoutParams.topMargin = topMargin;
                    layoutParams.rightMargin = rightMargin;
                    container.addView(textView, layoutParams);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Example: after Home is pressed, onActivityStopped has set the background flag.
                // When the user returns to a non-splash activity and stepNeedAwakeSplash allows
                // it, SplashActivity is started in a new task with no transition animation.
                StepProcessor.addActivityCount();
                if (StepProcessor.isBackground() && !(activity instanceof SplashActivity)) {
                    if (StepProcessor.stepNeedAwakeSplash()) {
                        Intent intent = new Intent(activity, SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(0, 0);
                    }
                }
                
                // Both flags are reset on every start, SplashActivity's own start included, so
                // moving between activities while in the foreground never reaches the splash
                // branch.
                StepProcessor.setCanAwakeSplash(true);
                StepProcessor.setBackground(false);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                StepProcessor.delActivityCount();
                // When switching from A to B, B starts (count 2) before A stops (count 1), so the
                // flag stays false. Pressing Home stops the last activity and brings the count to
                // 0. The <= test also catches a count that has fallen below zero.
                if (StepProcessor.getActivityCount() <= 0) {
                    StepProcessor.setBackground(true);
                    StepProcessor.resetActivityCount();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }
}
