/*
 * Exercises MainActivity's Home page against TestServer. The first test waits for the hot-search
 * and news feeds to load, then taps quick sites and feed rows and checks the BrowserActivity
 * intent each one starts. Ads are switched on for one part, to show that a reward gate holds the
 * start back until Pages.idle closes the ad placeholder. A second test opens the engine sheet from
 * Home and from the Shield page, then checks both the engine written to BrowserSettings and what
 * each page shows.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivatec.gremorelib.AdManager;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.ItemNewsHeadBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemNewsRowBinding;
import com.zennorex.sixiangwuhenbrower.ui.home.EngineSheetFragment;
import com.zennorex.sixiangwuhenbrower.ui.home.HomeFragment;
import com.zennorex.sixiangwuhenbrower.ui.home.NewsAdapter;
import com.zennorex.sixiangwuhenbrower.ui.shield.ShieldFragment;

import java.io.ByteArrayOutputStream;

import localserver.LocalServer;
import localserver.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Home page of MainActivity, its feeds from the local server and the engine sheet. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private MainActivity activity;

    /**
     * AdManager keeps its state in static fields, so a test that turns ads on would leave them on
     * for the next test without this reset.
     */
    @After
    public void adsOff() {
        AdManager.isFinalSet = false;
        AdManager.adOpenLevel = AdManager.AD_CLOSE_LEVEL;
    }

    @Before
    public void openHome() {
        // TestServer.get() is called before the activity opens, so the server already exists when
        // the Home page starts its feed requests.
        TestServer.get();
        activity = Pages.open(0);
    }

    @Test
    public void feedsFillTheListsAndItemsOpenTheBrowser() throws Exception {
        HomeFragment home = Pages.page(activity, HomeFragment.class);
        // Polls up to 200 times at 50 ms, about 10 s, until neither the normal nor the incognito
        // feed is loading, and runs the main looper each round so their results land.
        for (int i = 0; i < 200 && (home.normalLoading || home.incognitoLoading); i++) {
            Thread.sleep(50);
            Pages.idle(activity);
        }
        RecyclerView list = home.binding.hotList;
        assertEquals(View.VISIBLE, list.getVisibility());
        // The hot list shows three rows for the server's feed, and row 1 carries the second title.
        assertEquals(3, list.getChildCount());
        assertEquals("本地热搜二", text(list.getChildAt(1), R.id.hotTitle));

        // With ads on, the site opens only once the reward ad is closed.
        AdManager.forceSetOpen(AdManager.AD_FULL_LEVEL, "");
        // initializing is cleared and checkInitSdk is run so the full ad level takes effect before
        // the quick site is tapped.
        AdManager.initializing = false;
        AdManager.checkInitSdk();
        shadowOf(Looper.getMainLooper()).idle();
        home.binding.quickSites.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the tap no activity has started, because the reward gate is still up;
        // Pages.idle taps its ad_close view, and only then does the browser intent appear.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Pages.idle(activity);
        assertBrowser("https://www.baidu.com/");
        // A hot-search row starts the browser on a search URL on the engine's site rather than on
        // a fixed page.
        Pages.click(activity, list.getChildAt(1));
        assertBrowser("https://www.baidu.com/s?wd=%E6%9C%AC%E5%9C%B0%E7%83%AD%E6%90%9C%E4%BA%8C");

        // The news tab reuses the same RecyclerView, now with two children: a head item at 0 and a
        // plain row at 1.
        Pages.click(activity, home.binding.tabNetease);
        assertEquals(2, list.getChildCount());
        assertEquals("本地要闻一", text(list.getChildAt(0), R.id.newsHeadTitle));
        Pages.click(activity, list.getChildAt(1));
        assertBrowser("https://example.com/news/2.html");

        // A row rebound to an item without a picture while its earlier load is pending stays empty.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 × 20 PNG served under news.png gives the image loads a real file to fetch.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        TestServer.get().images.put("news.png", png.toByteArray());
        NewsAdapter news = (NewsAdapter) list.getAdapter();
        // The generated bind methods reach the image views of rows already on screen without
        // inflating new ones.
        ImageView head = ItemNewsHeadBinding.bind(list.getChildAt(0)).newsImage;
        ImageView thumb = ItemNewsRowBinding.bind(list.getChildAt(1)).rowThumb;
        news.loadImage(thumb, LocalServer.UPLOAD_FILES + "news.png");
        // The second call rebinds the thumb to an empty address while its first load is still in
        // flight.
        news.loadImage(thumb, "");
        news.loadImage(head, LocalServer.UPLOAD_FILES + "news.png");
        // Waits up to 300 × 20 ms, about 6 s, for the head's bitmap; the thumb is checked only
        // then, once the same file has had time to arrive for it too.
        for (int i = 0; i < 300 && !(head.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            Pages.idle(activity);
        }
        assertTrue(head.getDrawable() instanceof BitmapDrawable);
        assertNull(thumb.getDrawable());
    }

    /** The sheet writes the engine and the page that opened it shows it, also after Shield asked. */
    @Test
    public void engineSheetChangesTheEngineOfThePageThatAsked() {
        // main is the activity's manager, where Home's sheet is shown; Shield's sheet is looked up
        // on that fragment's child manager instead.
        FragmentManager main = activity.getSupportFragmentManager();
        chooseEngine(Pages.page(activity, HomeFragment.class).binding.engineBtn, main, 1, "bing");
        // engineMono.glyph follows the choice: "b" for row 1 here and "3" for row 3 below.
        assertEquals("b", Pages.page(activity, HomeFragment.class).binding.engineMono.glyph);

        // Tab 3 is Shield; after the choice there, Home is opened again, and its next choice also
        // raises a toast formatted with the engine's display name.
        Pages.click(activity, activity.binding.tabLayout.getTabAt(3).view);
        ShieldFragment shield = Pages.page(activity, ShieldFragment.class);
        chooseEngine(shield.binding.rowEngine, shield.getChildFragmentManager(), 2, "sogou");
        assertEquals("搜狗", shield.binding.engineName.getText().toString());

        Pages.click(activity, activity.binding.tabLayout.getTabAt(0).view);
        HomeFragment home = Pages.page(activity, HomeFragment.class);
        chooseEngine(home.binding.engineBtn, main, 3, "so360");
        assertEquals("3", home.binding.engineMono.glyph);
        assertEquals(activity.getString(R.string.engine_switched_fmt, "360搜索"),
                ShadowToast.getTextOfLatestToast());
    }

    private void chooseEngine(View button, FragmentManager shownOn, int row, String engine) {
        // Taps the button, finds the sheet by its "engine" tag and taps the list row at that
        // index; the choice must already be in BrowserSettings once the click and idle return.
        Pages.click(activity, button);
        EngineSheetFragment sheet = (EngineSheetFragment) shownOn.findFragmentByTag("engine");
        Pages.click(activity, sheet.binding.engineList.getChildAt(row));
        assertEquals(engine, BrowserSettings.getInstance(activity).getEngine());
    }

    private void assertBrowser(String url) {
        // Consumes the next started intent, so each assertBrowser call checks exactly one start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
