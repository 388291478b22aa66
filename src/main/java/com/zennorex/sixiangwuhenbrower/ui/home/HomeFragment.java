/*
 * Drives a browser's home tab: a hero header themed by the stored incognito setting, a four-column
 * grid of quick sites, a shield card showing blocked ad and tracker counts, and a list that shows
 * one of two feeds. initViews wires the views, and onResume refreshes the theme, engine glyph and
 * stats from the shared preference singletons. Each feed keeps its own item list, loading flag and
 * state code; fetch callbacks update these, and updateContentVisibility draws whichever feed the
 * `incognito` field selects. Most taps pass a tag and an action to showRewardAdThen. The fragment
 * also acts as the tool menu's action target and the font sheet's listener.
 */
package com.zennorex.sixiangwuhenbrower.ui.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseFragment;
import com.zennorex.sixiangwuhenbrower.data.model.DownloadItem;
import com.zennorex.sixiangwuhenbrower.data.model.Engine;
import com.zennorex.sixiangwuhenbrower.data.model.HotSearchItem;
import com.zennorex.sixiangwuhenbrower.data.model.NewsItem;
import com.zennorex.sixiangwuhenbrower.data.model.QuickSite;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserStats;
import com.zennorex.sixiangwuhenbrower.data.pref.DownloadPref;
import com.zennorex.sixiangwuhenbrower.data.pref.SearchHistoryPref;
import com.zennorex.sixiangwuhenbrower.databinding.FragmentHomeBinding;
import com.zennorex.sixiangwuhenbrower.ui.BrowserActivity;
import com.zennorex.sixiangwuhenbrower.ui.MainActivity;
import com.zennorex.sixiangwuhenbrower.ui.ScannerActivity;
import com.zennorex.sixiangwuhenbrower.ui.SearchActivity;
import com.zennorex.sixiangwuhenbrower.ui.browser.FontSheetFragment;
import com.zennorex.sixiangwuhenbrower.ui.browser.ToolMenuFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.news.HotListFetcher;
import app.session.BrowserUtils;
import shape.RoundCorners;
import app.ui.EdgeToEdge;
import app.ui.ImageSaver;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements ToolMenuFragment.ToolActions, FontSheetFragment.FontSizeListener {
    public BrowserSettings settingsPref;
    public BrowserStats shieldStatsPref;
    /**
     * Chooses which feed tab is on screen. It is set only by switchMode and is separate from
     * settingsPref.isIncognito(), which drives the theme and how pages are opened.
     */
    public boolean incognito = false;
    /**
     * Cleared and refilled on each successful fetch, then handed to the adapter in
     * updateContentVisibility.
     */
    public final List<HotSearchItem> normalItems = new ArrayList<>();
    public final List<NewsItem> incognitoItems = new ArrayList<>();
    public HotSearchAdapter hotSearchAdapter;
    public NewsAdapter newsAdapter;
    // Feed states: 0 loading, 1 loaded, 2 empty, 3 failed
    public int normalState = 0;
    public int incognitoState = 0;
    /**
     * True while a fetch is in flight, so a repeated load call returns at once instead of sending
     * a second request.
     */
    public boolean normalLoading;
    public boolean incognitoLoading;
    /**
     * Set once by ensureLoaded, so each feed is fetched automatically once per fragment instance;
     * later fetches come only from refreshCurrentFeed.
     */
    public boolean started = false;
    public ObjectAnimator rotationAnimator;
    public ToolMenuFragment toolMenu;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; results arrive in onSearchResult.
     */
    public final ActivityResultLauncher<Intent> searchLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSearchResult);
    /**
     * Stays 0 until initViews runs, so dp() and the corner radius are only meaningful after that.
     */
    public float density;
    @Override
    public FragmentHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Preferences and density are loaded first because every update method below reads them.
        // switchMode runs last, and its ensureLoaded call starts both fetches.
        settingsPref = BrowserSettings.getInstance(requireContext());
        shieldStatsPref = BrowserStats.getInstance(requireContext());
        density = getResources().getDisplayMetrics().density;
        EdgeToEdge.applyStatusBarsTopPadding(binding.heroSection);
        RoundCorners.apply(binding.heroSection, 36 * density);
        setupLists();
        bindClicks();
        updateTheme();
        updateEngineView();
        updateShieldStats();
        switchMode(incognito);
        // Tied to the view lifecycle owner, so the listener is removed when the view is destroyed;
        // it redraws the engine glyph and names the newly chosen engine in a toast.
        getParentFragmentManager().setFragmentResultListener("engine_changed", getViewLifecycleOwner(), (requestKey, result) -> {
            updateEngineView();
            showToast(getString(R.string.engine_switched_fmt, BrowserUtils.findEngine(settingsPref.getEngine()).name));
        });
        // Posted to run after layout, because tab widths are still 0 during initViews and
        // updateIndicator would return early.
        binding.heroSection.post(this::updateIndicator);
    }
    @Override
    public void onResume() {
        super.onResume();
        updateTheme();
        updateEngineView();
        updateShieldStats();
        OutNativeProcessor.showNativeAd(requireActivity(), binding.adContainer, "tab_home");
    }
    public final void setupLists() {
        // Four columns. The quick-site adapter is built here and not kept in a field.
        binding.quickSites.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.quickSites.setAdapter(new QuickSiteAdapter(this::onQuickSiteClick, density));
        // Both feed adapters are created up front, but only one is attached at a time; switchMode
        // swaps them.
        hotSearchAdapter = new HotSearchAdapter(this::onHotSearchClick);
        newsAdapter = new NewsAdapter(this::onNewsClick);
        binding.hotList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.hotList.setAdapter(hotSearchAdapter);
    }

    public final void bindClicks() {
        binding.heroTools.setVisibility(View.VISIBLE);
        binding.heroTools.setOnClickListener(this::onToolsClick);
        binding.heroScan.setOnClickListener(this::onScanButtonClick);
        binding.searchScanBtn.setOnClickListener(this::onScanClick);
        binding.engineBtn.setOnClickListener(this::onEngineClick);
        binding.searchHintText.setOnClickListener(this::onSearchClick);
        binding.searchBox.setOnClickListener(this::onSearchBoxClick);
        binding.incognitoToggle.setOnClickListener(this::onIncognitoCardClick);
        // Jumps to tab index 3 of MainActivity, the same target as openSettings.
        binding.shieldCard.setOnClickListener(this::onNavigateClick);
        // The two feed tabs switch directly, without going through showRewardAdThen.
        binding.tabBaidu.setOnClickListener(this::onNormalModeClick);
        binding.tabNetease.setOnClickListener(this::onIncognitoModeClick);
        binding.btnSwap.setOnClickListener(this::onSwapClick);
    }
    public final void onToolsClick(View view) {
        showRewardAdThen("home_tools", this::showToolMenu);
    }
    public final void onEngineClick(View view) {
        showRewardAdThen("home_engine", this::showEngineSheet);
    }
    public final void onSearchClick(View view) {
        showRewardAdThen("home_search", this::openSearch);
    }
    public final void onSearchBoxClick(View view) {
        showRewardAdThen("home_search", this::openSearch);
    }
    public final void onIncognitoCardClick(View view) {
        showRewardAdThen("home_incognito", this::toggleIncognito);
    }
    public final void onNavigateClick(View view) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectTabInternal(3);
        }
    }
    public final void onNormalModeClick(View view) {
        switchMode(false);
    }
    public final void onIncognitoModeClick(View view) {
        switchMode(true);
    }
    public final void onSwapClick(View view) {
        showRewardAdThen("home_swap", this::refreshCurrentFeed);
    }
    public final void onScanButtonClick(View view) {
        showRewardAdThen("home_scan", this::openScanner);
    }
    public final void onScanClick(View view) {
        showRewardAdThen("home_scan", this::openScanner);
    }

    /**
     * Centers the indicator under the active tab, offset by 12dp and 16dp. For example, at density
     * 2 a tab at x=100 with width 200 gives 100 + 100 - 24 - 32 = 144px. It returns early before
     * layout when the width is 0.
     */
    public final void updateIndicator() {
        if (binding == null) return;
        View target = incognito ? binding.tabNetease : binding.tabBaidu;
        if (target.getWidth() == 0) return;
        float x = target.getX() + target.getWidth() / 2f - dp(12) - dp(16);
        binding.tabIndicator.setTranslationX(x);
    }

    public final void updateEngineView() {
        // Looks up the stored engine id and draws its glyph in the engine's color at 14dp.
        Engine e = BrowserUtils.findEngine(settingsPref.getEngine());
        binding.engineMono.setGlyph(e.glyph);
        binding.engineMono.setMonoColor(e.color);
        binding.engineMono.setTextSizePx(14 * density);
    }

    public final void updateTheme() {
        // Reads the persisted incognito flag rather than the `incognito` field, so the header
        // theme and the feed tab change independently.
        boolean inc = settingsPref.isIncognito();
        int white = ContextCompat.getColor(requireContext(), R.color.white);
        binding.heroSection.setBackgroundResource(inc ? R.drawable.bg_home_hero_incognito : R.drawable.bg_home_hero);
        binding.heroBrandTitle.setTextColor(inc ? white : getColor(R.color.sx_ink));
        binding.heroBadge.setVisibility(inc ? View.VISIBLE : View.GONE);
        // Rebuilt on every call, so onResume keeps the date and greeting current.
        binding.heroDate.setText(BrowserUtils.getTodayLabel() + " · " + BrowserUtils.getGreeting());
        binding.heroDate.setTextColor(getColor(inc ? R.color.sx_white_55 : R.color.sx_ink_2));
        binding.heroTitle1.setText(inc ? R.string.hero_incognito_line1 : R.string.hero_normal_line1);
        binding.heroTitle1.setTextColor(inc ? white : getColor(R.color.sx_ink));
        binding.heroTitle2.setText(inc ? R.string.hero_incognito_line2 : R.string.hero_normal_line2);
        binding.heroTitle2.setTextColor(getColor(inc ? R.color.sx_incognito_accent : R.color.sx_jade_deep));
        binding.heroScan.setImageTintList(getTintList(inc ? R.color.white : R.color.sx_ink));
        binding.heroTools.setImageTintList(getTintList(inc ? R.color.white : R.color.sx_ink));
        binding.searchHintText.setText(inc ? R.string.search_hint_incognito : R.string.search_hint);
        binding.incognitoToggle.setBackgroundResource(inc ? R.drawable.bg_incognito_pill : R.drawable.bg_card_70_pill);
        binding.incognitoToggleIcon.setImageTintList(getTintList(inc ? R.color.white : R.color.sx_ink_2));
        binding.incognitoToggleText.setText(inc ? R.string.incognito_exit : R.string.incognito_enter);
        binding.incognitoToggleText.setTextColor(inc ? white : getColor(R.color.sx_ink_2));
        binding.incognitoHint.setText(inc ? R.string.incognito_hint_on : R.string.incognito_hint_off);
        binding.incognitoHint.setTextColor(getColor(inc ? R.color.sx_white_45 : R.color.sx_ink_3));
        binding.homeFooter.setText(inc ? R.string.home_footer_incognito : R.string.home_footer_normal);
    }

    public final void updateShieldStats() {
        boolean enabled = settingsPref.isAdBlock();
        binding.shieldTitle.setText(enabled ? R.string.shield_guarding : R.string.shield_paused);
        int ads = shieldStatsPref.getAds();
        int trackers = shieldStatsPref.getTrackers();
        // Counts are shown once either is nonzero. For example, ads=3 and trackers=0 gives the
        // stats text, while both at zero falls back to the on or off description.
        if (ads + trackers > 0) {
            binding.shieldDesc.setText(getString(R.string.shield_stats_fmt, String.valueOf(ads), String.valueOf(trackers)));
        } else {
            binding.shieldDesc.setText(enabled ? R.string.shield_desc_on : R.string.shield_desc_off);
        }
    }

    /**
     * Runs the two fetches only once; later switchMode calls return here immediately.
     */
    public final void ensureLoaded() {
        if (started) return;
        started = true;
        loadNormalFeed();
        loadIncognitoFeed();
    }

    public final void loadNormalFeed() {
        if (normalLoading) return;
        // Sets state to 0 and redraws before the request, so the spinner appears at once if this
        // feed is on screen.
        normalLoading = true; normalState = 0; updateContentVisibility();
        HotListFetcher.fetchBaiduHot(new HotListFetcher.LoadCallback() {
            // Stores the data whether or not this feed is visible, but redraws only when it is; a
            // later switchMode draws from the stored state. An empty result gives state 2, not 1.
            @Override public void onSuccess(List news) {
                normalLoading = false; normalItems.clear(); normalItems.addAll(news);
                normalState = news.isEmpty() ? 2 : 1;
                if (!incognito) updateContentVisibility();
            }
            @Override public void onError(String message) {
                normalLoading = false; normalState = 3;
                if (!incognito) updateContentVisibility();
            }
        });
    }

    /**
     * Mirrors loadNormalFeed, but uses the other fetcher and list, and redraws only while
     * `incognito` is true.
     */
    public final void loadIncognitoFeed() {
        if (incognitoLoading) return;
        incognitoLoading = true; incognitoState = 0; updateContentVisibility();
        HotListFetcher.fetchNeteaseNews(new HotListFetcher.LoadCallback() {
            @Override public void onSuccess(List news) {
                incognitoLoading = false; incognitoItems.clear(); incognitoItems.addAll(news);
                incognitoState = news.isEmpty() ? 2 : 1;
                if (incognito) updateContentVisibility();
            }
            @Override public void onError(String message) {
                incognitoLoading = false; incognitoState = 3;
                if (incognito) updateContentVisibility();
            }
        });
    }

    public final void switchMode(boolean inc) {
        incognito = inc;
        // Scrolling is stopped before the adapter is swapped so a running fling does not continue
        // into the other feed.
        binding.hotList.stopScroll();
        styleModeTab(binding.tabBaiduText, binding.tabBaiduIcon, !incognito, R.color.sx_ember);
        styleModeTab(binding.tabNeteaseText, binding.tabNeteaseIcon, incognito, R.color.sx_jade);
        // Attaches the adapter for the chosen tab; updateContentVisibility then fills it from the
        // stored list.
        binding.hotList.setAdapter(incognito ? newsAdapter : hotSearchAdapter);
        binding.hotList.scrollToPosition(0);
        updateContentVisibility();
        binding.heroSection.post(this::updateIndicator);
        ensureLoaded();
    }

    /**
     * Does nothing if the view is gone, or if the visible feed is already loading. Otherwise it
     * refetches only the visible feed.
     */
    public final void refreshCurrentFeed() {
        if (binding == null || !isAdded()) return;
        if ((incognito ? incognitoLoading : normalLoading)) return;
        binding.hotList.stopScroll();
        binding.hotList.scrollToPosition(0);
        if (incognito) loadIncognitoFeed(); else loadNormalFeed();
    }

    /**
     * Draws only the visible feed's state. For example, state 3 hides the list and the progress
     * bar, shows the failed text, and leaves the swap button enabled.
     */
    public final void updateContentVisibility() {
        if (binding == null || !isAdded()) return;
        int state = incognito ? incognitoState : normalState;
        boolean loading = state == 0;
        // The swap button is disabled and dimmed to half opacity only while loading (state 0), and
        // its icon spins during that time.
        binding.btnSwap.setEnabled(!loading);
        binding.btnSwap.setAlpha(loading ? 0.5f : 1f);
        setRotating(loading);
        // Only state 1 shows the list; states 0, 2 and 3 share the status panel, with the text
        // chosen by state.
        if (state == 1) {
            binding.hotState.setVisibility(View.GONE);
            binding.hotList.setVisibility(View.VISIBLE);
            if (incognito) {
                newsAdapter.setItems(incognitoItems);
            } else {
                hotSearchAdapter.setItems(normalItems);
            }
        } else {
            binding.hotList.setVisibility(View.GONE);
            binding.hotState.setVisibility(View.VISIBLE);
            binding.hotProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.hotStateText.setText(loading ? R.string.hot_loading : (state == 3 ? R.string.hot_failed : R.string.hot_empty));
        }
    }

    public final void styleModeTab(TextView text, ImageView icon, boolean active, int color) {
        text.setTextColor(getColor(active ? R.color.sx_ink : R.color.sx_ink_3));
        // Keeps the current typeface family and changes only the bold style.
        text.setTypeface(text.getTypeface(), active ? Typeface.BOLD : Typeface.NORMAL);
        icon.setImageTintList(getTintList(active ? color : R.color.sx_ink_3));
    }

    /**
     * Safe to call repeatedly. Starting does nothing if an animator already exists, and stopping
     * cancels it and resets the icon to 0 degrees.
     */
    public final void setRotating(boolean rotating) {
        if (!rotating) {
            if (rotationAnimator != null) { rotationAnimator.cancel(); rotationAnimator = null; }
            if (binding != null) binding.swapIcon.setRotation(0);
            return;
        }
        if (binding == null || rotationAnimator != null) return;
        rotationAnimator = ObjectAnimator.ofFloat(binding.swapIcon, View.ROTATION, 0f, 360f);
        rotationAnimator.setDuration(800);
        // One full turn every 800 ms, repeating until setRotating(false) cancels it.
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();
    }

    public final void openSearch() {
        Intent intent = new Intent(requireContext(), SearchActivity.class);
        // Passes the persisted incognito flag, not the feed tab field.
        intent.putExtra(SearchActivity.EXTRA_INCOGNITO, settingsPref.isIncognito());
        searchLauncher.launch(intent);
    }

    public final void onSearchResult(ActivityResult result) {
        if (binding == null || !isAdded()) return;
        // Ignores cancelled results and results without data; a null or empty URL is also skipped
        // below.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        String url = result.getData().getStringExtra(SearchActivity.EXTRA_URL);
        String title = result.getData().getStringExtra(SearchActivity.EXTRA_TITLE);
        if (url != null && !url.isEmpty()) {
            BrowserActivity.start(requireContext(), url, title, settingsPref.isIncognito());
        }
    }

    public final void openScanner() {
        startActivity(new Intent(requireContext(), ScannerActivity.class));
    }

    public final void showEngineSheet() {
        new EngineSheetFragment().show(getParentFragmentManager(), "engine");
    }

    private void showToolMenu() {
        // Dismisses any open menu first, so the field only ever refers to the newest sheet.
        dismissToolMenu();
        toolMenu = new ToolMenuFragment();
        toolMenu.setActions(this);
        toolMenu.show(getParentFragmentManager(), "tools");
    }

    private void dismissToolMenu() {
        // Using allowing-state-loss lets this run even after the activity has saved its state.
        if (toolMenu != null && toolMenu.isAdded()) toolMenu.dismissAllowingStateLoss();
        toolMenu = null;
    }

    /**
     * Flips and persists the flag and then redraws the header; the feed tab shown stays the same.
     */
    public final void toggleIncognito() {
        boolean enabled = !settingsPref.isIncognito();
        settingsPref.setIncognito(enabled);
        updateTheme();
        showToast(getString(enabled ? R.string.toast_incognito_on : R.string.toast_incognito_off));
    }

    public final void openQuickSite(QuickSite item) {
        BrowserActivity.start(requireContext(), item.url, item.name, settingsPref.isIncognito());
    }

    public final void onQuickSiteClick(QuickSite item) {
        showRewardAdThen("home_quick_site", () -> openQuickSite(item));
    }
    public final void onHotSearchClick(HotSearchItem item) {
        showRewardAdThen("home_hot", () -> openHotSearch(item));
    }
    public final void openHotSearch(HotSearchItem item) {
        // Builds a search URL from the item title with the current engine. The query is recorded
        // in history only when incognito is off.
        Engine e = BrowserUtils.findEngine(settingsPref.getEngine());
        String url = e.searchUrl(item.title);
        if (!settingsPref.isIncognito()) {
            SearchHistoryPref.getInstance(requireContext()).addQuery(item.title);
        }
        BrowserActivity.start(requireContext(), url, item.title, settingsPref.isIncognito());
    }
    public final void onNewsClick(NewsItem item) {
        showRewardAdThen("home_news", () -> openNews(item));
    }
    public final void openNews(NewsItem item) {
        BrowserActivity.start(requireContext(), item.url, item.title, settingsPref.isIncognito());
    }

    @Override
    public void openSettings() {
        dismissToolMenu();
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).selectTabInternal(3);
    }
    @Override public void openPage(int page) {
        dismissToolMenu();
        if (getActivity() instanceof MainActivity) {
            // Stores the page index as an extra on the activity's intent before switching to tab
            // index 2.
            getActivity().getIntent().putExtra("select_segment", page);
            ((MainActivity) getActivity()).selectTabInternal(2);
        }
    }
    @Override public boolean isBookmarked() { return false; }

    @Override
    public String getPageTitle() {
        return null;
    }

    /**
     * Reacts to the current value of each setting. The "night" case dismisses the menu and
     * recreates the activity; unknown keys do nothing.
     */
    @Override
    public void recordToggle(String key) {
        switch (key) {
            case "incognito":
                updateTheme();
                showToast(getString(settingsPref.isIncognito() ? R.string.toast_incognito_on : R.string.toast_incognito_off));
                break;
            case "adblock":
                updateShieldStats();
                showToast(getString(settingsPref.isAdBlock() ? R.string.toast_adblock_on : R.string.toast_adblock_off));
                break;
            case "pc":
                showToast(getString(settingsPref.isPcMode() ? R.string.toast_pc_on : R.string.toast_pc_off));
                break;
            case "night":
                showToast(getString(settingsPref.isNight() ? R.string.toast_night_on : R.string.toast_night_off));
                dismissToolMenu();
                requireActivity().recreate();
                break;
        }
    }
    /**
     * The home tab has no loaded page, so these page actions do nothing and the getters above
     * return null or false.
     */
    @Override public void reload() {}
    @Override public void copyUrl() {}

    @Override
    public String getUrl() {
        return null;
    }

    @Override public void share() {}
    @Override public void startScan() {
        dismissToolMenu();
        openScanner();
    }
    @Override public void takeScreenshot() { captureScreenshot(); }
    @Override public void addBookmark() {}
    @Override public void openFind() {}
    @Override public void changeFont() {
        dismissToolMenu();
        FontSheetFragment sheet = new FontSheetFragment();
        sheet.setListener(this);
        sheet.show(getParentFragmentManager(), "font");
    }
    @Override public boolean hasPage() { return false; }
    /**
     * The size index is not read here; recreating the activity rebuilds the views.
     */
    @Override public void onFontSizeSelected(int sizeIndex) {
        if (!isAdded() || getActivity() == null) return;
        getActivity().recreate();
    }
    /**
     * Renders the activity's content view into an ARGB_8888 bitmap of the same size, which takes 4
     * bytes per pixel (a 1080×2000 view needs about 8.6 MB). A zero-sized or missing view gives
     * the failure toast.
     */
    public final void captureScreenshot() {
        View root = requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if (root == null || root.getWidth() <= 0 || root.getHeight() <= 0) {
            showToast(getString(R.string.toast_screenshot_failed));
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white first so that transparent areas of the view come out white in the PNG.
        canvas.drawColor(android.graphics.Color.WHITE);
        root.draw(canvas);
        // The file name is a fixed prefix plus a timestamp to the second, so two captures in the
        // same second share a name.
        String name = "截屏_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png";
        ImageSaver.SavedImage saved = ImageSaver.saveBitmap(requireContext(), bitmap, name, "image/png");
        // Recycled right after saving, so saveBitmap must be finished with the bitmap before it
        // returns.
        bitmap.recycle();
        if (saved == null) {
            showToast(getString(R.string.toast_screenshot_failed));
        } else {
            // Records the screenshot as a finished download entry with a random UUID id, status
            // "done" and progress 100.
            DownloadItem item = DownloadItem.running("dl_" + UUID.randomUUID(), name, saved.sizeMb, "image", System.currentTimeMillis(), getString(R.string.tool_home_title), "", "image/png");
            item.status = "done";
            item.progress = 100;
            item.localPath = saved.path;
            // The content URI may be absent, in which case it is stored as null.
            item.contentUri = saved.uri != null ? saved.uri.toString() : null;
            DownloadPref.getInstance(requireContext()).addItem(item);
            showToast(getString(R.string.toast_screenshot_saved));
        }
    }
    public final int getColor(int id) { return ContextCompat.getColor(requireContext(), id); }
    public final ColorStateList getTintList(int id) { return ContextCompat.getColorStateList(requireContext(), id); }
    /**
     * Converts dp to pixels; for example, dp(12) at density 2.75 is 33px.
     */
    public final float dp(float value) { return value * density; }
    private void showToast(String message) { Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show(); }
    /**
     * Stops the animator and detaches the adapters before the view is released. started, the state
     * codes and the item lists are fields and outlive the view, so a new view is redrawn from
     * stored data without refetching.
     */
    @Override public void onDestroyView() {
        setRotating(false);
        binding.hotList.setAdapter(null);
        binding.quickSites.setAdapter(null);
        hotSearchAdapter = null;
        newsAdapter = null;
        super.onDestroyView();
    }
}
