/*
 * Shows one web page whose URL and title come from the intent extras "extra_url" and
 * "extra_title", using a WebView inside a scroll container under a header. The WebViewClient
 * callbacks keep the url field set to the latest page and drive a progress bar, an error box with
 * a retry button, and a native ad container. That same url is reloaded on retry and also checked
 * by shouldShowInterstitial, which decides whether the ad container is shown. A touch listener
 * hands vertical drags between the WebView and the outer scroll view. onDestroy takes the WebView
 * apart before calling super and clears binding afterwards.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import app.ui.EdgeToEdge;

import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.ActivityWebDocBinding;

public class WebDocActivity extends BaseActivity {

    public ActivityWebDocBinding binding;
    public String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebDocBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.setupEdgeToEdge(this, !BrowserSettings.getInstance(this).isNight());
        EdgeToEdge.applyStatusBarsTopPadding(binding.header.getRoot());
        EdgeToEdge.applyNavigationBarsBottomPadding(binding.root);
        // The outer scroll view's height is pushed onto stageRoot each time the scroll view is
        // laid out, including on the first layout.
        binding.webDocScroll.addOnLayoutChangeListener(this::adjustWebHeight);

        String title = getIntent().getStringExtra("extra_title");
        binding.header.titleText.setText(TextUtils.isEmpty(title) ? "" : title);
        binding.header.btnBack.setOnClickListener(this::onBackClicked);

        url = getIntent().getStringExtra("extra_url");
        if (url == null) {
            url = "";
        }

        // The WebViewClient has to be installed before loadUrl so that the first page's callbacks
        // reach the progress bar and error box.
        setupWebView();
        prepareLoadingEffect();

        binding.btnRetry.setOnClickListener(this::onRetryClicked);

        // A missing or empty URL loads nothing and shows the error box straight away.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        } else {
            showErrorView();
        }

        // The matching stepWebPageEnd call is made in onDestroy.
        StepProcessor.stepListenerWebPage(binding.webView);

    }

    @Override
    public boolean shouldShowInterstitial() {
        String openUrl = getIntent().getStringExtra("extra_url");
        // Both the URL the activity was opened with and the page it has since moved to must pass
        // isPolicyUrl. Navigating from an allowed page to a policy page therefore hides ads again.
        return super.shouldShowInterstitial()
                && !TextUtils.isEmpty(openUrl)
                && !isPolicyUrl(openUrl)
                && !isPolicyUrl(url);
    }

    @Override
    public void onDestroy() {
        // Cancelling the animation drops its pending end action (hideLoadingView), so it cannot
        // run after binding is set to null.
        if (binding != null) {
            binding.progressBar.animate().cancel();
            WebView webView = binding.webView;
            webView.stopLoading();
            // The client is removed before loading about:blank so that its callbacks, which use
            // binding, do not fire during teardown.
            webView.setWebViewClient(null);
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.destroy();
        }
        StepProcessor.stepWebPageEnd();
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forcing a refresh on each resume reloads the ad, whereas page callbacks only load one
        // when the container first becomes visible.
        refreshNativeAd(true);
    }

    private void setupWebView() {
        WebView webView = binding.webView;
        // A one-element array lets the touch lambda update the last Y position between events.
        final float[] lastTouchY = {0f};
        // Keep the parent from stealing vertical drags while the web page itself can still scroll.
        webView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastTouchY[0] = event.getY();
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // A positive dy means the finger moved up, so the content would scroll down.
                float dy = lastTouchY[0] - event.getY();
                boolean keepGesture;
                if (dy > 0) {
                    // A downward scroll is kept in the WebView only once the outer scroll view has
                    // reached its bottom and the page can still scroll further.
                    keepGesture = !binding.webDocScroll.canScrollVertically(1)
                            && webView.canScrollVertically(1);
                } else {
                    keepGesture = webView.canScrollVertically(-1);
                }
                // Gestures with two or more pointers, such as pinch zoom, always stay with the
                // WebView.
                v.getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1 || keepGesture);
                lastTouchY[0] = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the WebView handle every event itself, so this listener only
            // sets the parent's intercept flag.
            return false;
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // For example, a font scale of 1.15 gives a text zoom of 115 percent.
        settings.setTextZoom(Math.round(BrowserSettings.getInstance(this).getFontScale() * 100f));
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // A null pageUrl keeps the previous value, so url is never set back to null after
                // onCreate.
                url = pageUrl == null ? url : pageUrl;
                refreshNativeAd(false);
                binding.errorBox.setVisibility(View.GONE);
                prepareLoadingEffect();
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                url = pageUrl == null ? url : pageUrl;
                refreshNativeAd(false);
                animateLoadingOut();
            }

            @Override
            public void onReceivedError(WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error) {
                // Errors from sub-resources such as images or scripts are ignored; only a failed
                // main page shows the error box.
                if (request != null && request.isForMainFrame()) {
                    binding.progressBar.animate().cancel();
                    binding.progressBar.setVisibility(View.GONE);
                    showErrorView();
                }
            }

        });
    }

    private void refreshNativeAd(boolean forceRefresh) {
        if (binding == null || isFinishing() || isDestroyed()) {
            return;
        }
        boolean shouldShow = shouldShowInterstitial();
        // This is true when the container was hidden before this call, meaning it is about to
        // become visible now.
        boolean justShown = binding.adContainer.getVisibility() != View.VISIBLE;
        binding.adContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        // When ads are not allowed, the container is hidden and emptied so that no stale ad view
        // stays attached.
        if (!shouldShow) {
            binding.adContainer.removeAllViews();
            return;
        }
        // Calls that are not forced load an ad only when the container has just become visible and
        // the activity is resumed, so repeated page callbacks do not reload it.
        if (!forceRefresh && (!justShown || !getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))) {
            return;
        }
        OutNativeProcessor.showNativeAd(this, binding.adContainer, "document");
    }

    public final void prepareLoadingEffect() {
        // Cancelling any fade-out still running stops its end action from hiding the bar again
        // after it is shown here.
        binding.progressBar.animate().cancel();
        // With the pivot at the left edge, the bar starts at 72 percent width and grows to the
        // right when animateLoadingOut runs.
        binding.progressBar.setPivotX(0f);
        binding.progressBar.setScaleX(0.72f);
        binding.progressBar.setAlpha(1f);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public final void animateLoadingOut() {
        binding.progressBar.setPivotX(0f);
        // Over 500 ms the bar grows from its current scale to full width while fading to
        // transparent, and it is hidden once the animation ends.
        binding.progressBar.animate()
                .scaleX(1f)
                .alpha(0f)
                .setDuration(500L)
                .setInterpolator(new android.view.animation.DecelerateInterpolator())
                .withEndAction(this::hideLoadingView)
                .start();
    }

    public final void hideLoadingView() {
        binding.progressBar.setVisibility(View.GONE);
    }

    public final void showErrorView() {
        binding.progressBar.setVisibility(View.GONE);
        binding.errorBox.setVisibility(View.VISIBLE);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onRetryClicked(View view) {
        // reloadPage is handed to showRewardAdThen as the callback and is not called directly here.
        showRewardAdThen("document_retry", this::reloadPage);
    }

    public final void reloadPage() {
        binding.errorBox.setVisibility(View.GONE);
        prepareLoadingEffect();
        // This reloads the last URL the WebViewClient reported, which may be the page that failed
        // rather than the one the activity was opened with.
        binding.webView.loadUrl(url);
    }

    // Sizes the page content to the visible height of the scroll container.
    public final void adjustWebHeight(View view, int left, int top, int right, int bottom,
                                      int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = bottom - top;
        // Skipping zero heights and unchanged heights stops requestLayout from starting a fresh
        // layout pass each time the scroll view is laid out again.
        if (height <= 0 || binding.stageRoot.getLayoutParams().height == height) {
            return;
        }
        binding.stageRoot.getLayoutParams().height = height;
        binding.stageRoot.requestLayout();
    }

}
