// Stand-in for the ad SDK's TTAdNative (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad loader. Every load answers on the main Looper: with placeholder ads, or, while
 * TTAdSdk.setLoadFail(true) is in force when the load is made, with TTAdSdk.LOAD_FAIL_CODE and
 * LOAD_FAIL_MSG through the error callback.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Delivers slot.adCount express ads. */
    public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        if (TTAdSdk.loadFail) {
            AdStandIn.post(() -> listener.onError(TTAdSdk.LOAD_FAIL_CODE, TTAdSdk.LOAD_FAIL_MSG));
            return;
        }
        final List<TTNativeExpressAd> ads = new ArrayList<>();
        // No ad content is fetched: each ad is a local placeholder built from the slot, unlike the
        // real SDK, which requests its ads over the network.
        for (int i = 0; i < slot.getAdCount(); i++) {
            ads.add(new TTNativeExpressAd(context, slot));
        }
        AdStandIn.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    /** Delivers slot.adCount feed ads. */
    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        if (TTAdSdk.loadFail) {
            AdStandIn.post(() -> listener.onError(TTAdSdk.LOAD_FAIL_CODE, TTAdSdk.LOAD_FAIL_MSG));
            return;
        }
        final List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) {
            ads.add(new TTFeedAd(context, slot));
        }
        AdStandIn.post(() -> listener.onFeedAdLoad(ads));
    }

    /** onFullScreenVideoAdLoad, then (next message) both cached callbacks. */
    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        if (TTAdSdk.loadFail) {
            AdStandIn.post(() -> listener.onError(TTAdSdk.LOAD_FAIL_CODE, TTAdSdk.LOAD_FAIL_MSG));
            return;
        }
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
        AdStandIn.post(() -> listener.onFullScreenVideoAdLoad(ad));
        AdStandIn.post(() -> {
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /** onRewardVideoAdLoad, then (next message) both cached callbacks. */
    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        if (TTAdSdk.loadFail) {
            AdStandIn.post(() -> listener.onError(TTAdSdk.LOAD_FAIL_CODE, TTAdSdk.LOAD_FAIL_MSG));
            return;
        }
        final TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        AdStandIn.post(() -> listener.onRewardVideoAdLoad(ad));
        AdStandIn.post(() -> {
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /**
     * onSplashLoadSuccess, then (next message) onSplashRenderSuccess, or onSplashRenderFail while
     * TTAdSdk.setRenderFail(true) is in force; timeout is not used.
     */
    public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeout) {
        if (TTAdSdk.loadFail) {
            AdStandIn.post(() -> listener.onSplashLoadFail(
                    new CSJAdError(TTAdSdk.LOAD_FAIL_CODE, TTAdSdk.LOAD_FAIL_MSG)));
            return;
        }
        final CSJSplashAd ad = new CSJSplashAd(context, slot);
        AdStandIn.post(() -> listener.onSplashLoadSuccess(ad));
        final boolean renderFail = TTAdSdk.renderFail;
        AdStandIn.post(() -> {
            if (renderFail) {
                listener.onSplashRenderFail(ad, new CSJAdError(TTAdSdk.LOAD_FAIL_CODE, TTAdSdk.LOAD_FAIL_MSG));
            } else {
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
