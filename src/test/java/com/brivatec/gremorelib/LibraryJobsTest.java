package com.brivatec.gremorelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.OutApiProcessor;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zennorex.sixiangwuhenbrower.BuildConfig;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.ui.BrowserActivity;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ad.shower.FullScreenAdShower;
import app.ad.shower.FullScreenShower;
import app.ad.shower.InterstitialShower;
import app.ad.shower.NativeAdShower;
import app.ad.shower.NativeShower;
import app.ad.shower.RewardShower;
import app.ad.shower.SecondSplashShower;
import app.ad.shower.SplashShower;
import f5.HttpClientFactory;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import receiver.BatteryChangeReceiver;
import state.AdjustState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library as App starts it, against LocalServer and the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest extends LibTestBase {

    private static final long DAY = 24 * 3600 * 1000L;

    /** App's start: config and attribution from the server, then the ad SDK as the loading starts it. */
    private void startAtFullLevel() throws InterruptedException {
        start(Map.of());
        await(() -> FkManager.isGetRiskConfig() && AdManager.adOpenLevel == AdManager.AD_FULL_LEVEL);
        boolean[] ready = new boolean[1];
        AdManager.checkInitSdk((wasReady, isReady) -> ready[0] = isReady);
        await(() -> ready[0] && AdManager.sdkReady);
    }

    @Test
    public void appCreateStartsRiskManagerAndAdSdk() throws Exception {
        AdjustState.setAgreed(true);
        startAtFullLevel();
        await(() -> sent(server.queries, "client_device_info_event", "\"info1\":\"" + BuildConfig.adSparkChannel + "\""));
        assertTrue(sent(server.queries, "get_config_event", null));
        assertTrue(sent(server.reports, "app_init", null));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof BatteryChangeReceiver));
    }

    @Test
    public void serverConfigSetsTheAdLevel() throws Exception {
        server.files.put("risk-config.json", "{\"reviewMode\":1,\"adMode\":2,\"organic\":{}}");
        start(Map.of());
        await(FkManager::isGetRiskConfig);
        assertEquals(AdManager.AD_RISK_LEVEL, AdManager.adOpenLevel);
        assertTrue(AdManager.isFinalSet);
    }

    @Test
    public void reviewModeHoldsBeforeExpireTimeOnly() {
        // The local config compares System.currentTimeMillis() with the expireTime parameter
        // (App passes BuildConfig.expireTime); it is made once a process, as on a new start here.
        for (long shift : new long[]{DAY, -DAY}) {
            FkManager.sLocalConfig = null;
            start(Map.of(StepProcessor.paramExpireTime, System.currentTimeMillis() + shift));
            FkManager.canGotoStartLoading();
            assertEquals(shift > 0 ? AdManager.AD_CLOSE_LEVEL : AdManager.AD_FULL_LEVEL, AdManager.adOpenLevel);
            assertEquals(shift > 0, StepProcessor.isPolicyPending());
        }
    }

    @Test
    public void screenOpenShowsInterstitialAndNativeAndRewardGatesTheAction() throws Exception {
        startAtFullLevel();
        Intent[] intent = new Intent[1];
        BrowserActivity.start(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent started) {
                intent[0] = started;
            }
        }, "https://example.com/", "Example", false);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent[0]).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        await(() -> content.getChildCount() == 2 && OutIntAdProcessor.isIntAdShowing);
        assertTrue(((ViewGroup) activity.findViewById(R.id.adContainer)).findViewWithTag("ad_close") != null);
        content.getChildAt(1).findViewWithTag("ad_close").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(OutIntAdProcessor.isIntAdShowing);

        int[] runs = new int[1];
        activity.showRewardAdThen("test", () -> runs[0]++);
        await(() -> content.getChildCount() == 2);
        assertEquals(0, runs[0]);
        content.getChildAt(1).findViewWithTag("ad_close").performClick();
        await(() -> runs[0] == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
    }

    /** Records an ad shower's callbacks: load result, show (with the price), end. */
    private static IShowListener recorder(List<String> events) {
        return new IShowListener() {
            @Override
            public void onAdLoadEnd(boolean loaded) {
                events.add("load " + loaded);
            }

            @Override
            public void onAdShow(String ecpm) {
                events.add("show " + ecpm);
            }

            @Override
            public void onForceEnd(boolean shown) {
                events.add("end " + shown);
            }
        };
    }

    private static void idleAndClose(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) activity.findViewById(android.R.id.content)).findViewWithTag("ad_close").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullScreenShowersEndEachCallOnceAndKeepTheShownAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.forceSetOpen(AdManager.AD_FULL_LEVEL, "test");
        List<String> first = new ArrayList<>(), second = new ArrayList<>(), failed = new ArrayList<>();
        FullScreenShower.show(activity, recorder(first));
        FullScreenShower.show(activity, recorder(second)); // while the first one's ad loads
        idleAndClose(activity);
        assertEquals(List.of("load true", "show 0", "end true"), first);
        assertEquals(List.of("end false"), second);
        TTAdSdk.setLoadFail(true);
        InterstitialShower.loadAndShow(activity, recorder(failed));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("end false"), failed);
        TTAdSdk.setLoadFail(false);

        // risk level: the end comes on close; the next ad, shown within a second, is not released
        AdManager.forceSetOpen(AdManager.AD_RISK_LEVEL, "test");
        List<String> risk = new ArrayList<>();
        FullScreenAdShower.loadAd(activity, recorder(risk));
        idleAndClose(activity);
        assertEquals(List.of("load true", "show 0", "end true"), risk);
        FullScreenAdShower.loadAd(activity, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(FullScreenAdShower.fullScreenAd, FullScreenAdShower.cachedFullScreenAd);
    }

    @Test
    public void adsWithoutShowEcpmInfoShowWithAnEmptyPrice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        TTAdSdk.setShowEcpm(null);
        List<String> events = new ArrayList<>();
        AdManager.forceSetOpen(AdManager.AD_FULL_LEVEL, "test");
        NativeShower.loadAd(activity, box, recorder(events));
        RewardShower.loadAd(activity, recorder(events));
        shadowOf(Looper.getMainLooper()).idle();
        AdManager.forceSetOpen(AdManager.AD_RISK_LEVEL, "test");
        NativeAdShower.loadFeedAd(activity, box, recorder(events));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, events.stream().filter("show "::equals).count());
    }

    @Test
    public void splashThatFailsToRenderEndsTheShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.forceSetOpen(AdManager.AD_FULL_LEVEL, "test");
        TTAdSdk.setRenderFail(true);
        List<String> first = new ArrayList<>(), second = new ArrayList<>();
        SplashShower.show(activity, new FrameLayout(activity), recorder(first));
        SecondSplashShower.show(activity, new FrameLayout(activity), recorder(second));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("load true", "end false"), first);
        assertEquals(List.of("load true", "end false"), second);
    }

    @Test
    public void feedbackImageUploadFailsWhenTheReplyBreaksOff() throws Exception {
        File image = File.createTempFile("shot", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        OkHttpClient client = new HttpClientFactory().getClient();
        HttpClientFactory.client = client.newBuilder().addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            ForwardingSource broken = new ForwardingSource(response.body().source()) {
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    throw new SocketTimeoutException("timeout");
                }
            };
            return response.newBuilder().body(ResponseBody.create(null, -1, Okio.buffer(broken))).build();
        }).build();
        String[] failure = new String[1];
        try {
            OutApiProcessor.feedbackImage(image.getPath(), new OutApiProcessor.IFeedbackImageCallback() {
                @Override
                public void onSuccess(List<String> imageUrls) {
                    failure[0] = "uploaded";
                }

                @Override
                public void onFail(String reason) {
                    failure[0] = reason;
                }
            });
            await(() -> failure[0] != null);
        } finally {
            HttpClientFactory.client = client;
        }
        assertEquals("timeout", failure[0]);
    }
}
