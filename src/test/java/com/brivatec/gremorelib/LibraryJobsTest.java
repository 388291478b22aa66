package com.brivatec.gremorelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.zennorex.sixiangwuhenbrower.BuildConfig;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.ui.BrowserActivity;

import java.util.Map;

import receiver.BatteryChangeReceiver;
import state.AdjustState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J22-J24: the library as App starts it, against LocalServer and the ad SDK stand-in. */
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
}
