package com.brivatec.gremorelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import com.brivatec.gremorelib.feedevent.FeedAsConfig;
import com.brivatec.gremorelib.feedevent.FeedAsEvent;
import com.brivatec.gremorelib.fk.bean.AdjustBean;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.google.gson.Gson;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;

import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import constant.AdTypeKeys;
import remote.DataCallback;
import remote.ReportParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules LibraryJobsTest rests on: ad level, feed event triggers, request signing. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest extends LibTestBase {

    private final Gson gson = new Gson();

    /** The level FkManager sets from this config and attribution reply (null: none yet). */
    private String level(String config, String adjust) {
        FkManager.adjustStage = 0;
        FkManager.finalAdjust = AdManager.isFinalSet = AdManager.adOpenSet = false;
        FkManager.sRiskConfig = gson.fromJson(config, FkInfoConfig.class);
        FkManager.sCurrentAdjustBean = gson.fromJson(adjust, AdjustBean.class);
        FkManager.applyAdjustResult(adjust != null && !FkManager.isNotAttributed());
        return levelName();
    }

    private static String levelName() {
        return !AdManager.adOpenSet ? "none" : AdManager.getAdOpenLevelName() + (AdManager.isFinalSet ? " final" : "");
    }

    @Test
    public void adLevelFollowsConfigAttributionAndDevice() throws Exception {
        String open = "{\"preRiskFlag\":1,\"organic\":{}}";
        // config: review mode with adMode 0; "show first" before attribution; open on a clean device
        assertEquals("close final", level("{\"reviewMode\":1,\"adMode\":0,\"organic\":{}}", null));
        FkManager.startAdjustTaskFromOaid(); // the OAID task starting later leaves that final
        assertTrue(FkManager.isFinalAdjust());
        assertEquals("close", level("{\"preRiskFlag\":0,\"organic\":{}}", null));
        assertEquals("full", level(open, null));
        // attribution: its flag, locked once attributed (a reply without activation_type is not)
        assertEquals("risk final", level(open, "{\"activation_type\":\"organic\",\"adOpenFlag\":2}"));
        assertEquals("close final", level(open, "{\"activation_type\":\"promotion\",\"adOpenFlag\":0}"));
        assertEquals("risk", level(open, "{\"activation_type\":\"\",\"adOpenFlag\":2}"));

        // an installed app of the config's black list, or a bm count within bmTimesLimit: closed for good
        PackageInfo black = new PackageInfo();
        black.packageName = "com.black.tool";
        shadowOf(app.getPackageManager()).installPackage(black);
        assertEquals("close final", level("{\"preRiskFlag\":1,\"organic\":{\"bm\":\"com.black.tool\"}}", null));

        server.files.put("adjust-result.json", "{\"activation_type\":\"organic\",\"adOpenFlag\":1,\"bm\":\"3\"}");
        level(open, null);
        FkManager.checkAndStartAdjustTask(false);
        await(() -> AdManager.isFinalSet);
        assertEquals("close final", levelName());

        // a risky device (adb on): config adMode 1 gives risk; the local config (adMode 0) closes,
        // and a failed config request closes for good, except on the baidu channel
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        assertEquals("risk", level("{\"adMode\":1,\"preRiskFlag\":1,\"organic\":{}}", null));
        for (String channel : new String[]{"huawei", "baidu"}) {
            StepProcessor.params = Map.of(StepProcessor.paramChannel, channel);
            assertEquals("close", level(null, null));
            FkManager.applyConnectFailStrategy();
            assertEquals(channel.equals("baidu") ? "full" : "close final", levelName());
        }
    }

    @Test
    public void ruleUnitsMatchTheirThresholdsAndNeverWhenUnset() {
        for (float ecpm : new float[]{10, 60, 20}) {
            FkManager.saveAdInfo("NEW_INTERSTITIAL_AD", ecpm);
        }
        String[] matching = {"{'type':'ad_show','threshold':3}", "{'type':'ecpm','calculation':'any','threshold':60}",
                "{'type':'ecpm','threshold':30}", "{'type':'total_ecpm','threshold':0.05}",
                "{'type':'ad_show_ecpm','ad_show_threshold':2,'ecpm_threshold':20}"};
        String[] failing = {"{'type':'ad_show','threshold':4}", "{'type':'ecpm','calculation':'any','threshold':61}",
                "{'type':'ecpm','threshold':31}", "{'type':'total_ecpm','threshold':0.1}",
                "{'type':'ad_show_ecpm','ad_show_threshold':3,'ecpm_threshold':20}", "{'type':'ad_show'}",
                "{'type':'ecpm','calculation':'any'}", "{'type':'total_ecpm'}", "{'type':'ad_show_ecpm','ad_show_threshold':1}",
                "{'type':'ad_show_ecpm','ecpm_threshold':1}", "{'type':'clicks','threshold':0}"};
        for (String[] rules : new String[][]{matching, failing}) {
            for (String rule : rules) {
                FeedAsEvent event = gson.fromJson("{'event_english_name':'e','ad_types':['NEW_INTERSTITIAL_AD'],"
                        + "'trigger_conditions':[[" + rule + "]]}", FeedAsEvent.class);
                assertEquals(rule, rules == matching, FkManager.collectAdData(event) != null);
            }
        }
    }

    @Test
    public void feedEventTriggersOnceWhenARuleGroupMatches() throws Exception {
        FkManager.setFeedAsConfig(gson.fromJson(Files.readString(server.dir.resolve("push-param.json")), FeedAsConfig.class));
        List<SECustomEventModel> tracked = SolarEngineManager.getInstance().getTrackedEvents();
        // push-param.json: ad_show >= 3 with one ecpm >= 50 yuan, or total_ecpm >= 0.5 (ecpm in fen here)
        for (String fen : new String[]{"1000", "6000", "500", "7000"}) {
            FkManager.reportSelfLog(AdTypeKeys.REWARD, "scene", fen);
            assertEquals(fen.equals("1000") || fen.equals("6000") ? 0 : 1, tracked.size());
        }
        assertEquals("key_action_1", tracked.get(0).getEventName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> sent(server.reports, "key_action_1", "ad_show") && sent(server.reports, AdTypeKeys.REWARD, "\"trSiteName\":\"scene\""));
    }

    @Test
    public void signIsMd5OfSortedParamsAndKeyAndTheServerRefusesABadOne() throws Exception {
        Map<String, String> params = new HashMap<>(Map.of("ver", "1.0", "pkg", "a.b", "ts", "5", "sign", "old"));
        String md5 = "7f062ca4145330b3069ab5fd4ff46561"; // md5 of "pkg=a.b&ts=5&ver=1.0&key=k"
        assertEquals(md5, ReportParams.sign(params, "k"));
        params.put("ts", "6");
        assertNotEquals(md5, ReportParams.sign(params, "k"));

        ReportParams.secretKey = "not_the_server_key";
        String[] failure = new String[1];
        FkManager.getRiskConfig(new DataCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                failure[0] = "accepted";
            }

            @Override
            public void onFail(String msg) {
                failure[0] = msg;
            }
        });
        await(() -> failure[0] != null);
        assertEquals("sign error", failure[0]);
    }
}
