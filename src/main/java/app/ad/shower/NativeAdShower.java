/*
 * Loads native feed ads in batches, queues them, and renders one at a time into a FrameLayout.
 * loadFeedAd renders from the queue when it holds ads. Otherwise it requests up to two ads,
 * replaces the queue with the result and renders the first one. renderQueuedAd takes the head of
 * the queue and sets up dislike handling that hides the container. For express (template) ads it
 * starts rendering and attaches the view only when rendering succeeds. The queue and the
 * sIsLoadingNative flag are static and shared by all callers.
 */
package app.ad.shower;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import util.DisplayUtils;
import helper.ContextHolder;
import helper.LogUtils;

import java.util.LinkedList;
import java.util.List;

public abstract class NativeAdShower {
    /**
     * Ads are taken from the head by poll. A successful load clears the queue and refills it with
     * the new batch.
     */
    public static LinkedList<TTFeedAd> feedAdQueue = new LinkedList<>();
    /**
     * Set just before a feed request and cleared in its onError or onFeedAdLoad. While true,
     * loadFeedAd returns without doing anything.
     */
    public static boolean sIsLoadingNative = false;

    public static String getFeedAdEcpm(TTFeedAd ad) {
        return readEcpm(ad);
    }

    public static LinkedList<TTFeedAd> getFeedAdQueue() {
        return feedAdQueue;
    }

    /**
     * 广告展示
     */
    public static void showFeedAd(Activity activity, FrameLayout container, final IShowListener callback) {
        renderQueuedAd(activity, container, callback);
    }

    public static void addFeedView(FrameLayout container, TTFeedAd ad) {
        attachAdView(container, ad);
    }

    public static boolean setLoading(boolean loading) {
        sIsLoadingNative = loading;
        return sIsLoadingNative;
    }


    /**
     * 获取当前原生广告的广告位id
     * @return 原生广告位id
     **/
    public static String getNativeCodeId() {
        FkInfoConfig cur = FkManager.getCurConfigForId();
        String code = null;
        if (cur != null && cur.adInfo != null) {
            // A non-empty nativeCodeIdR from the current config wins. A null config, null adInfo,
            // or an empty or null id falls back to StepProcessor.getNativeId().
            if (!TextUtils.isEmpty(cur.adInfo.nativeCodeIdR)) {
                code = cur.adInfo.nativeCodeIdR;
            }
        }
        if (code == null) {
            code = StepProcessor.getNativeId();
        }
        return code;
    }



    /**
     * 读取当前原生广告的广告价格
     * @param ttFeedAd 原生广告
     * @return 当前广告的价格
     */
    public static String readEcpm(TTFeedAd ttFeedAd) {
        // Returns an empty string when the ad, its mediation manager or its show eCPM info is
        // missing.
        if (ttFeedAd == null) {
            return "";
        }
        MediationBaseManager mediationManager = ttFeedAd.getMediationManager();
        if (mediationManager != null && mediationManager.getShowEcpm() != null) {
            return mediationManager.getShowEcpm().getEcpm();
        }
        return "";
    }

    /**
     * 加载原生广告
     * @param activity activity
     * @param container 载体
     * @param callback 回调
     */
    public static void loadFeedAd(final Activity activity, final FrameLayout container, final IShowListener callback) {
        // The guards for a null container, a null activity, ads switched off and a request already
        // running all return silently, without calling the callback.
        if (container == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (!AdManager.isFkAdOpen()) {
            return;
        }
        if (feedAdQueue.size() > 0) {
            renderQueuedAd(activity, container, callback);
            return;
        }
        if (sIsLoadingNative) {
            return;
        }
        // The requested image is as wide as the screen and 340 dp high, converted to pixels. Up to
        // two ads are asked for, so one can stay queued for the next call.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getNativeCodeId())
                .setImageAcceptedSize(DisplayUtils.getScreenWidth(ContextHolder.getContext()), DisplayUtils.dp2px(ContextHolder.getContext(), 340.0F))
                .setAdCount(2)
                .build();
        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);
        sIsLoadingNative = true;
        //请求广告，加载成功后会回调onFeedAdLoad()方法，并将广告放入队列后展示
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.log("RiskNativeShower", "onError = " + message);
                // Only the flag is cleared. The callback gets no failure notice.
                setLoading(false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                setLoading(false);
                LogUtils.log("RiskNativeShower", "onFeedAdLoad");
                if (callback != null) {
                    // The load is reported before the queue is filled. The old queue is dropped
                    // for the new batch, and an empty batch leaves nothing for showFeedAd to
                    // render.
                    callback.onAdLoadEnd(true);
                }

                getFeedAdQueue().clear();
                getFeedAdQueue().addAll(ads);
                showFeedAd(activity, container, callback);
            }
        });
    }



    /**
     * Makes the container visible, detaches the ad view from any former parent, since a View can
     * have only one parent, and then makes it the container's only child.
     */
    public static void attachAdView(final FrameLayout container, TTFeedAd ttFeedAd) {
        if (container == null) {
            return;
        }
        if (ttFeedAd == null) {
            return;
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }

        View view = ttFeedAd.getAdView();
        DisplayUtils.removeFromParent(view);

        container.removeAllViews();
        container.addView(view);
    }

    public static void renderQueuedAd(
            final Activity activity,
            final FrameLayout container,
            final IShowListener callback
    ) {
        // Nothing happens for a null container or an empty queue. The switch is checked before
        // polling, so an ad stays queued while ads are off.
        if (container != null && (!feedAdQueue.isEmpty())) {
            if (!AdManager.isFkAdOpen()) {
                return;
            }
            // Removed from the queue here, so each ad is rendered at most once, even if its
            // rendering later fails.
            final TTFeedAd ad = feedAdQueue.poll();

            ad.uploadDislikeEvent("mediation_dislike_event");
            // Showing, selecting in or cancelling the dislike dialog all empty and hide the
            // container.
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }
            });

            final MediationNativeManager mediationManager = ad.getMediationManager();
            // Only express ads are rendered. render() leads to onRenderSuccess, which attaches the
            // view, while a failed render is only logged.
            if (mediationManager != null && mediationManager.isExpress()) {
                //模板渲染广告
                ad.setExpressRenderListener(new MediationExpressRenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        addFeedView(container, ad);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.log("RiskNativeShower", "onRenderFail = " + msg);
                        //渲染失败
                    }

                    @Override
                    public void onAdClick() {
                        LogUtils.log("RiskNativeShower", "onAdClick ");
                        //点击回调
                    }

                    @Override
                    public void onAdShow() {
                        if (callback != null) {
                            callback.onAdShow(getFeedAdEcpm(ad));
                        }
                        LogUtils.log("RiskNativeShower", "onAdShow ");
                        //展示回调
                    }
                });
                ad.render();
            }
        }
    }
}
