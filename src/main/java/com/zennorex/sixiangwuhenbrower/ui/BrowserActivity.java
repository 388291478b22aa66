/*
 * Shows one tab's page in a WebView and wires the address bar, find bar, navigation buttons, tool
 * menu and downloads around it. onCreate resolves the tab first in initTab, then configures the
 * WebView, listeners and the download-complete receiver, and only then loads or restores a page,
 * because the page callbacks need the binding and tab id already in place. currentUrl and
 * pageTitle are the shared state. Page callbacks, loadUrl and shouldOverrideUrlLoading write them,
 * while the address text, bookmark icon, history, tab store, ad container and tool-menu queries
 * read them. Downloads pass through a single pending slot, pendingDownloadArgs, which survives
 * recreation and is cleared once storage permission is granted or denied.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.model.DownloadItem;
import com.zennorex.sixiangwuhenbrower.data.model.Tab;
import com.zennorex.sixiangwuhenbrower.data.pref.BookmarkPref;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserStats;
import com.zennorex.sixiangwuhenbrower.data.pref.DownloadPref;
import com.zennorex.sixiangwuhenbrower.data.pref.HistoryPref;
import com.zennorex.sixiangwuhenbrower.databinding.ActivityBrowserBinding;
import com.zennorex.sixiangwuhenbrower.ui.browser.FontSheetFragment;
import com.zennorex.sixiangwuhenbrower.ui.browser.ShareSheetFragment;
import com.zennorex.sixiangwuhenbrower.ui.browser.ToolMenuFragment;

import app.session.BrowserUtils;
import app.session.FileTypes;
import app.session.TabManager;
import app.ui.EdgeToEdge;
import app.ui.ImageSaver;
import app.ui.PermissionHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class BrowserActivity extends BaseActivity implements ToolMenuFragment.ToolActions, FontSheetFragment.FontSizeListener {

    /**
     * Intent extra keys. initTab, resolveStartUrl and shouldShowInterstitial read them, and start
     * and startWithTab write them.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_INCOGNITO = "incognito";
    private static final String EXTRA_TAB_ID = "tab_id";
    /**
     * Saved-state keys. The pending download is stored so that a storage permission request which
     * outlives a recreation can still finish.
     */
    private static final String STATE_URL = "state_url";
    private static final String STATE_TITLE = "state_title";
    private static final String STATE_PENDING_DOWNLOAD = "state_pending_download";

    private ActivityBrowserBinding binding;
    private BrowserSettings settingsPref;
    private BrowserStats shieldPref;
    private TabManager tabStore;
    private ActivityResultLauncher<Intent> searchLauncher;
    private PermissionHelper permissionHelper;

    /**
     * Starts empty rather than null so the TextUtils.isEmpty checks and startsWith calls across
     * the class never see null; the page callbacks also map a null url away.
     */
    private String currentUrl = "";
    private String pageTitle;
    private String currentTabId;
    private boolean incognito;
    private boolean loading;
    private String defaultUserAgent;
    /**
     * Last count shown in the shield banner. updateAdblockBanner uses it to decide whether turning
     * ad blocking back on can show the banner without a new page load.
     */
    private int blockedCount;
    /**
     * Held only while a menu is open. dismissToolMenu nulls it, so toggleBookmark refreshes the
     * menu only when it is still attached.
     */
    private ToolMenuFragment toolMenu;
    /**
     * While this is non-null, handleDownload refuses new downloads. The array's identity is the
     * token that runPendingDownload and onPendingDownloadDenied compare against.
     */
    private String[] pendingDownloadArgs; // {url, ua, mime, filename, contentLength}
    /**
     * Registered in onCreate and unregistered in onDestroy, then set to null so a later pass skips
     * unregistering.
     */
    private BroadcastReceiver downloadReceiver;

    // ── Lifecycle ────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle saved) {
        // Restored before super.onCreate so that shouldShowInterstitial, if reached before the
        // restore block below, already sees the saved page rather than falling back to the intent
        // or tab.
        if (saved != null) {
            currentUrl = saved.getString(STATE_URL, "");
        }
        super.onCreate(saved);
        binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        settingsPref = BrowserSettings.getInstance(this);
        shieldPref = BrowserStats.getInstance(this);
        tabStore = TabManager.getInstance(this);

        // System bars stay light unless night mode is on; the address bar and toolbar take the
        // status- and navigation-bar insets as padding.
        EdgeToEdge.setupEdgeToEdge(this, !settingsPref.isNight());
        EdgeToEdge.applyStatusBarsTopPadding(binding.addressBar);
        EdgeToEdge.applyNavigationBarsBottomPadding(binding.toolbar);

        // Must run before setupWebView, which reads incognito for the cookie policy, and before
        // the first load, which needs currentTabId.
        initTab();
        // Registered during onCreate, as activity-result launchers must be registered before the
        // activity is started.
        searchLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onSearchResult);
        // Gets the saved bundle so that a permission request in flight before recreation can be
        // picked up again.
        permissionHelper = new PermissionHelper(this, saved);
        setupWebView();
        // Keeps the WebView viewport as tall as the scroll container; see onLayoutChange.
        binding.browserScroll.addOnLayoutChangeListener(this::onLayoutChange);
        bindFindBar();
        bindClickListeners();
        registerDownloadReceiver();
        applyIncognitoTheme();

        // Back closes the find bar first, then walks the WebView history, and finishes the
        // activity only when there is nothing left to go back to.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.findBar.getVisibility() == View.VISIBLE) {
                    closeFindBar();
                } else if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });

        // On recreation, restoreState brings back the WebView's back/forward list instead of
        // loading the start URL. Title and URL come from the bundle because no page callback has
        // fired yet.
        if (saved != null) {
            currentUrl = saved.getString(STATE_URL, "");
            pageTitle = saved.getString(STATE_TITLE);
            binding.webView.restoreState(saved);
            refreshAddressText();
            updateNavButtons();
        } else {
            loadUrl(resolveStartUrl());
        }
        // Called after the first load or restore has been started; onDestroy ends with the
        // matching StepProcessor.stepWebPageEnd call.
        StepProcessor.stepListenerWebPage(binding.webView);
        // Resumes a download whose permission step was cut short by recreation. This runs only now
        // because startDownload reads the WebView settings and needs permissionHelper.
        if (saved != null) {
            pendingDownloadArgs = saved.getStringArray(STATE_PENDING_DOWNLOAD);
            if (pendingDownloadArgs != null) {
                runPendingDownloads();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // true forces a fresh native ad on every resume; page callbacks pass false and load one
        // only when the container was hidden.
        refreshAdsView(true);
    }

    /**
     * Falls back from currentUrl to the launch intent's URL and then to the intent's or active
     * tab's stored URL. This lets the check work before any page has started loading. Pages
     * matched by isPolicyUrl never get an interstitial, whatever the base class decides.
     */
    @Override
    public boolean shouldShowInterstitial() {
        String url = TextUtils.isEmpty(currentUrl)
                ? getIntent().getStringExtra(EXTRA_URL) : currentUrl;
        if (TextUtils.isEmpty(url)) {
            TabManager tm = TabManager.getInstance(this);
            Tab tab = tm.findTab(getIntent().getStringExtra(EXTRA_TAB_ID));
            if (tab == null) {
                tab = tm.getActiveTab();
            }
            if (tab != null) {
                url = tab.url;
            }
        }
        return super.shouldShowInterstitial() && !isPolicyUrl(url);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // pendingDownloadArgs may be null. Storing null makes getStringArray in onCreate return
        // null, so no download resumes.
        super.onSaveInstanceState(outState);
        outState.putString(STATE_URL, currentUrl);
        outState.putString(STATE_TITLE, pageTitle);
        outState.putStringArray(STATE_PENDING_DOWNLOAD, pendingDownloadArgs);
        permissionHelper.saveState(outState);
        // Any failure while saving WebView history is swallowed so the activity state above is
        // still kept; restoreState then simply has less to restore.
        try {
            binding.webView.saveState(outState);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is ignored here.
        if (downloadReceiver != null) {
            try {
                unregisterReceiver(downloadReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            downloadReceiver = null;
        }
        pendingDownloadArgs = null;
        // Loading is stopped and the WebView destroyed before super.onDestroy, while the binding
        // is still in use.
        binding.webView.stopLoading();
        binding.webView.destroy();
        super.onDestroy();
        StepProcessor.stepWebPageEnd();
    }

    // ── Setup ────────────────────────────────────────────────────────

    private void initTab() {
        // Picks the tab this screen shows. That is the tab named by the intent, otherwise the
        // active tab; when the active tab is in the other mode, it switches to or creates a tab of
        // the requested mode.
        String tabId = getIntent().getStringExtra(EXTRA_TAB_ID);
        // With no explicit extra, the mode follows the global incognito setting.
        boolean wantIncognito = getIntent().getBooleanExtra(
                EXTRA_INCOGNITO, settingsPref.isIncognito());

        Tab tab = tabStore.findTab(tabId);
        if (tab != null) {
            // 指定了标签：把它设为当前活动标签
            tabStore.selectTab(tab.id);
        } else {
            // 否则复用当前活动 Tab（没有时新建一个）
            tab = tabStore.getActiveTab();
            if (tab == null) {
                // createTab returns an id, which is looked up again to get the Tab object.
                tab = tabStore.findTab(tabStore.createTab(wantIncognito, "", ""));
            } else if (tab.incognito != wantIncognito) {
                // 模式不同时，切换到该模式下的标签
                tab = tabStore.findFirstTabByMode(wantIncognito);
                if (tab != null) {
                    tabStore.selectTab(tab.id);
                } else {
                    tab = tabStore.findTab(tabStore.createTab(wantIncognito, "", ""));
                }
            }
        }

        // Example: no tab id in the intent, incognito requested, and the active tab is normal.
        // findFirstTabByMode looks for an incognito tab and, if there is none, createTab makes one
        // with empty url and title; its id and mode become this screen's.
        currentTabId = tab.id;
        incognito = tab.incognito;

        String titleExtra = getIntent().getStringExtra(EXTRA_TITLE);
        // A non-empty title extra wins over the tab's saved title until the first onPageFinished
        // replaces it with the real one.
        pageTitle = TextUtils.isEmpty(titleExtra) ? tab.title : titleExtra;
    }

    /** 优先 Intent 显式 url；其次当前 Tab 已有 url；否则百度首页。 */
    private String resolveStartUrl() {
        // Only the intent URL and the fallback pass through BrowserUtils.normalizeUrl; the tab's
        // stored URL is used unchanged.
        String intentUrl = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(intentUrl)) {
            return BrowserUtils.normalizeUrl(intentUrl);
        }
        Tab tab = tabStore.findTab(currentTabId);
        if (tab != null && !TextUtils.isEmpty(tab.url)) {
            return tab.url;
        }
        return BrowserUtils.normalizeUrl("www.baidu.com");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebView wv = binding.webView;
        // A one-element array, so the touch lambda can update the last Y position.
        final float[] startY = {0};
        // Decides on each move whether the parent scroll container or the WebView owns the
        // gesture. Swiping up stays with the WebView only once the container can no longer scroll
        // down and the page still can. Swiping down stays with the WebView while the page can
        // scroll up. Multi-touch always stays with the WebView.
        wv.setOnTouchListener((v, event)->{
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startY[0] = event.getY();
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                boolean keepGesture = false;
                if (startY[0] - event.getY() > 0) { // 手指正在向上滑动（内容向下移动）
                    keepGesture = !binding.browserScroll.canScrollVertically(1) && wv.canScrollVertically(1);
                } else { // 手指向下滑动（内容向上移动）
                    keepGesture = wv.canScrollVertically(-1);
                }
                v.getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1 || keepGesture);
                // Direction is measured against the previous move event rather than the down
                // point, so a reversal mid-gesture takes effect at once.
                startY[0] = event.getY();
            }else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the WebView still handle the touch itself.
            return false;
        });
        WebSettings ws = wv.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        // 支持手势缩放，但不显示原生缩放按钮
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        // Compatibility mode lets the WebView load some non-HTTPS subresources on HTTPS pages
        // instead of blocking them all.
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Font scale is a factor, e.g. 1.15 becomes a text zoom of 115 percent after rounding.
        ws.setTextZoom(Math.round(settingsPref.getFontScale() * 100));

        // Captured before any override, so turning desktop mode off in recordToggle can restore
        // it.
        defaultUserAgent = ws.getUserAgentString();
        if (settingsPref.isPcMode()) {
            ws.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) "
                    + "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");
        }

        // Cookie acceptance in CookieManager is process-wide, so it follows the mode of the most
        // recently opened browser screen.
        CookieManager.getInstance().setAcceptCookie(!incognito);
        wv.setBackgroundColor(ContextCompat.getColor(this, R.color.sx_card));

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Fires when a main-frame navigation starts. The address bar and ad container are
                // refreshed at once, before the page finishes.
                setLoadingState(true);
                currentUrl = url == null ? "" : url;
                refreshAdsView(false);
                refreshAddressText();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setLoadingState(false);
                // A null URL keeps the value set when loading started.
                currentUrl = url == null ? currentUrl : url;
                refreshAdsView(false);
                pageTitle = view.getTitle();
                // The finished page's URL and title are written back to the tab store, so a later
                // resolveStartUrl for this tab starts here.
                tabStore.updateTab(currentTabId, currentUrl, pageTitle);
                refreshAddressText();
                updateNavButtons();
                // History and the shield banner are updated only here, once per finished load,
                // after pageTitle is set so history gets the real title.
                saveToHistory();
                updateShieldBanner(currentUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                // Non-web schemes such as mailto: are handed to the system and the WebView does
                // not navigate. A URL with no scheme falls through to normal loading.
                if (scheme != null && !scheme.equals("http") && !scheme.equals("https")) {
                    openUri(uri);
                    return true;
                }
                // Only top-level navigations update currentUrl; subframe requests leave the
                // address bar alone.
                if (request.isForMainFrame()) {
                    currentUrl = uri.toString();
                    refreshAdsView(false);
                }
                // Returning false lets the WebView load http and https URLs itself.
                return false;
            }
        });

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progress.setProgress(newProgress);
                // The bar hides at 100, even if onPageFinished has not run yet.
                binding.progress.setVisibility(
                        newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });

        wv.setFindListener((activeMatchOrdinal, numberOfMatches, isDoneCounting) -> {
            // Partial results are skipped so the counter only ever shows final numbers.
            if (!isDoneCounting) {
                return;
            }
            if (numberOfMatches == 0) {
                binding.findCount.setText(R.string.find_no_result);
            } else {
                // activeMatchOrdinal is zero-based, so ordinal 0 of 4 matches is shown as 1 of 4.
                binding.findCount.setText(getString(R.string.find_count_fmt,
                        activeMatchOrdinal + 1, numberOfMatches));
            }
        });

        // The content-disposition argument moves to last place to fit handleDownload's parameter
        // order.
        wv.setDownloadListener((url, ua, cd, mime, len) ->
                handleDownload(url, ua, mime, len, cd));
    }

    private void bindFindBar() {
        binding.findInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                // An empty query clears highlights and the counter. Any other text reruns a full
                // async search, whose result arrives in the find listener.
                if (TextUtils.isEmpty(query)) {
                    binding.webView.clearMatches();
                    binding.findCount.setText("");
                } else {
                    binding.webView.findAllAsync(query);
                }
            }
        });

        binding.findInput.setOnEditorActionListener((tv, actionId, event) -> {
            // Enter or the IME search action jumps to the next match instead of inserting a
            // newline.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                binding.webView.findNext(true);
                return true;
            }
            return false;
        });

        binding.btnFindNext.setOnClickListener(v -> binding.webView.findNext(true));
        binding.btnFindPrev.setOnClickListener(v -> binding.webView.findNext(false));
        binding.btnFindClose.setOnClickListener(v -> closeFindBar());
    }

    private void showFindBarView() {
        // The find bar replaces the address row in the same space; closeFindBar reverses this.
        binding.addressRow.setVisibility(View.GONE);
        binding.findBar.setVisibility(View.VISIBLE);
        binding.findInput.requestFocus();
        showKeyboard(binding.findInput);
    }

    private void closeFindBar() {
        // Clearing the input also fires afterTextChanged with empty text, which clears the matches
        // a second time.
        binding.webView.clearMatches();
        binding.findInput.setText("");
        binding.findCount.setText("");
        binding.findBar.setVisibility(View.GONE);
        binding.addressRow.setVisibility(View.VISIBLE);
        hideKeyboard(binding.findInput);
    }

    private void onSearchResult(ActivityResult result) {
        // A cancelled search, or one that returns no URL, leaves the current page as it is.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String url = result.getData().getStringExtra(SearchActivity.EXTRA_URL);
            if (!TextUtils.isEmpty(url)) {
                loadUrl(url);
            }
        }
    }

    private void onLayoutChange(View view, int left, int top, int right, int bottom,
                                int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: the container lays out from top 120 to bottom 1920, so the viewport is set to
        // 1800 px. Layout is requested only when the height actually changes, which keeps this
        // listener from re-triggering itself endlessly.
        int viewPortHeight = bottom - top;
        // A height of zero or less is ignored, so the viewport is never collapsed.
        if (viewPortHeight <= 0) return;
        ViewGroup.LayoutParams lp = binding.webViewport.getLayoutParams();
        if (lp.height != viewPortHeight) {
            lp.height = viewPortHeight;
            binding.webViewport.requestLayout();
        }
    }

    // ── Download ─────────────────────────────────────────────────────

    private void handleDownload(String url, String ua, String mime, long len, String contentDisposition) {
        // Only one download at a time. A queued download or any open permission request blocks new
        // ones with a toast.
        if (pendingDownloadArgs != null || permissionHelper.hasPendingRequest()) {
            showToast(getString(R.string.permission_request_in_progress));
            return;
        }
        // The filename is guessed now, while the content-disposition header is at hand, and then
        // carried through the pending args.
        String filename = URLUtil.guessFileName(url, contentDisposition, mime);
        // The download is queued only when showRewardAdThen runs its callback for the
        // browser_download placement.
        showRewardAdThen("browser_download", () -> queuePendingDownload(url, ua, mime, filename, len));
    }

    private void queuePendingDownload(String url, String ua, String mime, String filename, long len) {
        // Everything is stored as strings so the array fits in the saved-state Bundle. len goes
        // back through Long.parseLong in runPendingDownload, and -1 for an unknown size
        // round-trips unchanged.
        pendingDownloadArgs = new String[]{url, ua, mime, filename, String.valueOf(len)};
        runPendingDownloads();
    }

    private void runPendingDownloads() {
        if (pendingDownloadArgs == null) {
            return;
        }
        // The array captured here is the token that both callbacks compare against.
        String[] args = pendingDownloadArgs;
        // Used both for fresh downloads and after recreation; the helper is handed one callback
        // for grant and one for denial.
        permissionHelper.requestStorage(
                () -> runPendingDownload(args),
                () -> onPendingDownloadDenied(args));
    }

    private void runPendingDownload(String[] args) {
        // Identity check. A callback for an older request, or one arriving after the slot was
        // cleared, does nothing, so the same download cannot start twice.
        if (pendingDownloadArgs != args) {
            return;
        }
        pendingDownloadArgs = null;
        startDownload(args[0], args[1], args[2], args[3], Long.parseLong(args[4]));
    }

    private void onPendingDownloadDenied(String[] args) {
        if (pendingDownloadArgs != args) {
            return;
        }
        pendingDownloadArgs = null;
        // args[3] is the filename.
        showToast(getString(R.string.download_failed_fmt, args[3]));
    }

    private void startDownload(String url, String ua, String mime, String filename, long len) {
        try {
            // Any exception while building or enqueuing the request ends in the failure toast
            // below.
            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            if (dm == null) {
                return;
            }
            DownloadManager.Request req = new DownloadManager.Request(Uri.parse(url));
            req.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            req.setTitle(filename);

            // The page's cookies and user agent go with the request, so a site that needs the
            // browsing session can still serve the file to the download service.
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                req.addRequestHeader("Cookie", cookie);
            }
            req.addRequestHeader("User-Agent",
                    TextUtils.isEmpty(ua) ? binding.webView.getSettings().getUserAgentString() : ua);
            // The referer is whatever page is shown when the download starts, which can differ
            // from the page that triggered it if navigation happened during the reward or
            // permission step.
            String referer = binding.webView.getUrl();
            if (referer != null) {
                req.addRequestHeader("Referer", referer);
            }
            if (mime != null) {
                req.setMimeType(mime);
            }
            req.allowScanningByMediaScanner();

            // Files go under a subfolder of the public Downloads directory.
            String subDir = "私享无痕/" + filename;
            // Below Android 10 the subfolder is created on shared storage beforehand.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Android 9 及以下先确保目录存在
                File dir = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        "私享无痕");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
            req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, subDir);

            // The returned id is stored on the list item so onDownloadFinished can match the
            // completion broadcast.
            long dlId = dm.enqueue(req);

            // 记入下载列表
            String host = TextUtils.isEmpty(pageTitle) ? BrowserUtils.extractHost(currentUrl) : pageTitle;
            // Size is in megabytes, e.g. 5,242,880 bytes gives 5.0. An unknown length of 0 or less
            // is stored as 0.
            DownloadItem item = DownloadItem.running("dl_" + UUID.randomUUID(), filename,
                    len > 0 ? len / (1024.0 * 1024) : 0, FileTypes.fileCategory(filename),
                    System.currentTimeMillis(), host, url, mime);
            item.downloadId = dlId;
            DownloadPref.getInstance(this).addItem(item);

            showToast(getString(R.string.download_started_fmt, filename));
        } catch (Exception e) {
            showToast(getString(R.string.download_failed_fmt, filename));
        }
    }

    private void registerDownloadReceiver() {
        // Completion broadcasts carry the download id. A missing extra gives -1, which is ignored.
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id >= 0) {
                    onDownloadFinished(id);
                }
            }
        };
        // Exported: the completion broadcast comes from the system's download provider, another
        // app, and a not-exported receiver would never get it.
        ContextCompat.registerReceiver(this, downloadReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Merges the download service's final row into the stored list item. The status becomes done
     * only for STATUS_SUCCESSFUL; it is failed otherwise, including when the query throws or finds
     * no row.
     */
    private void onDownloadFinished(long id) {
        DownloadPref pref = DownloadPref.getInstance(this);
        // item is null when no stored entry has this id; the toast then shows an empty name.
        DownloadItem item = pref.findByDownloadId(id);
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            return;
        }
        String status = "failed";
        String name = item != null ? item.name : "";
        try {
            Cursor c = dm.query(new DownloadManager.Query().setFilterById(id));
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        int st = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                        long total = c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        String localUri = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                        if (st == DownloadManager.STATUS_SUCCESSFUL) {
                            status = "done";
                        }
                        if (item != null) {
                            // The real byte count replaces the estimate made from the content
                            // length, converted to megabytes the same way.
                            if (total > 0) {
                                item.sizeMB = total / (1024.0 * 1024);
                            }
                            if (localUri != null) {
                                item.localPath = localUri;
                            }
                            Uri uri = dm.getUriForDownloadedFile(id);
                            if (uri != null) {
                                item.contentUri = uri.toString();
                            }
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released even if a column lookup throws.
                    c.close();
                }
            }
        } catch (Exception ignored) { /* 状态查询失败按 failed 处理 */ }

        if (item != null) {
            item.status = status;
            // A failed download keeps its last progress value.
            item.progress = "done".equals(status) ? 100 : item.progress;
            pref.updateItem(item);
            name = item.name;
        }
        showToast("done".equals(status)
                ? getString(R.string.download_complete_fmt, name)
                : getString(R.string.download_failed_fmt, name));
    }

    // ── Actions ──────────────────────────────────────────────────────

    private void loadUrl(String url) {
        // currentUrl is set before loading, so the ad check and anything running before
        // onPageStarted already use the new address.
        currentUrl = url;
        refreshAdsView(false);
        binding.webView.loadUrl(url);
    }

    /**
     * resumed forces a new native ad. Otherwise an ad is loaded only when the container goes from
     * hidden to shown while the activity is resumed.
     */
    private void refreshAdsView(boolean resumed) {
        // Page callbacks can still arrive while the activity is finishing; view work is skipped
        // then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        boolean showAds = shouldShowInterstitial();
        // Visibility as it was before this call, read before it is changed below.
        boolean hidden = binding.adContainer.getVisibility() != View.VISIBLE;
        binding.adContainer.setVisibility(showAds ? View.VISIBLE : View.GONE);
        if (!showAds) {
            // Hiding also drops the ad views, so a stale ad cannot reappear when the container is
            // shown again.
            binding.adContainer.removeAllViews();
            return;
        }
        // && binds tighter than ||, so this reads as resumed, or hidden and in RESUMED state. A
        // page callback while the ad is already visible therefore changes nothing.
        if (resumed || hidden && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            OutNativeProcessor.showNativeAd(this, binding.adContainer, "browser");
        }
    }

    private void setLoadingState(boolean isLoading) {
        loading = isLoading;
        // The refresh button doubles as stop while loading; onReloadClick reads loading to choose
        // which.
        binding.btnRefresh.setImageResource(
                isLoading ? R.drawable.ic_close : R.drawable.ic_refresh);
        binding.btnRefresh.setContentDescription(
                getString(isLoading ? R.string.cd_stop : R.string.cd_refresh));
        binding.progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void refreshAddressText() {
        // Only the host is shown, not the full URL.
        binding.addressText.setText(BrowserUtils.extractHost(currentUrl));
        updateBookmarkIcon();
    }

    private void updateBookmarkIcon() {
        // Bookmark state is read from storage each time, so a change made in another screen shows
        // on the next refresh.
        boolean marked = !TextUtils.isEmpty(currentUrl)
                && BookmarkPref.getInstance(this).isBookmarked(currentUrl);
        binding.btnBookmark.setImageTintList(
                ContextCompat.getColorStateList(this,
                        marked ? R.color.sx_jade : R.color.sx_ink_2));
        binding.btnBookmark.setContentDescription(
                getString(marked ? R.string.cd_bookmark_remove : R.string.cd_bookmark_add));
    }

    private void updateNavButtons() {
        boolean canBack = binding.webView.canGoBack();
        boolean canForward = binding.webView.canGoForward();
        binding.btnBack.setEnabled(canBack);
        // Disabled buttons are dimmed to 35 percent opacity.
        binding.btnBack.setAlpha(canBack ? 1f : 0.35f);
        binding.btnForward.setEnabled(canForward);
        binding.btnForward.setAlpha(canForward ? 1f : 0.35f);
    }

    private void toggleBookmark() {
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        // The host is used as the bookmark title when the page has none.
        String title = TextUtils.isEmpty(pageTitle) ? BrowserUtils.extractHost(currentUrl) : pageTitle;
        // Returns true when the bookmark was added and false when it was removed.
        boolean added = BookmarkPref.getInstance(this).toggleBookmark(currentUrl, title);
        updateBookmarkIcon();
        showToast(getString(added ? R.string.toast_bookmark_added : R.string.toast_bookmark_removed));
        // An open tool menu is refreshed so its bookmark toggle matches.
        if (toolMenu != null && toolMenu.isAdded()) {
            toolMenu.refreshToggles();
        }
    }

    private void copyCurrentUrl() {
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("url", currentUrl));
        }
        showToast(getString(R.string.toast_copied));
    }

    private void shareCurrentPage() {
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        // The tool menu is closed first so the share sheet is not stacked on top of it.
        dismissToolMenu();
        ShareSheetFragment.newInstance(currentUrl,
                TextUtils.isEmpty(pageTitle) ? BrowserUtils.extractHost(currentUrl) : pageTitle)
                .show(getSupportFragmentManager(), "share");
    }

    /** 把可见 WebView 绘制到 Bitmap 并保存为图片；拿不到尺寸或保存失败时提示截屏失败。 */
    private void captureScreenshot() {
        final WebView wv = binding.webView;
        final int w = wv.getWidth();
        final int h = wv.getHeight();
        if (w <= 0 || h <= 0) {
            showToast(getString(R.string.toast_screenshot_failed));
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill comes first, so transparent page areas are saved as white.
        canvas.drawColor(Color.WHITE);
        wv.draw(canvas);
        final String fileName = "截屏_" + timestampName() + ".png";
        final String title = TextUtils.isEmpty(pageTitle)
                ? BrowserUtils.extractHost(currentUrl) : pageTitle;
        final ImageSaver.SavedImage saved =
                ImageSaver.saveBitmap(this, bitmap, fileName, "image/png");
        // Recycled right after saving; nothing below uses the bitmap.
        bitmap.recycle();
        if (saved == null) {
            showToast(getString(R.string.toast_screenshot_failed));
            return;
        }
        // The screenshot is logged in the download list as an already finished image item, with
        // the page as its source.
        DownloadItem item = DownloadItem.running("dl_" + UUID.randomUUID(), fileName,
                saved.sizeMb, "image", System.currentTimeMillis(), title,
                currentUrl, "image/png");
        item.status = "done";
        item.progress = 100;
        item.localPath = saved.path;
        // A null uri leaves contentUri null; localPath is set either way.
        item.contentUri = saved.uri != null ? saved.uri.toString() : null;
        DownloadPref.getInstance(this).addItem(item);
        showToast(getString(R.string.toast_screenshot_saved));
    }

    private String timestampName() {
        // Local time to the second in yyyyMMdd_HHmmss form.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    }

    @Override
    public void changeFont() {
        // The tool menu is closed before the font sheet opens, and this activity listens for the
        // chosen size.
        dismissToolMenu();
        FontSheetFragment f = new FontSheetFragment();
        f.setListener(this);
        f.show(getSupportFragmentManager(), "font");
    }

    @Override
    public void onFontSizeSelected(int sizeIndex) {
        // 按设置中的字号比例更新 WebView 文字缩放
        binding.webView.getSettings().setTextZoom(Math.round(settingsPref.getFontScale() * 100));
    }

    @Override
    public void openFind() {
        showFindBarView();
    }

    @Override
    public void openPage(int segment) {
        // Hands off to MainActivity at the given segment and closes this browser screen.
        dismissToolMenu();
        MainActivity.startWithSegment(this, segment);
        finish();
    }

    @Override
    public void openSettings() {
        // Opens MainActivity on its Mine tab and closes this browser screen.
        dismissToolMenu();
        MainActivity.startOnMineTab(this);
        finish();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity below this one instead of
     * stacking a new one; it receives select_tab set to 1.
     */
    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("select_tab", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    // ── Toggles ──────────────────────────────────────────────────────

    @Override
    public void recordToggle(String key) {
        // Each case reads the current value from settingsPref, so the setting must already be
        // switched when this runs.
        switch (key) {
            case "adblock":
                // 按广告拦截开关显示或隐藏拦截横幅
                updateAdblockBanner();
                showToast(getString(settingsPref.isAdBlock()
                        ? R.string.toast_adblock_on : R.string.toast_adblock_off));
                break;
            case "incognito":
                // 切换隐身模式：更新标签、Cookie 与地址栏样式
                incognito = settingsPref.isIncognito();
                // The tab's mode and global cookie acceptance change together. saveToHistory also
                // follows the new incognito value from now on.
                tabStore.setIncognito(currentTabId, incognito);
                CookieManager.getInstance().setAcceptCookie(!incognito);
                applyIncognitoTheme();
                showToast(getString(incognito
                        ? R.string.toast_incognito_on : R.string.toast_incognito_off));
                break;
            case "night":
                showToast(getString(settingsPref.isNight()
                        ? R.string.toast_night_on : R.string.toast_night_off));
                // The menu is dismissed before recreate, which rebuilds the screen with the new
                // theme. The page comes back through onSaveInstanceState and restoreState.
                dismissToolMenu();
                recreate();
                break;
            case "pc":
                // PC 版切换 User-Agent 后重新加载
                binding.webView.getSettings().setUserAgentString(settingsPref.isPcMode()
                        ? "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
                        + "(KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
                        : defaultUserAgent);
                // applyIncognitoTheme also shows or hides the desktop-mode badge, and reload makes
                // the site see the new user agent.
                applyIncognitoTheme();
                binding.webView.reload();
                showToast(getString(settingsPref.isPcMode()
                        ? R.string.toast_pc_on : R.string.toast_pc_off));
                break;
            default:
                break;
        }
    }

    private void showToolMenu() {
        // Dismissing first means at most one menu is open, and toolMenu always points at the one
        // shown.
        dismissToolMenu();
        toolMenu = new ToolMenuFragment();
        toolMenu.setActions(this);
        toolMenu.show(getSupportFragmentManager(), "tools");
    }

    private void dismissToolMenu() {
        if (toolMenu != null && toolMenu.isAdded()) {
            // AllowingStateLoss lets the dismissal go through even after state has been saved,
            // e.g. while recreate is underway.
            toolMenu.dismissAllowingStateLoss();
        }
        toolMenu = null;
    }

    // ── Misc ─────────────────────────────────────────────────────────

    private void saveToHistory() {
        // Incognito pages are never recorded, and URLs not starting with http are skipped too.
        if (incognito) {
            return;
        }
        if (!TextUtils.isEmpty(currentUrl) && currentUrl.startsWith("http")) {
            HistoryPref.getInstance(this).addEntry(currentUrl,
                    TextUtils.isEmpty(pageTitle) ? BrowserUtils.extractHost(currentUrl) : pageTitle);
        }
    }

    private void updateShieldBanner(String url) {
        // When blocking is off or there is no URL, the count resets and the banner hides.
        if (!settingsPref.isAdBlock() || TextUtils.isEmpty(url)) {
            blockedCount = 0;
            binding.shieldBanner.setVisibility(View.GONE);
            return;
        }
        // The count is computed from the URL: floorMod of its hash by 9, plus 3, so it lies
        // between 3 and 11 and is the same for the same URL. floorMod keeps a negative hash in
        // range. It is added to the stored totals on every finished load.
        blockedCount = Math.floorMod(BrowserUtils.fnvHash(url), 9) + 3;
        shieldPref.addAds(blockedCount);
        String trackText = "";
        if (settingsPref.isAntiTrack()) {
            // Works the same way on the URL with #t appended, giving 1 to 5. It only feeds the
            // stored tracker total; the banner just appends a fixed tracker phrase.
            int trackers = Math.floorMod(BrowserUtils.fnvHash(url + "#t"), 5) + 1;
            shieldPref.addTrackers(trackers);
            trackText = getString(R.string.shield_banner_track);
        }
        binding.shieldText.setText(getString(R.string.shield_banner_fmt, blockedCount, trackText));
        binding.shieldBanner.setVisibility(View.VISIBLE);
    }

    private void updateAdblockBanner() {
        // Reuses the last page's count rather than computing a new one, so the banner stays hidden
        // until a page has finished with blocking on.
        boolean visible = settingsPref.isAdBlock() && blockedCount > 0;
        binding.shieldBanner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void applyIncognitoTheme() {
        // Restyles the address pill for the current mode. It ends with refreshAddressText, which
        // also rereads the bookmark state.
        if (incognito) {
            binding.addressPill.setBackgroundResource(R.drawable.bg_address_pill_incognito);
            binding.addressIcon.setImageResource(R.drawable.ic_trace);
            binding.addressIcon.setImageTintList(
                    ContextCompat.getColorStateList(this, R.color.sx_incognito_accent));
            binding.addressText.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.incognitoLabel.setVisibility(View.VISIBLE);
        } else {
            binding.addressPill.setBackgroundResource(R.drawable.bg_address_pill);
            binding.addressIcon.setImageResource(R.drawable.ic_lock_small);
            binding.addressIcon.setImageTintList(
                    ContextCompat.getColorStateList(this, R.color.sx_jade));
            binding.addressText.setTextColor(ContextCompat.getColor(this, R.color.sx_ink));
            binding.incognitoLabel.setVisibility(View.GONE);
        }
        binding.pcBadge.setVisibility(settingsPref.isPcMode() ? View.VISIBLE : View.GONE);
        refreshAddressText();
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void openUri(Uri uri) {
        try {
            // A URI that no installed app can handle is dropped without a message.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private void showKeyboard(View target) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request that the input method may decline.
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard(View target) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    // ── Button listeners ─────────────────────────────────────────────

    private void bindClickListeners() {
        // btnHome is wired to onCloseClick, which only finishes this screen, and btnTabs to
        // onMainClick.
        binding.addressPill.setOnClickListener((v)->onSearchClick(v));
        binding.btnRefresh.setOnClickListener((v)->onReloadClick(v));
        binding.btnBack.setOnClickListener((v)->onBackClick(v));
        binding.btnForward.setOnClickListener((v)->onForwardClick(v));
        binding.btnHome.setOnClickListener((v)->onCloseClick(v));
        binding.btnBookmark.setOnClickListener((v)->onBookmarkClick(v));
        binding.btnExternal.setOnClickListener((v)->onOpenInBrowserClick(v));
        binding.btnTools.setOnClickListener((v)->onToolsClick(v));
        binding.btnTabs.setOnClickListener((v)->onMainClick(v));
    }
    private void onSearchClick(View view) {
        Intent intent = new Intent(this, SearchActivity.class);
        // The search screen gets the full page URL, not the host shown in the address bar, plus
        // the current mode.
        intent.putExtra(SearchActivity.EXTRA_QUERY, binding.webView.getUrl());
        intent.putExtra(SearchActivity.EXTRA_INCOGNITO, incognito);
        searchLauncher.launch(intent);
    }

    private void onReloadClick(View view) {
        if (loading) {
            binding.webView.stopLoading();
        } else {
            binding.webView.reload();
        }
    }

    private void onBackClick(View view) {
        // Checked again at click time, because the button enabled state is only refreshed in
        // onPageFinished and on restore.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        }
    }

    private void onForwardClick(View view) {
        if (binding.webView.canGoForward()) {
            binding.webView.goForward();
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onBookmarkClick(View view) {
        toggleBookmark();
    }

    private void onOpenInBrowserClick(View view) {
        // The page is opened through ACTION_VIEW in whichever app handles its URL.
        if (!TextUtils.isEmpty(currentUrl)) {
            openUri(Uri.parse(currentUrl));
        }
    }

    private void onToolsClick(View view) {
        showToolMenu();
    }

    private void onMainClick(View view) {
        openMain();
    }

    // ── ToolActions ──────────────────────────────────────────────────
    @Override public boolean hasPage() {
        // 仅 http(s) 页面算作有页面
        return !TextUtils.isEmpty(currentUrl) && currentUrl.startsWith("http");
    }
    /**
     * The query methods below answer the tool menu from currentUrl and pageTitle; getPageTitle
     * falls back to the host as the other callers do.
     */
    @Override public String getUrl() { return currentUrl; }
    @Override public String getPageTitle() {
        return TextUtils.isEmpty(pageTitle) ? BrowserUtils.extractHost(currentUrl) : pageTitle;
    }
    @Override public boolean isBookmarked() {
        return !TextUtils.isEmpty(currentUrl) && BookmarkPref.getInstance(this).isBookmarked(currentUrl);
    }
    @Override public void copyUrl() { copyCurrentUrl(); }
    @Override public void share() { shareCurrentPage(); }
    /**
     * Reloads directly, without the stop-or-reload switch of the refresh button.
     */
    @Override public void reload() { binding.webView.reload(); }
    @Override public void startScan() {
        dismissToolMenu();
        startActivity(new Intent(this, ScannerActivity.class));
    }
    @Override public void takeScreenshot() { captureScreenshot(); }
    /**
     * Toggles, so calling this on an already bookmarked page removes the bookmark.
     */
    @Override public void addBookmark() { toggleBookmark(); }

    /**
     * Launches a browser for a URL. With no tab id set, initTab reuses the active tab or switches
     * to or creates one of the given mode.
     */
    public static void start(Context context, String url, String title, boolean incognito) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_INCOGNITO, incognito);
        context.startActivity(intent);
    }

    /**
     * If the id is found, that tab's mode and stored URL are used. If not, initTab falls back to
     * the active tab and the global incognito setting.
     */
    public static void startWithTab(Context context, String tabId) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_TAB_ID, tabId);
        context.startActivity(intent);
    }
}
