/*
 * Loads feed ads through the mediation layer in batches of two into a shared static queue and
 * renders them one at a time into a FrameLayout supplied by the caller. loadAd() serves the next
 * queued ad when the queue is not empty; otherwise it requests a new batch, which replaces the
 * queue and renders its head. renderNext() takes an ad off the queue and, for express-rendered
 * ads, places its view once rendering succeeds. onAdShow then passes the eCPM to the listener and
 * logs the full eCPM record. The loading flag stops a second request while one is pending.
 */
package app.ad.shower;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.OutCommProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import java.util.LinkedList;
import java.util.List;

import helper.ContextHolder;
import util.DisplayUtils;
import helper.LogUtils;

public abstract class NativeShower {
    /**
     * Set when a batch is requested and cleared by its error or load callback.
     */
    public static boolean loading = false;
    /**
     * Loaded ads not yet taken for display. Ads are polled from the head, and each successful load
     * replaces the whole contents. getFeedAds exposes this same list.
     */
    public static LinkedList<TTFeedAd> feedAds = new LinkedList<>();

    /**
     * A null container or activity, the switch being off, or a running load all return silently
     * without calling the callback. A failed load only logs, so onAdLoadEnd is only ever called
     * with true.
     */
    public static void loadAd(final Activity activity, final FrameLayout viewGroup, final IShowListener callback) {
        if (viewGroup == null || activity == null) return;
        if (!AdManager.isNormalAdOpen()) {
            return;
        }
        // A queued ad is rendered without a new request, and onAdLoadEnd is not called on this
        // path.
        if (feedAds.size() > 0) {
            renderNext(viewGroup, callback);
            return;
        }
        if (loading) return;

        // Both sizes describe the same full-width box 150dp tall: the image size in pixels and the
        // express size in dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setImageAcceptedSize(DisplayUtils.getScreenWidth(ContextHolder.getContext()), DisplayUtils.dp2px(ContextHolder.getContext(), 150)) // px
                .setExpressViewAcceptedSize(DisplayUtils.getScreenWidthDp(ContextHolder.getContext()), 150) //dp
                .setAdCount(2)
                .build();

        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);
        loading = true;
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.log("NativeShower","onError = "+message);
                loading = false;
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // The flag is cleared and the callback runs before the queue is refilled, so a
                // loadAd made from inside onAdLoadEnd finds the queue empty and no load running,
                // and starts another request.
                loading =  false;
                LogUtils.log("NativeShower","onFeedAdLoad");
                if (callback !=null){
                    callback.onAdLoadEnd(true);
                }

