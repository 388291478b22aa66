/*
 * Drives BrowserActivity under Robolectric by calling its WebView clients and listeners directly,
 * clicking its buttons and tool menu, and checking what lands in the preference singletons: tabs,
 * history, bookmarks, downloads, settings and stats. setUp clears those singletons so each test
 * starts from empty stores, start records every controller in opened, and tearDown destroys them
 * all. Helpers do what a real WebView and the system would do: load reports a finished page,
 * fillViewport gives the view a size, imageSink catches image writes, and
 * downloadProviderCompletes delivers the download broadcast.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.brivatec.gremorelib.AdManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.model.DownloadItem;
import com.zennorex.sixiangwuhenbrower.data.pref.BookmarkPref;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserStats;
import com.zennorex.sixiangwuhenbrower.data.pref.DownloadPref;
import com.zennorex.sixiangwuhenbrower.data.pref.HistoryPref;
import com.zennorex.sixiangwuhenbrower.data.pref.SearchHistoryPref;
import com.zennorex.sixiangwuhenbrower.data.pref.TabPref;
import com.zennorex.sixiangwuhenbrower.ui.browser.FontSheetFragment;
import com.zennorex.sixiangwuhenbrower.ui.browser.ShareSheetFragment;
import com.zennorex.sixiangwuhenbrower.ui.browser.ToolMenuFragment;

import app.session.TabManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The browser screen driven through its WebView callbacks and its sheets. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    static final String A = "https://example.com/a";
    static final String B = "https://example.com/b";
    /**
     * Static so the static helpers can register controllers; tearDown empties it after each test.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        resetStatics();
    }

    /** Activities left alive would be recreated by a later test's night-mode switch. */
    @After
    public void tearDown() {
        destroyActivities();
    }

    /**
     * Each pref and the tab manager are singletons. Nulling them makes the next getInstance build
     * a new one for this test.
     */
    static void resetStatics() {
        BrowserSettings.instance = null;
        BrowserStats.instance = null;
        TabPref.instance = null;
        TabManager.instance = null;
        HistoryPref.instance = null;
        BookmarkPref.instance = null;
        DownloadPref.instance = null;
        SearchHistoryPref.instance = null;
        // Ads closed: reward-gated actions run as soon as the library answers.
        AdManager.adOpenLevel = AdManager.AD_CLOSE_LEVEL;
    }

    static void destroyActivities() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    static void idle() {
        // Runs the tasks on the main looper that are due at the current clock; delayed tasks stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the browser with the intent the app's starter builds. */
    static ActivityController<BrowserActivity> start(Application app, Consumer<Context> starter) {
        // A one-slot array, because the anonymous wrapper can only write through an effectively
        // final local.
        Intent[] sent = new Intent[1];
        // The wrapper keeps the intent instead of launching it, so the test builds the activity
        // from exactly what the app's starter built.
        starter.accept(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        });
        ActivityController<BrowserActivity> c = Robolectric.buildActivity(BrowserActivity.class, sent[0]).setup();
        opened.add(c);
        // Lets the tasks posted during setup run before the test looks at the screen.
        idle();
        return c;
    }

    static ActivityController<BrowserActivity> start(Application app, String url, boolean incognito) {
        return start(app, c -> BrowserActivity.start(c, url, null, incognito));
    }

    static WebView web(BrowserActivity a) {
        return a.findViewById(R.id.webView);
    }

    /** What the WebView reports when it has loaded url (the shadow returns its url as title). */
    static void load(BrowserActivity a, String url) {
        WebView wv = web(a);
        // Pushing url onto the shadow's history gives back and forward a list to move through,
        // which the navigation test relies on.
        shadowOf(wv).pushEntryToHistory(url);
        // The callbacks come in the order of a real load: started, full progress, finished.
        shadowOf(wv).getWebViewClient().onPageStarted(wv, url, null);
        shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 100);
        shadowOf(wv).getWebViewClient().onPageFinished(wv, url);
    }

    static ToolMenuFragment tool(BrowserActivity a, String key) {
        a.findViewById(R.id.btnTools).performClick();
        idle();
        ToolMenuFragment menu = (ToolMenuFragment) a.getSupportFragmentManager().findFragmentByTag("tools");
        int i = 0;
        while (!ToolMenuFragment.TOOLS[i][0].equals(key)) i++;
        menu.binding.toolGrid.getChildAt(i).performClick();
        idle();
        return menu;
    }

    /** A real WebView's provider sets its frame to the viewport; the stand-in's leaves it 0 x 0. */
    static void fillViewport(WebView wv) {
        View port = (View) wv.getParent();
        // mLeft and mTop stay 0, so the width and height become the parent's; the screenshot needs
        // a view that is not empty to draw from.
        ReflectionHelpers.setField(wv, "mRight", port.getWidth());
        ReflectionHelpers.setField(wv, "mBottom", port.getHeight());
    }

    static WebResourceRequest mainFrame(String url) {
        // A main-frame GET started by a user gesture and not a redirect, passed to
        // shouldOverrideUrlLoading.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /** The image saver writes to the first MediaStore download row of the activity's resolver. */
    static ByteArrayOutputStream imageSink(BrowserActivity a) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The row uri ends in /1, the id of the resolver's first insert, so only the first image
        // saved afterwards lands in out.
        shadowOf(a.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }

    @Test
    public void pageLoadUpdatesTabAndHistoryAndNavigates() {
        BrowserActivity a = start(app, A, false).get();
        WebView wv = web(a);
        assertEquals(A, wv.getUrl());
        shadowOf(wv).getWebViewClient().onPageStarted(wv, A, null);
        // At 40 percent the page is still loading, so the refresh button acts as stop and issues
        // no reload.
        shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 40);
        assertEquals(View.VISIBLE, a.findViewById(R.id.progress).getVisibility());
        a.findViewById(R.id.btnRefresh).performClick(); // stop while loading: no reload
        assertEquals(0, shadowOf(wv).getReloadInvocations());
        load(a, A);
        load(a, B);
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        // After two loads the active tab follows B, history holds both pages newest first, and the
        // address bar shows only the host.
        assertEquals(B, TabManager.getInstance(app).getActiveTab().url);
        assertEquals(B, HistoryPref.getInstance(app).getEntries().get(0).url);
        assertEquals(2, HistoryPref.getInstance(app).getEntries().size());
        assertEquals("example.com", ((TextView) a.findViewById(R.id.addressText)).getText().toString());
        // B is the last history entry, so there is nothing to go forward to.
        assertFalse(a.findViewById(R.id.btnForward).isEnabled());

        a.findViewById(R.id.btnBack).performClick();
        assertEquals(A, wv.getUrl());
        // The finish that a real back navigation would bring is reported before the forward button
        // is checked.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, A);
        assertTrue(a.findViewById(R.id.btnForward).isEnabled());
        a.findViewById(R.id.btnForward).performClick();
        assertEquals(B, wv.getUrl());
        shadowOf(wv).getWebViewClient().onPageFinished(wv, B);
        // With the load done, the same button now reloads, once.
        a.findViewById(R.id.btnRefresh).performClick();
        assertEquals(1, shadowOf(wv).getReloadInvocations());

        // Other schemes go to the system instead of the WebView.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, mainFrame("tel:10086")));
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("tel:10086", view.getDataString());
        a.findViewById(R.id.btnExternal).performClick();
        // btnExternal hands the current page, B, to the system.
        assertEquals(B, shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.btnTabs).performClick();
        Intent tabs = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tabs.getComponent().getClassName());
        // Tabs opens MainActivity on select_tab 1 and finishes the browser; the settings tool
        // below asks for select_tab 4.
        assertEquals(1, tabs.getIntExtra("select_tab", -1));
        assertTrue(a.isFinishing());
        // Each getNextStartedActivity takes the oldest unread intent, so the assert below reads
        // the one the tool sent.
        tool(a, "set");
        assertEquals(4, shadowOf(a).getNextStartedActivity().getIntExtra("select_tab", -1)); // Mine
    }

    @Test
    public void startWithTabReopensThatTabsPage() {
        TabManager tabs = TabManager.getInstance(app);
        // The new tab becomes active, so the first tab is selected again to show that startWithTab
        // switches back to id.
        String id = tabs.createTab(false, B, "B");
        tabs.selectTab(tabs.tabs.get(0).id);
        BrowserActivity a = start(app, c -> BrowserActivity.startWithTab(c, id)).get();
        assertEquals(B, web(a).getUrl());
        assertEquals(id, tabs.getActiveTabId());
    }

    @Test
    public void incognitoPageLeavesNoHistoryAndNoStoredTab() {
        BrowserActivity a = start(app, A, true).get();
        load(a, A);
        assertTrue(TabManager.getInstance(app).getActiveTab().incognito);
        assertEquals(A, TabManager.getInstance(app).getActiveTab().url);
        assertTrue(HistoryPref.getInstance(app).getEntries().isEmpty());
        // Incognito turns cookie acceptance off in the shared CookieManager.
        assertFalse(CookieManager.getInstance().acceptCookie());
        // No stored tab carries A, though the active in-memory tab does.
        assertTrue(TabPref.getInstance(app).getTabs().stream().noneMatch(t -> A.equals(t.url)));
    }

    @Test
    public void findBarShowsFinalCounts() {
        BrowserActivity a = start(app, A, false).get();
        load(a, A);
        tool(a, "find");
        assertEquals(View.VISIBLE, a.findViewById(R.id.findBar).getVisibility());
        ((EditText) a.findViewById(R.id.findInput)).setText("foo");
        // Reads the listener the activity set from WebView's mFindListener field by reflection.
        WebView.FindListener results = ReflectionHelpers.getField(web(a), "mFindListener");
        TextView count = a.findViewById(R.id.findCount);
        // Counts show only once isDoneCounting is true; until then the label stays empty.
        results.onFindResultReceived(0, 2, false);
        assertEquals("", count.getText().toString());
        results.onFindResultReceived(0, 3, true);
        assertEquals("1/3", count.getText().toString()); // active match is 0-based
        // Zero matches show the no-result string.
        results.onFindResultReceived(0, 0, true);
        assertEquals(a.getString(R.string.find_no_result), count.getText().toString());
        // Back first closes the open find bar and leaves the activity running.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.findBar).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void bookmarkTogglesFromButtonAndToolMenu() {
        BrowserActivity a = start(app, A, false).get();
        load(a, A);
        a.findViewById(R.id.btnBookmark).performClick();
        assertTrue(BookmarkPref.getInstance(app).isBookmarked(A));
        ToolMenuFragment menu = tool(a, "bm");
        assertFalse(BookmarkPref.getInstance(app).isBookmarked(A));
        // After the toggle, the label of the grid's child 0 offers adding again, so the menu
        // labels follow the bookmark state.
        TextView label = menu.binding.toolGrid.getChildAt(0).findViewById(R.id.toolLabel);
        assertEquals(a.getString(R.string.tool_bookmark_add), label.getText().toString());
    }

    @Test
    public void downloadIsEnqueuedAndItsCompletionRecorded() {
        BrowserActivity a = start(app, A, false).get();
        load(a, A);
        // A 2 MiB zip named in Content-Disposition. On completion the provider's total takes the
        // place of this announced size.
        shadowOf(web(a)).getDownloadListener().onDownloadStart("https://example.com/f.zip", "UA",
                "attachment; filename=\"f.zip\"", "application/zip", 2 * 1024 * 1024);
        idle();
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        DownloadItem item = DownloadPref.getInstance(app).getItems().get(0);
        // The stored downloadId is the id DownloadManager returned, so it finds the queued
        // request.
        DownloadManager.Request req = dm.getRequest(item.downloadId);
        assertEquals("f.zip", shadowOf(req).getTitle().toString());
        // The page that offered the file goes out as Referer.
        assertTrue(shadowOf(req).getRequestHeaders().contains(Pair.create("Referer", A)));
        assertEquals("running", item.status);
        assertEquals("zip", item.category);

        shadowOf(req).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // 3 MiB total against the 2 MiB announced: the completion handler stores 3.0 MB, as
        // asserted below.
        shadowOf(req).setTotalSize(3 * 1024 * 1024);
        downloadProviderCompletes(item.downloadId);
        item = DownloadPref.getInstance(app).findById(item.id);
        assertEquals("done", item.status);
        assertEquals(100, item.progress);
        assertEquals(3.0, item.sizeMB, 0.001);
        assertNotNull(item.contentUri);
        assertEquals(a.getString(R.string.download_complete_fmt, "f.zip"), ShadowToast.getTextOfLatestToast());
    }

    /** The download provider is another app: its broadcast reaches exported receivers only. */
    void downloadProviderCompletes(long id) {
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            // A receiver registered with RECEIVER_NOT_EXPORTED refuses broadcasts from other apps,
            // so only receivers without that flag get the intent, as on a device.
            if (w.intentFilter.hasAction(done.getAction()) && (w.flags & Context.RECEIVER_NOT_EXPORTED) == 0) {
                w.broadcastReceiver.onReceive(w.context, done);
            }
        }
        // Runs what the receiver posted to the main looper before the asserts.
        idle();
    }

    @Test
    public void screenshotIsWrittenAndListedInDownloads() {
        BrowserActivity a = start(app, A, false).get();
        load(a, A);
        ByteArrayOutputStream png = imageSink(a);
        fillViewport(web(a));
        tool(a, "shot");
        assertTrue(png.size() > 0);
        DownloadItem item = DownloadPref.getInstance(app).getItems().get(0);
        // The name starts with the screenshot prefix, and the item is listed as done with the row
        // the image went to.
        assertTrue(item.name.startsWith("截屏_"));
        assertEquals("done", item.status);
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1", item.contentUri);
        assertEquals(a.getString(R.string.toast_screenshot_saved), ShadowToast.getTextOfLatestToast());

        // The storage is full: the write fails, so nothing more is listed and the failure is told.
        shadowOf(a.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/2"), new OutputStream() {
                    @Override
                    public void write(int b) throws IOException {
                        throw new IOException("no space left");
                    }
                });
        tool(a, "shot");
        assertEquals(1, DownloadPref.getInstance(app).getItems().size());
        assertEquals(a.getString(R.string.toast_screenshot_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSheetQrEncodesUrlAndPosterIsSaved() throws Exception {
        BrowserActivity a = start(app, A, false).get();
        load(a, A);
        tool(a, "share");
        ShareSheetFragment sheet = (ShareSheetFragment) a.getSupportFragmentManager().findFragmentByTag("share");
        // The QR is read back from the ImageView's drawable and decoded with ZXing to show it
        // encodes the page url.
        Bitmap qr = ((BitmapDrawable) sheet.binding.shareQr.getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        assertEquals(A, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, px)))).getText());

        ByteArrayOutputStream png = imageSink(a);
        // Share target 2 saves a poster. It is written to row /1 of imageSink and listed with
        // share_poster as its source.
        sheet.binding.shareTargets.getChildAt(2).performClick();
        idle();
        assertTrue(png.size() > 0);
        DownloadItem item = DownloadPref.getInstance(app).getItems().get(0);
        assertTrue(item.name.startsWith("海报_"));
        assertEquals(a.getString(R.string.share_poster), item.from);
        // Saving the poster also dismisses the sheet.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void togglesChangeSettingsAndWebView() {
        ActivityController<BrowserActivity> c = start(app, A, false);
        BrowserActivity a = c.get();
        BrowserSettings s = BrowserSettings.getInstance(app);
        // Read before any pc toggle, so it can be compared after switching back.
        String mobileAgent = web(a).getSettings().getUserAgentString();
        load(a, A);
        // Blocking is on in fresh settings, so loading a page counts blocked ads and trackers and
        // shows the shield banner.
        assertTrue(BrowserStats.getInstance(app).getAds() > 0);
        assertTrue(BrowserStats.getInstance(app).getTrackers() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.shieldBanner).getVisibility());
        tool(a, "ad");
        assertFalse(s.isAdBlock());
        // Turning blocking off hides the banner.
        assertEquals(View.GONE, a.findViewById(R.id.shieldBanner).getVisibility());

        tool(a, "inco");
        assertTrue(s.isIncognito());
        // Incognito applies to the active tab and turns cookies off.
        assertTrue(TabManager.getInstance(app).getActiveTab().incognito);
        assertFalse(CookieManager.getInstance().acceptCookie());

        tool(a, "pc");
        assertTrue(s.isPcMode());
        assertTrue(web(a).getSettings().getUserAgentString().contains("Windows NT"));
        // The user agent change takes effect through one reload.
        assertEquals(1, shadowOf(web(a)).getReloadInvocations());
        tool(a, "pc");
        // The second pc toggle restores the exact mobile agent.
        assertEquals(mobileAgent, web(a).getSettings().getUserAgentString());

        tool(a, "font");
        FontSheetFragment font = (FontSheetFragment) a.getSupportFragmentManager().findFragmentByTag("font");
        // dot3 picks size 3 and btnDone applies it; at size 3 the WebView text zoom is 126.
        font.binding.dot3.performClick();
        font.binding.btnDone.performClick();
        idle();
        assertEquals(3, s.getFontSize());
        assertEquals(126, web(a).getSettings().getTextZoom());

        tool(a, "night");
        assertTrue(s.isNight());
        // Night mode recreates the activity, so the controller now holds a new instance.
        BrowserActivity recreated = c.get();
        assertTrue(recreated != a);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The recreated activity's configuration carries the scale for size 3, and its new WebView
        // keeps the same text zoom.
        assertEquals(BrowserSettings.fontScales[3], recreated.getResources().getConfiguration().fontScale, 0.001f);
        assertEquals(126, web(recreated).getSettings().getTextZoom());
    }
}
