/*
 * Drives the search page through the browser it serves. search() starts a BrowserActivity on
 * BrowserTest.A, taps its address pill, and builds SearchActivity from the captured
 * start-for-result intent. answer() hands the page's result back to that same browser and reads
 * the WebView's URL. Each test checks where a typed query, a typed address or a tapped hot word
 * lands, and what SearchHistoryPref keeps afterwards.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brivatec.gremorelib.AdManager;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.data.pref.SearchHistoryPref;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;

import localserver.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The search page opened from the browser's address pill, and its answer back to the browser. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The Robolectric application; the prefs singletons asserted on are fetched through it.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by search() and read by answer(), so answer() is only valid after search() in the same
     * test.
     */
    BrowserActivity browser;
    /**
     * The start-for-result request captured from the browser; its intent is reused to route the
     * page's result back to the browser.
     */
    ShadowActivity.IntentForResult request;

    @Before
    public void setUp() {
        // Runs before every test so each one starts from BrowserTest's reset state rather than
        // what an earlier test left.
        BrowserTest.resetStatics();
    }

    @After
    public void tearDown() {
        // Counterpart of BrowserTest.opened.add in search(): activities registered there are torn
        // down here.
        BrowserTest.destroyActivities();
    }

    /**
     * Returns a search page that is already set up and idle, opened from a browser in the given
     * mode.
     */
    SearchActivity search(boolean incognito) {
        browser = BrowserTest.start(app, BrowserTest.A, incognito).get();
        browser.findViewById(R.id.addressPill).performClick();
        // The pill click only records the request; Robolectric does not launch it, so the intent
        // is taken from the shadow and the activity is built by hand from it.
        request = shadowOf(browser).getNextStartedActivityForResult();
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, request.intent).setup();
        // Registering the controller lets tearDown destroy the search page along with the browser.
        BrowserTest.opened.add(c);
        BrowserTest.idle();
        return c.get();
    }

    /**
     * Sets the input text directly and taps submit; the idle runs posted work so a finish and
     * result are in place before the caller asserts.
     */
    static void submit(SearchActivity s, String text) {
        ((EditText) s.findViewById(R.id.input)).setText(text);
        s.findViewById(R.id.btnSubmit).performClick();
        BrowserTest.idle();
    }

    /** What the search page hands back, delivered to the browser as the system would. */
    String answer(SearchActivity s) {
        // Only a finished page with RESULT_OK counts as an answer; the checks fail fast otherwise.
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // Delivered against the original request intent so the browser matches the result to its
        // own request.
        shadowOf(browser).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        return ((WebView) browser.findViewById(R.id.webView)).getUrl();
    }

    @Test
    public void queryGoesToChosenEngineAndIntoHistory() {
        SearchActivity s = search(false);
        // The page opens prefilled with the current address, offered as a direct row.
        TextView direct = s.findViewById(R.id.directUrl);
        assertEquals(BrowserTest.A, direct.getText().toString());
        ((ViewGroup) s.findViewById(R.id.engineChips)).getChildAt(1).performClick(); // bing
        // The chip writes the engine into BrowserSettings at once, before any query is submitted.
        assertEquals("bing", BrowserSettings.getInstance(app).getEngine());
        // Surrounding spaces are trimmed before use: both the encoded URL and the stored history
        // entry carry the bare word.
        submit(s, " 天气 ");
        assertEquals("https://cn.bing.com/search?q=%E5%A4%A9%E6%B0%94", answer(s));
        assertEquals(Collections.singletonList("天气"), SearchHistoryPref.getInstance(app).getQueries());
    }

    @Test
    public void urlOpensDirectlyAndBlankDoesNothing() {
        SearchActivity s = search(false);
        // Whitespace-only input is ignored: the page stays open and sends nothing back.
        submit(s, "   ");
        assertFalse(s.isFinishing());
        ((EditText) s.findViewById(R.id.input)).setText("example.org/x");
        ((ViewGroup) s.findViewById(R.id.suggestCard)).getChildAt(0).performClick(); // direct row
        BrowserTest.idle();
        assertEquals("https://example.org/x", answer(s));
        assertTrue(SearchHistoryPref.getInstance(app).getQueries().isEmpty());
    }

    @Test
    public void hotWordTapSearchesIt() throws Exception {
        // Obtains the shared local server before the page opens; the hot-word grid fills
        // asynchronously, hence the wait below.
        TestServer.get();
        SearchActivity s = search(false);
        s.findViewById(R.id.btnClear).performClick(); // back to the empty state, where the grid is
        // Up to 200 rounds of 50 ms real sleep, about 10 s, idling the main looper each round so
        // posted results are applied.
        for (int i = 0; i < 200 && s.hotSearchAdapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            BrowserTest.idle();
        }
        // A last idle so the RecyclerView lays out the items the adapter just received.
        BrowserTest.idle();
        RecyclerView grid = s.findViewById(R.id.hotWords);
        assertEquals(3, grid.getChildCount());
        TextView second = grid.getChildAt(1).findViewById(R.id.hotWordTitle);
        assertEquals("本地热搜二", second.getText().toString());
        grid.getChildAt(1).performClick();
        BrowserTest.idle();
        // With no engine chosen after the reset, the hot word goes to the default engine, encoded
        // as UTF-8.
        assertEquals("https://www.baidu.com/s?wd=" + URLEncoder.encode("本地热搜二", "UTF-8"), answer(s));
    }

    @Test
    public void incognitoHidesAndKeepsNoHistory() {
        // A query saved before the page opens, to show incognito neither shows it nor adds to it.
        SearchHistoryPref.getInstance(app).addQuery("旧词");
        SearchActivity s = search(true);
        assertEquals(View.GONE, s.findViewById(R.id.historyChips).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.incognitoNote).getVisibility());
        submit(s, "新词");
        // Submitting still works in incognito and uses the default engine.
        assertEquals("https://www.baidu.com/s?wd=%E6%96%B0%E8%AF%8D", answer(s));
        // Only the older entry remains, so the incognito query was never written.
        assertEquals(Arrays.asList("旧词"), SearchHistoryPref.getInstance(app).getQueries());
    }
}