                // Clearing first makes the new batch replace anything left over, and its head is
                // rendered right away.
                feedAds.clear();
                feedAds.addAll(ads);
                showNextAd(viewGroup, callback);

            }
        });
    }

    /**
     * Runs once express rendering has succeeded.
     */
    public static void showAd(FrameLayout viewGroup, TTFeedAd ad) {
        renderAd(viewGroup, ad);
    }

    /**
     * 展示广告
     */
    public static void showNextAd(FrameLayout viewGroup, IShowListener callback) {
        renderNext(viewGroup, callback);
    }

    public static LinkedList<TTFeedAd> getFeedAds() {
        return feedAds;
    }

    /**
     * Returns the remote config's nativeCodeId when the config, its adInfo and a non-empty id are
     * all present; otherwise StepProcessor.getNativeId().
     */
    public static String getCodeId() {
        //读取远端配置新的广告将返回
        FkInfoConfig config = FkManager.getCurConfigForId();
        if (config != null) {
            AdInfo adInfo = config.adInfo;
            if (adInfo != null) {
                if (!TextUtils.isEmpty(adInfo.nativeCodeId)) {
                    return config.adInfo.nativeCodeId;
                }
            }
        }
        return StepProcessor.getNativeId();

    }

    /**
     * Does nothing for a null container or ad. Otherwise it makes the container visible, swaps its
     * children for the ad view, and overlays a 12sp black label at the top-right corner.
     */
    public static void renderAd(FrameLayout viewGroup, TTFeedAd feedAd) {
        if (viewGroup == null || feedAd == null) {
            return;
        }
        if (viewGroup.getVisibility() != View.VISIBLE) {
            viewGroup.setVisibility(View.VISIBLE);
        }
        View view = feedAd.getAdView();
        // Android's addView throws if the child already has a parent, so the ad view is detached
        // from wherever it was before it is added here.
        DisplayUtils.removeFromParent(view);

        viewGroup.removeAllViews();
        viewGroup.addView(view);

        TextView textView = new TextView(viewGroup.getContext());
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(12);
        textView.setText(OutCommProcessor.getSsid());
        int pixTop = DisplayUtils.dp2px(viewGroup.getContext(), 50);
        int pixRight = DisplayUtils.dp2px(viewGroup.getContext(), 10);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.TOP | Gravity.END;
        lp.topMargin = pixTop;
        lp.rightMargin = pixRight;
        // The label is added after the ad view, so the FrameLayout draws it on top.
        viewGroup.addView(textView, lp);
    }

    /**
     * Null container, empty queue or switch off returns before polling, so the ad stays queued
     * while the switch is closed.
     */
    public static void renderNext(final FrameLayout viewGroup, final IShowListener callback) {
        if (viewGroup == null || feedAds.isEmpty()) {
            return;
        }
        if (!AdManager.isNormalAdOpen()) {
            return;
        }
        // The ad is removed from the queue here and is not put back if rendering fails or the ad
        // is not express.
        final TTFeedAd ad = feedAds.poll();
        ad.uploadDislikeEvent("mediation_dislike_event");
        MediationNativeManager nativeManager = ad.getMediationManager();
        if (nativeManager != null) {
            // Only express ads get a listener and a render() call; an ad with no manager or a
            // non-express ad leaves the container unchanged.
            if (nativeManager.isExpress()) {
                ad.setExpressRenderListener(new MediationExpressRenderListener() {

                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        // The view is placed only on success; onRenderFail only logs, so the
                        // container keeps whatever it showed before.
                        showAd(viewGroup, ad);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.log("NativeShower","onRenderFail = "+msg);
                    }

                    @Override
                    public void onAdClick() {
                        LogUtils.log("NativeShower","onAdClick ");
                    }

                    @Override
                    public void onAdShow() {
                        if (callback != null) {
                            // Uses the captured ad, not the queue head, so the eCPM belongs to the
                            // ad that was shown.
                            callback.onAdShow(getAdEcpm(ad));
                        }
                        LogUtils.log("NativeShower","onAdShow ");
                        onFeedShown(ad);
                    }
                });
                ad.render();
            }
        }
    }

    public static String getAdEcpm(TTFeedAd ad) {
        return fetchEcpm(ad);
    }

    public static void onFeedShown(TTFeedAd ad) {
        reportShowEcpm(ad);
    }

    /**
     * Returns its argument so the call can be used inside an expression.
     */
    public static boolean setLoading(boolean loading) {
        NativeShower.loading = loading;
        return loading;
    }

    /**
     * Returns "" for a null ad, a missing manager, or no show-eCPM record.
     */
    public static String fetchEcpm(TTFeedAd ad) {
        if (ad == null) {
            return "";
        }
        MediationBaseManager manager = ad.getMediationManager();
        if (manager != null && manager.getShowEcpm() != null) {
            return manager.getShowEcpm().getEcpm();
        }
        return "";
    }

    /**
     * Logs the show-eCPM record only when the ad, its manager and the record all exist.
     */
    public static void reportShowEcpm(TTFeedAd ad) {
        if (ad == null) {
            return;
        }
        MediationBaseManager manager = ad.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }
    }

    /**
     * Writes every field into one log entry, one per line; the caller has already checked that
     * ecpmInfo is non-null.
     */
    public static void logEcpmInfo(MediationAdEcpmInfo ecpmInfo) {
        LogUtils.log("NativeShower","EcpmInfo: " +
                "\nSdkName: " + ecpmInfo.getSdkName() +
                ",\nCustomSdkName: " + ecpmInfo.getCustomSdkName() +
                ",\nSlotId: " + ecpmInfo.getSlotId() +
                ",\nEcpm: " + ecpmInfo.getEcpm() +
                ",\nReqBiddingType: " + ecpmInfo.getReqBiddingType() +
                ",\nErrorMsg: " + ecpmInfo.getErrorMsg() +
                ",\nRequestId: " + ecpmInfo.getRequestId() +
                ",\nRitType: " + ecpmInfo.getRitType() +
                ",\nAbTestId: " + ecpmInfo.getAbTestId() +
                ",\nScenarioId: " + ecpmInfo.getScenarioId() +
                ",\nSegmentId: " + ecpmInfo.getSegmentId() +
                ",\nChannel: " + ecpmInfo.getChannel() +
                ",\nSubChannel: " + ecpmInfo.getSubChannel() +
                ",\ncustomData: " + ecpmInfo.getCustomData());
    }

}
