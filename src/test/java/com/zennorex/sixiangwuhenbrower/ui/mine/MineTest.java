/*
 * Drives the Mine tab and the collected-info screen under Robolectric. The first test opens
 * MainActivity on tab 4, clicks each row and checks which activity each click starts and which
 * extra_url it carries, then goes one level further into the feedback hub. The second test seeds
 * CollectCounter's preferences before building CollectedActivity and reads back the rows it
 * inflates. Every click goes through click(), which idles the main Looper so that posted work runs
 * before the next started activity is read.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lezhi.gremoreadlib.AppConfig;
import com.zennorex.sixiangwuhenbrower.data.pref.CollectCounter;
import com.zennorex.sixiangwuhenbrower.databinding.ItemCollectBinding;
import com.zennorex.sixiangwuhenbrower.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab's rows and the collected-info list. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** Clicks v and answers the activity that it started, or null. */
    private static Intent click(android.app.Activity host, View v) {
        v.performClick();
        // Idling first lets any click handling posted to the main Looper finish, so the start it
        // makes is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the recorded intent, so each click's result is read once
        // and the next call sees only starts made after it.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", 4))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The tag looked up is f4, the same index as the select_tab extra; if no fragment had that
        // tag, findFragmentByTag would give null and the next line would fail.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("f4");
        assertEquals("版本 H5.0", mine.binding.tvVersion.getText().toString());

        // The hub intent is kept, not only checked, because it is replayed below to build
        // FeedbackHubActivity as the Mine row launched it.
        Intent hub = click(main, mine.binding.rowFeedback);
        assertEquals(FeedbackHubActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(CollectedActivity.class.getName(), click(main, mine.binding.rowCollected).getComponent().getClassName());
        // The shared row passes the app's url_shared string resource, while the user and privacy
        // rows pass AppConfig's addresses, all under the same extra_url key.
        assertEquals(mine.getString(com.zennorex.sixiangwuhenbrower.R.string.url_shared),
                click(main, mine.binding.rowShared).getStringExtra("extra_url"));
        assertEquals(AppConfig.getUserUrl(), click(main, mine.binding.rowUser).getStringExtra("extra_url"));
        Intent privacy = click(main, mine.binding.rowPrivacy);
        assertEquals(WebDocActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(AppConfig.getPrivacyUrl(), privacy.getStringExtra("extra_url"));

        // Building the hub from the recorded intent keeps any extras the Mine row added; its
        // entries are clicked with the hub as host, so their starts are recorded on it and not on
        // main.
        FeedbackHubActivity hubActivity = Robolectric.buildActivity(FeedbackHubActivity.class, hub).setup().get();
        assertEquals(ComplaintActivity.class.getName(),
                click(hubActivity, hubActivity.binding.entryComplaint).getComponent().getClassName());
        assertEquals(ProductFeedbackActivity.class.getName(),
                click(hubActivity, hubActivity.binding.entryProduct).getComponent().getClassName());
    }

    @Test
    public void collectedListShowsEachItemWithItsCount() {
        // Nulling the shared instance makes getInstance build a new counter here instead of
        // reusing one left by an earlier test.
        CollectCounter.instance = null;
        CollectCounter counter = CollectCounter.getInstance(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the preferences are empty before the increments below;
        // leftover counts would change the collected-count text.
        counter.prefs.edit().clear().commit();
        // Together, the two calls must leave androidId at 2 for the 已收集 2 次 check below.
        counter.increment("androidId", "pkg");
        counter.increment("androidId");
        CollectedActivity activity = Robolectric.buildActivity(CollectedActivity.class).setup().get();

        // The row counts are fixed by the screen's item lists and do not depend on what was
        // collected, and the indices below rely on that order.
        assertEquals(8, activity.binding.deviceGroup.getChildCount());
        assertEquals(3, activity.binding.appGroup.getChildCount());
        ItemCollectBinding androidId = ItemCollectBinding.bind(activity.binding.deviceGroup.getChildAt(2));
        assertEquals("Android_ID", androidId.nameText.getText().toString());
        assertEquals("已收集 2 次", androidId.statusText.getText().toString());
        // The row at index 1, read here as mac, was never incremented, so it shows the uncollected
        // status and the placeholder value.
        ItemCollectBinding mac = ItemCollectBinding.bind(activity.binding.deviceGroup.getChildAt(1));
        assertEquals("未收集", mac.statusText.getText().toString());
        assertEquals("暂未收集", mac.valueText.getText().toString());
        // The third app row shows the package name itself as its value.
        ItemCollectBinding pkg = ItemCollectBinding.bind(activity.binding.appGroup.getChildAt(2));
        assertEquals(activity.getPackageName(), pkg.valueText.getText().toString());
    }
}
