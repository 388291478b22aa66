/*
 * Common base for the app's activities: it scales fonts from saved settings, applies night mode
 * and draws edge to edge. It pads the first ScrollView in the content so it clears the system
 * bars, and shows an interstitial on creation for most screen types. It also gates actions behind
 * a rewarded ad: showRewardAdThen stores one wrapped action in pendingRunnable, and the ad
 * callback sets rewardEnded. runPendingAction then runs the action on the main-thread handler once
 * both are set and the activity is resumed without saved state. A 120-second timeout and onDestroy
 * drop the pending state. Static helpers let fragments use the same gate while checking that their
 * view is still current.
 */
package com.zennorex.sixiangwuhenbrower.base;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.lezhi.gremoreadlib.AppConfig;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.ui.MainActivity;
import com.zennorex.sixiangwuhenbrower.ui.SplashActivity;
import com.zennorex.sixiangwuhenbrower.ui.mine.ComplaintActivity;
import com.zennorex.sixiangwuhenbrower.ui.mine.FeedbackHubActivity;
import com.zennorex.sixiangwuhenbrower.ui.mine.MineFragment;
import com.zennorex.sixiangwuhenbrower.ui.mine.ProductFeedbackActivity;
import com.zennorex.sixiangwuhenbrower.ui.mine.RefundGuideActivity;
import com.zennorex.sixiangwuhenbrower.ui.mine.WebDocActivity;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Every change to pendingRunnable and rewardEnded, from the ad callback, the timeout and
     * resume, goes through this main-looper handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most one action waits at a time; while this is non-null, further showRewardAdThen
     * requests are dropped.
     */
    public Runnable pendingRunnable;
    /**
     * Set only by the ad's end callback; runPendingAction runs nothing until it is true.
     */
    public boolean rewardEnded;
    /**
     * Drops a pending action if the ad never ends; it is removed when the ad ends or showing
     * throws.
     */
    public final Runnable timeoutRunnable = this::clearPendingState;

    @Override
    public void attachBaseContext(Context newBase) {
        // Font scaling is applied in attachBaseContext so the adjusted configuration is in place
        // before any view is inflated.
        super.attachBaseContext(FontScaleHelper.applyFontScale(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BrowserSettings prefs = BrowserSettings.getInstance(this);
        AppCompatDelegate.setDefaultNightMode(prefs.isNight() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // Night mode is set before super.onCreate so the first inflation already uses the chosen
        // theme.
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Also runs on recreation, for example after a configuration change.
        showInterstitialAd();
    }

    @Override
    public void onDestroy() {
        // A null token removes every queued runnable and message, including the timeout and any
        // posted runPendingAction.
        handler.removeCallbacksAndMessages(null);
        pendingRunnable = null;
        super.onDestroy();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Posting after fragments resume delivers an action whose ad ended while the activity was
        // paused or its state was saved.
        handler.post(this::runPendingAction);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupInsetsListener(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A layout id is inflated into android.R.id.content, so its first child is the layout root
        // whose tree is searched.
        View content = findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) content;
            if (viewGroup.getChildCount() > 0) {
                setupInsetsListener(viewGroup.getChildAt(0));
            }
        }
    }

    public boolean shouldShowInterstitial() {
        // Splash, feedback hub, complaint, product-feedback and refund screens skip interstitials,
        // and their reward-gated actions run at once.
        return !(this instanceof SplashActivity)
                && !(this instanceof FeedbackHubActivity)
                && !(this instanceof ComplaintActivity)
                && !(this instanceof ProductFeedbackActivity)
                && !(this instanceof RefundGuideActivity);
    }

    public final void setupInsetsListener(View root) {
        ScrollView scrollView = findScrollView(root);
        if (scrollView != null) {
            scrollView.setClipToPadding(false);
            // Captured once, so repeated inset passes add the bar height to the original padding
            // instead of stacking it: 16 px of padding plus a 48 px navigation bar gives 64 px on
            // every pass.
            int initialBottomPadding = scrollView.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(scrollView, (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(
                        v.getPaddingLeft(),
                        v.getPaddingTop(),
                        v.getPaddingRight(),
                        initialBottomPadding + systemBars.bottom
                );
                // The insets are returned unconsumed, so other listeners still receive them.
                return insets;
            });
        }
    }

    public final void showInterstitialAd() {
        // MainActivity and WebDocActivity are excluded here in addition to the screens that
        // shouldShowInterstitial excludes.
        if (!(this instanceof MainActivity) && !(this instanceof WebDocActivity) && shouldShowInterstitial()) {
            OutIntAdProcessor.showSingleIntAd(this, getClass().getSimpleName());
        }
    }

    //递归查找 滚动视图
    public final ScrollView findScrollView(View view) {
        if (view instanceof ScrollView) {
            return (ScrollView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child index order, so the first ScrollView found wins; ScrollViews
            // inside it are never reached.
            for (int i = 0; i < group.getChildCount(); i++) {
                ScrollView result = findScrollView(group.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    // 按当前页面类型直接执行，或先展示激励广告再执行
    public final void showRewardAdThen(String placementId, Runnable afterReward) {
        // In these states the request is dropped silently and afterReward never runs.
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) return;
        if (!shouldShowInterstitial()) {
            afterReward.run();
            return;
        }
        if (pendingRunnable != null) {
            return;
        }
        // The wrapper gives each request its own identity; the callback compares against it, so an
        // end event from an earlier ad cannot run this action.
        Runnable wrapped = () -> runNow(afterReward);
        pendingRunnable = wrapped;
        rewardEnded = false;
        // The timeout is 120,000 ms, two minutes.
        handler.postDelayed(timeoutRunnable, 120_000L);

        try {
            OutRewardAdProcessor.showRewardAd(this, placementId, new IOutRewardCallback() {
                @Override
                public void onRewardEnd() {
                    handler.post(() -> {
                        // rewardEnded makes a repeated onRewardEnd a no-op.
                        if (pendingRunnable == wrapped && !rewardEnded) {
                            rewardEnded = true;
                            handler.removeCallbacks(timeoutRunnable);
                            // If the activity is not resumed yet, nothing runs now; the post in
                            // onResumeFragments retries later.
                            runPendingAction();
                        }
                    });
                }
            });
        } catch (RuntimeException e) {
            // Resetting the state lets later requests proceed; afterReward is not run.
            handler.removeCallbacks(timeoutRunnable);
            pendingRunnable = null;
            rewardEnded = false;
        }
    }

    public static void runNow(Runnable r) {
        r.run();
    }

    public final void runPendingAction() {
        if (rewardEnded && pendingRunnable != null && !isFinishing() && !isDestroyed() && !getSupportFragmentManager().isStateSaved() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Runnable action = pendingRunnable;
            // Cleared before running, so the action itself can start a new reward request.
            pendingRunnable = null;
            rewardEnded = false;
            action.run();
        }
    }

    public final void clearPendingState() {
        pendingRunnable = null;
        rewardEnded = false;
    }

    public abstract static class FontScaleHelper {
        public static Context applyFontScale(Context context) {
            BrowserSettings prefs = BrowserSettings.getInstance(context);
            float scale = prefs.getFontScale();
            Configuration config = new Configuration(context.getResources().getConfiguration());
            // Multiplies rather than replaces: a system scale of 1.15 and a saved 1.2 give 1.38.
            config.fontScale *= scale;
            return context.createConfigurationContext(config);
        }
    }

    // 广告回调时需判断 Fragment 是否仍处于 resumed 状态
    public static void runIfFragmentActive(Fragment fragment, View fragmentView, Runnable action) {
        // Comparing against the captured view drops an action queued before the fragment recreated
        // its view.
        if (!fragment.isAdded() || fragment.getView() != fragmentView || fragment.getParentFragmentManager().isStateSaved()) return;
        if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            action.run();
        }
    }

    public static void runAfterRewardAd(Fragment fragment, String placementId, Runnable afterReward) {
        // Nothing runs when the host is not a BaseActivity or the fragment has no view.
        if (!(fragment.getActivity() instanceof BaseActivity) || fragment.getView() == null) return;
        View view = fragment.getView();
        Runnable guarded = () -> runIfFragmentActive(fragment, view, afterReward);
        // Walks up from the fragment itself; if it or any ancestor is a MineFragment, the guarded
        // action runs at once without an ad.
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof MineFragment) {
                guarded.run();
                return;
            }
        }
        ((BaseActivity) fragment.getActivity()).showRewardAdThen(placementId, guarded);
    }

    public final boolean isPolicyUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        // A bare host and path gets an https scheme so Uri.parse fills in the host; without one
        // the host is null and never matches.
        Uri uri = Uri.parse(url.contains("://") ? url : "https://" + url);
        // 判断是否为隐私政策或用户协议地址
        for (String configuredUrl : new String[]{AppConfig.getPrivacyUrl(), AppConfig.getUserUrl()}) {
            if (TextUtils.isEmpty(configuredUrl)) continue;
            Uri policyUri = Uri.parse(configuredUrl);
            // The host is compared case-insensitively and the path exactly; scheme, query and
            // fragment are ignored.
            if (policyUri.getHost() != null && policyUri.getHost().equalsIgnoreCase(uri.getHost()) && TextUtils.equals(policyUri.getPath(), uri.getPath())) {
                return true;
            }
        }
        return false;
    }
}
