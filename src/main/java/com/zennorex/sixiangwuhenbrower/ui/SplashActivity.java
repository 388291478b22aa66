/*
 * Runs the launch screen: looping fog, halo and shimmer animations for decoration, and a progress
 * bar that gates the move to the next screen. After the first layout, the track width is measured
 * and StepProcessor's precheck runs; it either starts the progress animator or shows the policy
 * dialog first. Every progress tick redraws the bar and calls StepProcessor.stepLoadingCheck with
 * a SplashListener, which can pause, resume or cancel the animator or ask for the policy dialog
 * again. The animator ending or being cancelled leads to goToNextScreen, which opens the PIN lock
 * or main screen and finishes this one.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.splashscreen.SplashScreen;

import com.lezhi.gremoreadlib.AppConfig;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.outmanager.listener.IRemoveProgressListener;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.databinding.ActivitySplashBinding;

import java.util.ArrayList;
import java.util.List;

import policy.PolicyDialog;

import app.session.PinLockState;

import app.ui.EdgeToEdge;

public class SplashActivity extends BaseActivity {

    /**
     * Stage label for each progress band: entry i applies from PERCENT_THRESHOLDS[i] upward, so
     * both arrays must keep the same length and order.
     */
    public static final int[] STAGE_TEXT_IDS = {
            R.string.splash_stage_0,
            R.string.splash_stage_1,
            R.string.splash_stage_2,
            R.string.splash_stage_3,
    };

    /**
     * Ascending lower bounds in percent; getStageTextRes relies on this order because it keeps the
     * last bound that the value reaches.
     */
    public static final int[] PERCENT_THRESHOLDS = {0, 32, 64, 92};

    public ActivitySplashBinding binding;
    /**
     * Holds every looping decorative animator so onDestroy can cancel them together;
     * progressAnimator is kept apart because its listeners have to be stripped before it is
     * cancelled.
     */
    public final List<ValueAnimator> animators = new ArrayList<>();
    public ValueAnimator progressAnimator;
    /**
     * Track width in pixels, 0 until onLayoutMeasured runs; while it is 0, updateProgress changes
     * only the texts and leaves the bar widths alone.
     */
    public int progressWidth = 0;

    // The system splash is never held on screen.
    public static boolean isSplashKeptOnScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Install the system splash screen before super.onCreate.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        // The condition always returns false, so the system splash is dropped as soon as this
        // layout can draw.
        splashScreen.setKeepOnScreenCondition(SplashActivity::isSplashKeptOnScreen);
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EdgeToEdge.setupEdgeToEdge(this, true);
        hideSystemBars();
        EdgeToEdge.applyNavigationBarsBottomPadding(binding.root);

        binding.percentText.setText(getString(R.string.splash_percent, 0));

        // The decorative loops start at once and run whatever the precheck or policy outcome is.
        startSlideAnimations();
        startPulseAnimations();
        startShimmerAnimation();

        // The track width is known only after the first layout, so measure it
        // and start the precheck then.
        binding.track.post(this::onLayoutMeasured);
    }

    @Override
    public void onBackPressed() {
        // Block back during splash.
    }

    @Override
    public void onDestroy() {
        // Removing the update listeners first means no further tick calls
        // StepProcessor.stepLoadingCheck, and removing the end/cancel listeners keeps cancel() from
        // opening the next screen after the splash was left (e.g. the policy was refused).
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // The decorative loops repeat forever, so they must be cancelled here or their update
        // listeners would keep moving views after the activity is gone.
        for (ValueAnimator anim : animators) {
            anim.cancel();
        }
        animators.clear();
        super.onDestroy();
    }

    // -------------------------------------------------------------------
    // View animations — horizontal sliding fog + breathing glow rings
    // -------------------------------------------------------------------

    public final void startSlideAnimations() {
        startSlideAnimation(binding.fog1, 0);
        // The offsets of 0, 3000 and 5000 ms within the 9000 ms cycle keep the three fog layers
        // out of phase.
        startSlideAnimation(binding.fog2, 3000);
        startSlideAnimation(binding.fog3, 5000);
    }

    /**
     * Endless fog drift that reverses each cycle. A positive startDelay moves
     * the animation that far into its cycle right after it starts.
     */
    public final void startSlideAnimation(View view, long startDelay) {
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(9000L);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes the view glide back and forth smoothly instead of
        // teleporting back to the start at the end of each cycle.
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(animation -> slideView(view, animation));
        anim.start();
        if (startDelay > 0) {
            anim.setCurrentPlayTime(startDelay);
        }
        // Registered only after starting, so onDestroy cancels it along with the others.
        animators.add(anim);
    }

    /**
     * Animates one fog layer: moves from -6% to +6% of its width horizontally,
     * up by as much as 3% of its height, and scales 1.0 → 1.08.
     */
    public static void slideView(View view, ValueAnimator animation) {
        float t = (float) animation.getAnimatedValue();
        float w = view.getWidth();
        float h = view.getHeight();
        // Example: for a 1000 px wide, 2000 px tall view at t = 0.5, translationX is 0,
        // translationY is -30 px and the scale is 1.04; at t = 1 the view is 60 px right, 60 px up
        // and at scale 1.08.
        view.setTranslationX(lerp(-w * 0.06f, w * 0.06f, t));
        view.setTranslationY(lerp(0f, h * -0.03f, t));
        float scale = lerp(1.0f, 1.08f, t);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    private void startPulseAnimations() {
        startPulseAnimation(binding.halo1, 0);
        // The 1200 ms offset within the 3200 ms cycle keeps the second ring out of step with the
        // first.
        startPulseAnimation(binding.halo2, 1200);
    }

    /**
     * Applies a triangular-wave (0→1→0) to halo-ring scale (1.0→1.12) and alpha
     * (max 0.55).
     */
    public final void startPulseAnimation(View view, long startDelay) {
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(3200L);
        // No REVERSE mode here: pulseView folds the value into a rise and fall itself, so the
        // default restart does not cause a jump.
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(animation -> pulseView(view, animation));
        anim.start();
        if (startDelay > 0) {
            anim.setCurrentPlayTime(startDelay);
        }
        animators.add(anim);
    }

    /** Applies one step of the triangular-wave breathing effect to a halo ring. */
    public static void pulseView(View view, ValueAnimator animation) {
        float t = (float) animation.getAnimatedValue();
        // Example: t = 0.25 and t = 0.75 both give pulse 0.5, so scale 1.06 and alpha 0.35; at t =
        // 0.5 the ring peaks at scale 1.12 with its faintest alpha 0.15, and at t = 0 it is at
        // rest with alpha 0.55.
        float tri = t < 0.5f ? t : 1f - t;
        float pulse = tri * 2f;
        float scale = lerp(1.0f, 1.12f, pulse);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(lerp(0.55f, 0.15f, pulse));
    }

    /**
     * Repeating sweep of the shimmer view across the progress track.
     */
    public final void startShimmerAnimation() {
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(1600L);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(this::updateShimmer);
        anim.start();
        animators.add(anim);
    }

    public final void updateShimmer(ValueAnimator animation) {
        float t = (float) animation.getAnimatedValue();
        float shimmerWidth = binding.shimmer.getWidth();
        // The width is 0 before layout, and also while the bar fill is empty because
        // updateProgress sizes the shimmer to a third of the fill; then there is nothing to sweep.
        if (shimmerWidth <= 0f) {
            return;
        }

        // Sweep from one shimmer width to the left to 2.6 widths to the right.
        float start = -shimmerWidth;
        // Example: with a 100 px shimmer, the translation runs from -100 px to 260 px over one
        // 1600 ms cycle.
        float end = shimmerWidth * 2.6f;
        binding.shimmer.setTranslationX(lerp(start, end, t));
    }

    public static float lerp(float a, float b, float t) {
        // t is not clamped: t = 0 returns a, t = 1 returns b, and values outside 0..1 extrapolate.
        return a + (b - a) * t;
    }

    // -------------------------------------------------------------------
    // Progress animation
    // -------------------------------------------------------------------

    public final void startProgressAnimation() {
        // StepProcessor is told that loading has started before the animator exists, so this comes
        // before the first tick's stepLoadingCheck.
        StepProcessor.stepInLoadingStart(this);

        // Integer percents 0 to 100; with a repeat count of 2 there are three 3300 ms passes,
        // about 9.9 s, before onAnimationEnd first fires.
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.setDuration(3300L);
        progressAnimator.setRepeatCount(2);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(this::onProgressTick);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 开屏加载未结束时，再以4秒跑一轮进度，并标记加载结束；
                if (StepProcessor.isSplashLoadEnd()) {
                    goToNextScreen();
                    return;
                }

                progressAnimator.setDuration(4000L);
                progressAnimator.setRepeatCount(0);
                progressAnimator.start();
                StepProcessor.setSplashLoadEnd();
                // Resets the texts and bar to 0 for the extra pass.
                updateProgress(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel() calls onAnimationEnd next: without its listeners the screen opens once.
                animation.removeAllListeners();
                goToNextScreen();
            }
        });
        progressAnimator.start();
    }

    public final void onProgressTick(ValueAnimator anim) {
        // ofInt animates Integer values, so this cast matches the animator built in
        // startProgressAnimation.
        int percent = (int) anim.getAnimatedValue();
        updateProgress(percent);

        // 检查加载状态
        StepProcessor.stepLoadingCheck(this, binding.adContainer, new SplashListener(this));
    }

    public final void updateProgress(int percent) {
        // Values are clamped because the precheck's onProgress also passes values here, not only
        // the 0..100 animator.
        if (percent < 0) percent = 0;
        if (percent > 100) percent = 100;

        binding.percentText.setText(getString(R.string.splash_percent, percent));
        binding.stageText.setText(getString(getStageTextRes(percent)));

        if (progressWidth > 0) {
            // Example: a 600 px track at 50 percent gives a 300 px fill and a 100 px shimmer; the
            // float division keeps small percents from rounding down to 0 too early.
            int fillW = Math.round(progressWidth * percent / 100f);
            setViewWidth(binding.fill, fillW);
            setViewWidth(binding.shimmer, fillW / 3);
        }
    }

    public final int getStageTextRes(int percent) {
        int result = STAGE_TEXT_IDS[0];
        // The loop never breaks, so the last threshold reached wins: 31 gives stage 0, 70 gives
        // stage 2 (from 64), and 92 or more gives stage 3.
        for (int i = 0; i < PERCENT_THRESHOLDS.length; i++) {
            if (percent >= PERCENT_THRESHOLDS[i]) {
                result = STAGE_TEXT_IDS[i];
            }
        }
        return result;
    }

    public final void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Each tick calls this, so skipping unchanged widths avoids a layout request on every
        // frame.
        if (params.width == width) {
            return;
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    public final void onLayoutMeasured() {
        // This runs from a posted runnable, so the width is real here; the precheck starts only
        // afterward, so its progress can already draw the bar.
        progressWidth = binding.track.getWidth();
        updateProgress(0);
        runPreCheck();
    }

    // -------------------------------------------------------------------
    // Progress callbacks
    // -------------------------------------------------------------------

    public final void goToNextScreen() {

        // The listener passed here removes only the tick listeners, which stops further
        // stepLoadingCheck calls; the end and cancel listeners stay attached.
        StepProcessor.stepInLoadingEnd(this, new IRemoveProgressListener() {
            @Override
            public void removeProgressListener() {
                if (progressAnimator != null) {
                    progressAnimator.removeAllUpdateListeners();
                }
            }
        });

        Intent intent;
        // A launch lock sends the user to the PIN screen in "launch" mode instead of the main
        // screen.
        if (PinLockState.getInstance(this).isLaunchLocked()) {
            intent = new Intent(SplashActivity.this, PinLockActivity.class);
            intent.putExtra(PinLockActivity.EXTRA_MODE, "launch");
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }
        startActivity(intent);
        // overridePendingTransition is called right after startActivity and finish, so the fade
        // applies to this switch of screens.
        finish();

        // Fade into the next screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // -------------------------------------------------------------------
    // UI helpers
    // -------------------------------------------------------------------

    /** Hides the navigation bar and lays the content out behind the system bars. */
    public final void hideSystemBars() {
        // API 30 and later use the insets controller and hide only the navigation bar. Older
        // versions use the deprecated flags, which also hide the status bar. In both cases a swipe
        // shows the bars for a short time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);

            WindowInsetsController controller =
                    getWindow().getInsetsController();

            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                );
            }
        } else {
            //noinspection deprecation
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    public final void runPreCheck() {

        // 开始加载
        StepProcessor.preCheckLoading(new StepProcessor.IPreCheckLoading() {
            @Override
            public void onFinish() {

                // 判断是否可以开始加载
                if (FkManager.canGotoStartLoading()) {
                    startProgressAnimation();
                    return;
                }

                // 显示隐私政策弹窗；
                showPolicyDialog(false);
            }

            @Override
            public void onProgress(int progress) {
                updateProgress(progress);

            }
        });

    }

    public final void showPolicyDialog(boolean isRisk2Check) {
        PolicyDialog.showPolicyDialog(this, new IPolicyDialogCallback() {

            @Override
            public void onSure() {
                StepProcessor.stepAgreePolicy();

                // A dialog opened through showRisk2PrivacyDialog continues a paused run instead of
                // starting a new one. If the animator is null or not paused, a new run starts.
                if (isRisk2Check && progressAnimator != null && progressAnimator.isPaused()) {
                    progressAnimator.resume();
                    return;
                }

                // 开始启动loading
                startProgressAnimation();
            }

            @Override
            public void onCancel() {
                // Refusing closes the splash; onDestroy then strips the progress listeners so that
                // no next screen is opened.
                finish();
            }

            @Override
            public void onClickUserPolicy() {
                openWebPage(getString(R.string.doc_user_agreement), AppConfig.getUserUrl());
            }

            @Override
            public void onClickPrivacyPolicy() {
                openWebPage(getString(R.string.doc_privacy_policy), AppConfig.getPrivacyUrl());
            }
        });
    }

    /**
     * A new instance is passed on every tick; it holds the activity so StepProcessor can control
     * progressAnimator and reopen the policy dialog.
     */
    public static class SplashListener extends ISplashListener {
        private final SplashActivity activity;

        public SplashListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void cancelProgressLoading() {
            if (activity.progressAnimator != null) {
                // cancel() leads to onAnimationCancel, which opens the next screen; pause and
                // resume keep the current percent.
                activity.progressAnimator.cancel();
            }
        }

        @Override
        public void pauseProgressLoading() {
            if (activity.progressAnimator != null) {
                activity.progressAnimator.pause();
            }
        }

        @Override
        public void resumeProgressLoading() {
            if (activity.progressAnimator != null) {
                activity.progressAnimator.resume();
            }
        }

        @Override
        public void showRisk2PrivacyDialog() {
            activity.showPolicyDialog(true);
        }
    }

    public final void openWebPage(String title, String url) {
        BrowserActivity.start(this, url, title, false);
    }
}
