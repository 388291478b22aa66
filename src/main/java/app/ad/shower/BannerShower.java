/*
 * Loads banner express ads from the openadsdk library and puts them into a FrameLayout that the
 * caller supplies. All state lives in the static adCache, so every screen shares one queue.
 * loadBanner sends a request only when the queue is empty. Its load callback replaces the queue
 * contents and then shows one ad. Later calls with a non-empty queue skip the request and show
 * from the queue. showLoadedBanner takes one ad off the head of the queue for each display,
 * connects its dislike and interaction callbacks to the IShowListener, and swaps its view into the
 * container.
 */
package app.ad.shower;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import helper.ContextHolder;
import helper.LogUtils;
import util.DisplayUtils;

import java.util.LinkedList;
import java.util.List;

public abstract class BannerShower {
    /**
     * Queue of ads that are loaded but not yet shown. In this class it is filled only by the load
     * callback in loadBanner and drained one ad at a time by poll() in showLoadedBanner, so no ad
     * is displayed twice from here.
     */
    public static LinkedList<TTNativeExpressAd> adCache = new LinkedList<>();

    public static String getAdEcpm(TTNativeExpressAd ttNativeExpressAd) {
        return fetchEcpm(ttNativeExpressAd);
    }

    public static LinkedList<TTNativeExpressAd> getAdCache() {
        return adCache;
    }

    public static void showBanner(Activity activity, FrameLayout frameLayout, IShowListener iShowListener) {
        showLoadedBanner(activity, frameLayout, iShowListener);
    }

    public static String getBannerId() {
        return StepProcessor.getBannerId();
    }

    /**
     * Returns the string from getEcpm() on the ad's mediation manager. It returns the empty string
     * when the ad, its manager or the getShowEcpm() result is null.
     */
    public static String fetchEcpm(TTNativeExpressAd ttNativeExpressAd) {
        if (ttNativeExpressAd == null) {
            return "";
        }
        MediationBaseManager mediationManager = ttNativeExpressAd.getMediationManager();
        if (mediationManager != null && mediationManager.getShowEcpm() != null) {
            return mediationManager.getShowEcpm().getEcpm();
        }
        return "";
    }

    /**
     * Returns quietly, without calling the listener, when the container or activity is null or
     * AdManager.isNormalAdOpen() is false. A failed request is only logged, so the listener hears
     * nothing on failure either.
     */
    public static void loadBanner(final Activity activity, final FrameLayout frameLayout, final IShowListener iShowListener) {
        if (frameLayout == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (!AdManager.isNormalAdOpen()) {
            return;
        }
        // A queued ad is shown without a new request. For example, a request that returns two ads
        // serves this call and also the next one from the queue.
        if (!adCache.isEmpty()) {
            showLoadedBanner(activity, frameLayout, iShowListener);
            return;
        }
        // setAdCount(2) asks for two ads, so one can stay queued after the first is shown. The
        // accepted image size is the full screen width by 80 dp, converted to pixels.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getBannerId()).setAdCount(2).setImageAcceptedSize(DisplayUtils.getScreenWidth(ContextHolder.getContext()), DisplayUtils.dp2px(ContextHolder.getContext(), 80.0f)).build();
        TTAdNative adNative = AdManager.get().createAdNative(activity);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.log("BannerShower", "onError = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Replaces the queue rather than appending to it, then shows the first new ad
                // through showBanner. onAdLoadEnd(true) fires before the view is attached.
                BannerShower.getAdCache().clear();
                BannerShower.getAdCache().addAll(list);
                if (iShowListener != null) {
                    iShowListener.onAdLoadEnd(true);
                }
                BannerShower.showBanner(activity, frameLayout, iShowListener);
            }
        });
    }

    /**
     * Does nothing when the container is null or the queue is empty, so calling it directly never
     * starts a load.
     */
    public static void showLoadedBanner(final Activity activity, final FrameLayout frameLayout, final IShowListener iShowListener) {
        if (frameLayout != null && !adCache.isEmpty()) {
            // The ad leaves the queue here whether or not it later yields a view. An ad with a
            // null express view is dropped without being shown.
            final TTNativeExpressAd ad = adCache.poll();
            ad.uploadDislikeEvent("mediation_dislike_event");
            // Choosing a dislike option clears and hides the container and reports
            // onForceEnd(true). The container stays GONE until the next display sets it VISIBLE
            // again.
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (frameLayout != null) {
                        frameLayout.removeAllViews();
                        frameLayout.setVisibility(View.GONE);
                        if (iShowListener != null) {
                            iShowListener.onForceEnd(true);
                        }
                    }
                }

                @Override
                public void onShow() {
                }
            });
            // Of these events, only onAdShow reaches the listener, and it passes this ad's value
            // from fetchEcpm. Render results and clicks are only logged.
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtils.log("BannerShower", "onRenderFail ");
                }

                @Override
                public void onAdClicked(View view, int type) {
                    LogUtils.log("BannerShower", "onAdClicked ");
                }

                @Override
                public void onAdShow(View view, int type) {
                    LogUtils.log("BannerShower", "onAdShow ");
                    if (iShowListener != null) {
                        iShowListener.onAdShow(BannerShower.getAdEcpm(ad));
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    LogUtils.log("BannerShower", "onRenderSuccess ");
                }
            });
            View expressAdView = ad.getExpressAdView();
            if (expressAdView != null) {
                // Makes the container visible again after a dislike set it to GONE.
                if (frameLayout.getVisibility() != View.VISIBLE) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
                // Clearing the container first means it holds only the new ad's view.
                frameLayout.removeAllViews();
                frameLayout.addView(expressAdView);
            }
        }
    }
}
