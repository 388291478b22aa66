package com.brivatec.gremorelib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.fk.utils.ReasonUtils;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.reyun.solar.engine.SolarEngineManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ad.shower.FullScreenAdShower;
import app.ad.shower.FullScreenShower;
import app.ad.shower.InterstitialShower;
import app.ad.shower.NativeAdShower;
import app.ad.shower.NativeShower;
import app.ad.shower.RewardShower;
import app.ad.shower.SecondSplashShower;
import app.ad.shower.SplashShower;
import channel.ChannelConfig;
import f5.HttpClientFactory;
import localserver.LocalServer;
import localserver.TestServer;
import okhttp3.Dispatcher;
import remote.ReportParams;
import state.AdjustState;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * App (from the manifest) has started the library before @Before, on statics that other tests
 * may have changed: its requests are let finish, the statics reset, and each test starts the
 * library again with App's parameters through start().
 */
public abstract class LibTestBase {

    protected final LocalServer server = TestServer.get();
    protected final Application app = RuntimeEnvironment.getApplication();
    protected Map<String, Object> appParams;

    @Before
    public void resetLibrary() throws Exception {
        for (int i = 0; i < 2; i++) {
            Dispatcher calls = new HttpClientFactory().getClient().dispatcher();
            for (int j = 0; j < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; j++) {
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        appParams = StepProcessor.params;
        StepProcessor.params = new HashMap<>();
        StepProcessor.lastShowRiskTime = 0;
        FkManager.queryHandler.removeCallbacksAndMessages(null);
        FkManager.sRiskConfig = FkManager.sLocalConfig = FkManager.curConfig = null;
        FkManager.sCurrentAdjustBean = null;
        FkManager.feedAsConfig = null;
        FkManager.originOaid = FkManager.convertOaid = "";
        FkManager.cancelled = FkManager.oaidTaskStarted = FkManager.finalAdjust = false;
        FkManager.adjustStage = 0;
        FkManager.oaidFetchedFlags.put(FkManager.GET_OAID_FROM_UM, false);
        FkManager.oaidFetchedFlags.put(FkManager.GET_OAID_FROM_HM, false);
        ReasonUtils.batteryReceiver = null;
        AdjustState.needAgree = true;
        AdjustState.requesting = AdjustState.queryStopped = false;
        ChannelConfig.channel = "";
        AdManager.sdkReady = AdManager.initializing = AdManager.adOpenSet = AdManager.isFinalSet = false;
        AdManager.initCallback = null;
        AdManager.adOpenLevel = AdManager.AD_CLOSE_LEVEL;
        OutIntAdProcessor.isIntAdShowing = false;
        OutIntAdProcessor.intAdType = 0;
        OutNativeProcessor.nativeAdRiskShown = false;
        FullScreenShower.loading = InterstitialShower.adLoading = RewardShower.loading = NativeShower.loading = false;
        FullScreenAdShower.sIsLoadingFullScreen = NativeAdShower.sIsLoadingNative = SplashShower.loading = SecondSplashShower.loading = false;
        FullScreenShower.fullScreenAd = InterstitialShower.fullScreenAd = InterstitialShower.cachedAd = null;
        FullScreenAdShower.fullScreenAd = FullScreenAdShower.cachedFullScreenAd = null;
        SplashShower.splashAd = SecondSplashShower.splashAd = null;
        NativeAdShower.feedAdQueue.clear();
        RewardShower.rewardAd = null;
        NativeShower.feedAds.clear();
        SolarEngineManager.getInstance().getTrackedEvents().clear();
        server.queries.clear();
        server.reports.clear();
    }

    /** Later tests find the library as a new process has it. */
    @After
    public void restoreLibrary() throws Exception {
        server.files.clear();
        TTAdSdk.setLoadFail(false);
        TTAdSdk.setRenderFail(false);
        TTAdSdk.setShowEcpm("0");
        ReportParams.secretKey = "gremore_fk_secret";
        resetLibrary();
    }

    /** StepProcessor.stepInAppCreate with App's parameters, changed by overrides. */
    protected void start(Map<String, Object> overrides) {
        Map<String, Object> params = new HashMap<>(appParams);
        params.putAll(overrides);
        StepProcessor.stepInAppCreate(app, params);
    }

    /** Idles the main looper until done holds (at most about 5 s), then asserts it. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Whether a request body of the list carries this eventID (and, if given, this text). */
    protected static boolean sent(List<String> bodies, String eventId, String text) {
        return bodies.stream().anyMatch(b -> b.contains("\"eventID\":\"" + eventId + "\"") && (text == null || b.contains(text)));
    }
}
