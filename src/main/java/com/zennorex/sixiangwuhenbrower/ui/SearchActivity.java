/*
 * Implements a full-screen search page that turns typed text into a URL and title and returns them
 * to the calling screen. An empty box shows an empty state with engine chips, history chips and a
 * two-column hot-search grid. Non-empty text shows a suggestion state: an optional direct-URL row
 * plus up to seven suggestion rows. Every submit path goes submitSearch → showRewardAdThen →
 * submitAfterReward → returnResult, which sets the result and finishes. The hot list loads
 * asynchronously into hotSearchItems for suggestion matching, and the ad container view is moved
 * between its original slot and the suggestion card by placeAdView.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.chip.Chip;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.model.Engine;
import com.zennorex.sixiangwuhenbrower.data.model.HotSearchItem;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.data.pref.SearchHistoryPref;
import com.zennorex.sixiangwuhenbrower.databinding.ActivitySearchBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemDirectBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemEngineChipBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemSuggestionBinding;
import com.zennorex.sixiangwuhenbrower.ui.home.EngineSheetFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.session.BrowserUtils;

import app.news.HotListFetcher;

import app.ui.EdgeToEdge;

/**
 * 全屏搜索页.
 *
 * <p>要点:
 * <ul>
 *   <li>顶部: ← 返回 + 搜索框(引擎徽章 / 输入 / 清空 / 扫码) + 搜索按钮</li>
 *   <li>主体:
 *     <ul>
 *       <li>空态: 引擎 chip 组 + 历史词 + 热搜两列网格.</li>
 *       <li>输入态: ① 直达建议框(单条, 显示解析出的完整 URL) + ② 联想词框(最多 7 条).</li>
 *     </ul>
 *   </li>
 * </ul>
 *
 * <p>热搜加载成功后展示前 10 条, 点击 → submitSearch.
 */
public class SearchActivity extends BaseActivity {

    /**
     * Assigned at the start of onCreate; every method here reads views through it, so none of them
     * may run before onCreate has inflated it.
     */
    public ActivitySearchBinding binding;
    /**
     * Captured once before setContentView and never changed; placeAdView uses this pair to put the
     * ad container back in its original slot when the input becomes empty.
     */
    public ViewGroup adParent; public int adIndex;
    // Extras
    public static final String EXTRA_QUERY = "initial";
    /**
     * Read as a boolean in onCreate; when the caller omits it, the value falls back to the
     * incognito setting from BrowserSettings.
     */
    public static final String EXTRA_INCOGNITO = "incognito";
    /**
     * Key under which returnResult hands back the final URL, either a normalized address or an
     * engine search URL.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    // State
    public float density;
    /**
     * Fixed for the activity's lifetime; when true, history chips are hidden and plain-text
     * queries are not written to history.
     */
    public boolean incognito;
    public BrowserSettings appSettings;
    public SearchHistoryPref historyPref;

    /** 已加载的热搜, 供联想词匹配. */
    public final List<HotSearchItem> hotSearchItems = new ArrayList<>();

    /** 空态热搜列表适配器. */
    public HotWordAdapter hotSearchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        // 在 setContentView 之前记下广告位的原始父容器与索引,
        // 回到空态时 updateSuggestions 据此把广告放回原处
        adParent = (ViewGroup) binding.adContainer.getParent();
        adIndex = adParent.indexOfChild(binding.adContainer);
        setContentView(binding.getRoot());
        // 边到边显示(参数随夜间模式设置), 顶部/底部留出系统栏安全区.
        EdgeToEdge.setupEdgeToEdge(this, !BrowserSettings.getInstance(this).isNight());
        EdgeToEdge.applyStatusBarsTopPadding(binding.topBar);
        EdgeToEdge.applyNavigationBarsBottomPadding(binding.rootContainer);

        appSettings = BrowserSettings.getInstance(this);
        historyPref = SearchHistoryPref.getInstance(this);
        density = getResources().getDisplayMetrics().density;

        // The default only applies when the intent has no such extra; an explicit false overrides
        // an incognito setting of true.
        incognito = getIntent().getBooleanExtra(EXTRA_INCOGNITO, appSettings.isIncognito());

        binding.btnBack.setOnClickListener(v -> onBackClick(v));
        binding.engineMono.setOnClickListener(v -> showEngineSheet(v));
        binding.btnClear.setOnClickListener(v -> clearInput(v));
        binding.btnSubmit.setOnClickListener(v -> onSearchClick(v));
        binding.btnClearHistory.setOnClickListener(v -> onClearHistoryClick(v));
        binding.btnScanEntry.setOnClickListener(v -> onScanClick(v));
        // The "engine_changed" result is delivered through this activity's fragment manager and is
        // bound to its lifecycle; after it arrives, the badge, the chips and a toast are
        // refreshed.
        getSupportFragmentManager().setFragmentResultListener(
            "engine_changed", this, (requestKey, result) -> onEngineChanged(requestKey, result));

        // 输入框 Watcher
        binding.input.setHint(incognito ? R.string.search_hint_incognito : R.string.search_hint);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the programmatic setText calls in clearInput,
                // fillSearchBox and the prefill below, so each keystroke rebuilds all suggestion
                // views.
                updateSuggestions(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 键盘搜索按钮
        binding.input.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // 热搜两列网格 + 引擎芯片 + 历史芯片
        binding.hotWords.setLayoutManager(new GridLayoutManager(this, 2));
        hotSearchAdapter = new HotWordAdapter(this::onHotItemClick);
        binding.hotWords.setAdapter(hotSearchAdapter);
        renderCurrentEngine();
        renderEngineChips();
        renderHistoryChips();
        // Forces the empty state, with the ad in its recorded slot, before any prefilled text is
        // applied.
        updateSuggestions("");

        // 预填查询
        String initial = getIntent().getStringExtra(EXTRA_QUERY);
        if (!TextUtils.isEmpty(initial)) {
            // setText fires onTextChanged, so a prefilled query immediately switches the page to
            // the suggestion state; the selection then puts the cursor at the end.
            binding.input.setText(initial);
            binding.input.setSelection(initial.length());
        }

        // 聚焦输入
        binding.input.requestFocus();
        // Posting defers showKeyboard to a later pass of the message queue, after the focus
        // request above has been handled.
        binding.input.post(() -> showKeyboard());

        // 加载热搜, 成功后展示前 10 条并刷新联想词
        HotListFetcher.fetchBaiduHot(new HotListFetcher.LoadCallback() {
            @Override
            public void onSuccess(List list) {
                // The fetch completes asynchronously and may finish after the user has left the
                // page; skipping work on a finishing or destroyed activity avoids touching its
                // views.
                if (!SearchActivity.this.isFinishing() && !SearchActivity.this.isDestroyed()) {
                    hotSearchItems.clear();
                    hotSearchItems.addAll(list);
                    // Only the grid is limited. For example, with 25 items, all 25 go into
                    // hotSearchItems for matching, and the grid shows items 0 to 9.
                    hotSearchAdapter.setItems(list.size() > 10 ? list.subList(0, 10) : list);
                    // Rebuilds suggestions for text typed before the list arrived, so matching hot
                    // titles appear without another keystroke.
                    updateSuggestions(binding.input.getText().toString());
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在广告位展示原生广告
        OutNativeProcessor.showNativeAd(this, binding.adContainer, "search");
    }

    /** ← 返回. */
    private void onBackClick(View v) {
        finish();
    }

    /** 引擎徽章点击 → 引擎切换 BottomSheet. */
    private void showEngineSheet(View v) {
        new EngineSheetFragment().show(getSupportFragmentManager(), "engine");
    }

    /**
     * Reads the engine back from settings rather than from the result bundle, so the badge, the
     * chips and the toast name all reflect whatever was saved.
     */
    public final void onEngineChanged(String requestKey, Bundle result) {
        // 刷新徽章 + 引擎芯片 + Toast.
        renderCurrentEngine();
        renderEngineChips();
        showToast(getString(R.string.engine_switched_fmt, BrowserUtils.findEngine(appSettings.getEngine()).name));
    }

    /** 单击清空 → 经 showRewardAdThen 流程后清空历史. */
    public final void onClearHistoryClick(View v) {
        // History is cleared only inside the showRewardAdThen callback.
        showRewardAdThen("search_clear_history", () -> clearHistory());
    }

    /** 清空历史并刷新芯片区. */
    public final void clearHistory() {
        historyPref.clear();
        renderHistoryChips();
    }

    /** 单击扫码 → 经 showRewardAdThen 流程后进扫描页. */
    public final void onScanClick(View v) {
        showRewardAdThen("search_scan", this::openScanner);
    }

    /** 启动扫描页. */
    public final void openScanner() {
        startActivity(new Intent(this, ScannerActivity.class));
    }

    /** 清除按钮(✕) → 清空输入. */
    public final void clearInput(View v) {
        binding.input.setText("");
    }

    /** 搜索/访问按钮 → 提交当前输入. */
    public final void onSearchClick(View v) {
        submitSearch(binding.input.getText().toString());
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action submits. Returning false for any other action leaves it to
        // the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch(v.getText().toString());
            return true;
        }
        return false;
    }

    /** 列出引擎芯片, 当前引擎高亮. */
    public final void renderEngineChips() {
        // The chip row is rebuilt from scratch on each call so that the highlight follows the
        // current engine id.
        binding.engineChips.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        String activeId = appSettings.getEngine();
        for (Engine engine : BrowserUtils.listEngines()) {
            ItemEngineChipBinding item = ItemEngineChipBinding.inflate(inflater, binding.engineChips, false);
            item.chipMono.setGlyph(engine.glyph);
            item.chipMono.setMonoColor(engine.color);
            item.chipMono.setTextSizePx(density * 13f);
            item.chipName.setText(engine.name);
            // The active chip is matched by engine id against the saved setting, so at most one
            // chip is highlighted when the ids are distinct.
            boolean active = engine.id.equals(activeId);
            item.getRoot().setBackgroundResource(active ? R.drawable.bg_jade_pill : R.drawable.bg_card_pill);
            item.chipName.setTextColor(resolveColor(active ? R.color.white : R.color.sx_ink_2));
            item.getRoot().setOnClickListener(v -> onEngineSelected(engine, v));
            binding.engineChips.addView(item.getRoot());
        }
    }

    public final void onEngineSelected(Engine engine, View v) {
        // Saves the engine and refreshes the badge and chips immediately. Unlike the sheet path,
        // it shows no toast and does not submit.
        appSettings.setEngine(engine.id);
        renderCurrentEngine();
        renderEngineChips();
    }

    public final void renderCurrentEngine() {
        Engine engine = BrowserUtils.findEngine(appSettings.getEngine());
        binding.engineMono.setGlyph(engine.glyph);
        binding.engineMono.setMonoColor(engine.color);
        binding.engineMono.setTextSizePx(density * 14f);
    }

    // ────────────── 历史芯片 ──────────────

    public final void renderHistoryChips() {
        // 无痕: 历史区不显示(清空按钮+芯片均隐藏), 显示无痕提示.
        if (incognito) {
            // In incognito mode, only the note is shown. Stored history is neither read nor
            // rendered, and the clear button is hidden as well.
            binding.incognitoNote.setVisibility(View.VISIBLE);
            binding.historyChips.setVisibility(View.GONE);
            binding.historyEmpty.setVisibility(View.GONE);
            binding.btnClearHistory.setVisibility(View.GONE);
            return;
        }
        binding.incognitoNote.setVisibility(View.GONE);
        List<String> queries = historyPref.getQueries();
        binding.historyChips.removeAllViews();
        // No stored queries: the chip area and the clear button are hidden, and the empty
        // placeholder is shown instead.
        if (queries.isEmpty()) {
            binding.historyChips.setVisibility(View.GONE);
            binding.btnClearHistory.setVisibility(View.GONE);
            binding.historyEmpty.setVisibility(View.VISIBLE);
            return;
        }
        binding.historyEmpty.setVisibility(View.GONE);
        binding.historyChips.setVisibility(View.VISIBLE);
        binding.btnClearHistory.setVisibility(View.VISIBLE);
        for (String query : queries) {
            Chip chip = new Chip(this);
            chip.setText(query);
            chip.setTextColor(resolveColor(R.color.sx_ink_2));
            chip.setChipBackgroundColor(ColorStateList.valueOf(resolveColor(R.color.sx_card)));
            // Disables the minimum touch-target padding so the history chips keep their compact
            // height.
            chip.setEnsureMinTouchTargetSize(false);
            chip.setOnClickListener(v -> onHistoryChipClick(query, v));
            binding.historyChips.addView(chip);
        }
    }

    public final void onHistoryChipClick(String query, View v) {
        submitSearch(query);
    }

    // ────────────── 热搜 ──────────────

    /** 单条热搜点击 → 直接提交该词. */
    public final void onHotItemClick(HotSearchItem item) {
        submitSearch(item.title);
    }

    // ────────────── 输入态 ──────────────

    /** 输入框文本变化时调用 - 更新搜索按钮/清按钮 visibility + 渲染输入态内容. */
    public final void updateSuggestions(String query) {
        // Null is treated as empty. The clear button checks the untrimmed text, so input like "  "
        // shows the clear button while the page stays in the empty state.
        String queryStr = query == null ? "" : query.trim();
        boolean empty = queryStr.isEmpty();
        binding.btnClear.setVisibility(TextUtils.isEmpty(query) ? View.GONE : View.VISIBLE);
        // 搜索键文案跟随输入内容变化 — 输入 url 是访问, 其它是搜索
        boolean looksLikeUrl = BrowserUtils.isValidUrl(queryStr);
        binding.btnSubmit.setText(looksLikeUrl ? R.string.search_visit : R.string.search_action);
        if (empty) {
            // Returns the ad to the parent and index recorded in onCreate before the empty state
            // is shown again.
            placeAdView(adParent, adIndex);
            // 清空 → 恢复空态
            binding.suggestScroll.setVisibility(View.GONE);
            binding.emptyScroll.setVisibility(View.VISIBLE);
            return;
        }
        // 输入态: 隐藏空态, 显示建议
        binding.emptyScroll.setVisibility(View.GONE);
        binding.suggestScroll.setVisibility(View.VISIBLE);
        renderSuggestions(queryStr, looksLikeUrl);
    }

    /**
     * 输入态两段渲染.
     * <ul>
     *   <li>① 直达建议框(URL 命中时显示): 单条</li>
     *   <li>② 联想词框: 最多 7 条, 命中部分高亮, 带填入按钮.</li>
     * </ul>
     */
    public final void renderSuggestions(String query, boolean looksLikeUrl) {
        // 先把广告位从当前父容器摘下, 再清空并重建建议框, 最后放回.
        ViewGroup currentParent = (ViewGroup) binding.adContainer.getParent();
        // Detaching first leaves the ad container without a parent, so placeAdView can re-add it
        // after the card has been cleared and rebuilt.
        if (currentParent != null) currentParent.removeView(binding.adContainer);
        binding.suggestCard.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        if (looksLikeUrl) {
            ItemDirectBinding direct = ItemDirectBinding.inflate(inflater, binding.suggestCard, false);
            // The row displays the normalized URL but submits the raw query; returnResult
            // normalizes it again when building the result.
            direct.urlText.setText(BrowserUtils.normalizeUrl(query));
            direct.getRoot().setOnClickListener(v -> onDirectClick(query, v));
            binding.suggestCard.addView(direct.getRoot());
        }
        List<String> suggestions = buildSuggestions(query);
        for (String suggestion : suggestions) {
            ItemSuggestionBinding item = ItemSuggestionBinding.inflate(inflater, binding.suggestCard, false);
            item.suggestionText.setText(highlightMatch(suggestion, query));
            item.getRoot().setOnClickListener(v -> onSuggestionClick(suggestion, v));
            // The fill button is a separate target from the row: the row submits, while fill only
            // rewrites the input, which triggers updateSuggestions again.
            item.suggestionFill.setOnClickListener(v -> fillSearchBox(suggestion, v));
            binding.suggestCard.addView(item.getRoot());
        }
        // 广告位插到建议框的中间位置
        ViewGroup card = binding.suggestCard;
        // Puts the ad near the middle of the rows. For example, a direct row plus 7 suggestions
        // gives 8 children, and (8+1)/2 = 4; 7 suggestions alone also give 4.
        placeAdView(card, (card.getChildCount() + 1) / 2);
    }

    /** 直达框点击 → 跳转该 URL. */
    public final void onDirectClick(String query, View v) {
        submitSearch(query);
    }

    /** 联想条目点击 → 提交联想词. */
    public final void onSuggestionClick(String suggestion, View v) {
        submitSearch(suggestion);
    }

    /** 填入按钮点击 → 把联想词塞回输入框(不直接搜), 让用户继续编辑. */
    public final void fillSearchBox(String suggestion, View v) {
        binding.input.setText(suggestion);
        binding.input.setSelection(suggestion.length());
    }

    /** 把广告位移到指定容器的指定位置; 已在目标位则不动. */
    public final void placeAdView(ViewGroup parent, int index) {
        ViewGroup currentParent = (ViewGroup) binding.adContainer.getParent();
        // If the ad is already at the requested position, the method returns without removing and
        // re-adding the view.
        if (currentParent == parent && parent.indexOfChild(binding.adContainer) == index) return;
        if (currentParent != null) currentParent.removeView(binding.adContainer);
        // The index is clamped to the child count. For example, a recorded adIndex of 5 in a
        // parent that now has 3 children appends the ad at 3.
        parent.addView(binding.adContainer, Math.min(index, parent.getChildCount()));
    }

    // ────────────── 联想词 ──────────────

    /**
     * 构建联想词列表.
     *
     * <p>组成(去重 + 上限 7 条):
     * <ol>
     *   <li>用户原始输入(置顶)</li>
     *   <li>从热搜里挑标题包含 query 的 ≤ 3 条</li>
     *   <li>4 条补全({@code search_sug_suffix_N} 字符串资源)</li>
     * </ol>
     */
    public final List<String> buildSuggestions(String query) {
        // LinkedHashSet keeps insertion order and drops repeats. For example, a hot title equal to
        // the query, or a suffix variant equal to an earlier entry, appears only once.
        Set<String> result = new LinkedHashSet<>();
        result.add(query);
        int hotMatched = 0;
        for (HotSearchItem item : hotSearchItems) {
            // At most three hot titles are taken, in list order, and the scan stops as soon as the
            // third is found.
            if (hotMatched >= 3) break;
            // The match is a plain case-sensitive substring test on the title.
            if (item.title.contains(query)) {
                result.add(item.title);
                hotMatched++;
            }
        }
        // Each of the four suffix strings is appended to the query to form a completion candidate.
        result.add(query + getString(R.string.search_sug_suffix_1));
        result.add(query + getString(R.string.search_sug_suffix_2));
        result.add(query + getString(R.string.search_sug_suffix_3));
        result.add(query + getString(R.string.search_sug_suffix_4));
        List<String> out = new ArrayList<>(result);
        // At most 1 + 3 + 4 = 8 distinct entries can exist. For example, with three matching
        // titles and four unique suffix variants, the last variant is dropped to keep seven.
        return out.size() > 7 ? out.subList(0, 7) : out;
    }

    // ────────────── Submit / Result ──────────────

    /** 输入框按预期行为: URL 命中直跳, 其它按当前引擎搜. */
    public final void submitSearch(String query) {
        String trimmed = query == null ? "" : query.trim();
        // Empty or whitespace-only input returns here, before the keyboard is hidden or the reward
        // flow starts.
        if (trimmed.isEmpty()) return;
        // 提交前收键盘
        InputMethodManager imm =
            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard using the input's window token before the reward flow begins.
        if (imm != null) imm.hideSoftInputFromWindow(binding.input.getWindowToken(), 0);
        // Nothing is returned to the caller unless showRewardAdThen runs this callback.
        showRewardAdThen("search_submit", () -> submitAfterReward(trimmed));
    }

    /**
     * submit 主体; 入参 trimmed 已 trim 过.
     */
    public final void submitAfterReward(String trimmed) {
        // Receives the already-trimmed query and hands it to returnResult, which decides between
        // URL and search.
        returnResult(trimmed);
    }

    /** 弹出键盘. */
    public final void showKeyboard() {
        InputMethodManager imm =
            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT makes this a soft request for the keyboard rather than a forced one.
            imm.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** 把解析后的 URL+标题回传调用方. */
    public final void returnResult(String query) {
        String finalUrl;
        String title;
        // URL input is never added to history; its title is the name that resolveBadge gives the
        // normalized URL.
        if (BrowserUtils.isValidUrl(query)) {
            finalUrl = BrowserUtils.normalizeUrl(query);
            title = BrowserUtils.resolveBadge(finalUrl).name;
        } else {
            // 纯文本查询: 非无痕时写入历史
            if (!incognito) historyPref.addQuery(query);
            Engine engine = BrowserUtils.findEngine(appSettings.getEngine());
            finalUrl = engine.searchUrl(query);
            // For example, query "cat" with an engine named E gives the title "cat - E搜索".
            title = query + " - " + engine.name + "搜索";
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_URL, finalUrl);
        result.putExtra(EXTRA_TITLE, title);
        // The caller receives RESULT_OK with both extras; the page then closes, so each successful
        // submit ends the activity.
        setResult(RESULT_OK, result);
        finish();
    }

    // ────────────── Helpers ──────────────

    /** 命中部分用墨黑 + bold, 其它用 muted. */
    public final Spannable highlightMatch(String text, String query) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        int muted = resolveColor(R.color.sx_ink_2);
        int ink = resolveColor(R.color.sx_ink);
        // A muted span covers the whole text first, and the ink and bold spans are then layered
        // over each match.
        sb.setSpan(new ForegroundColorSpan(muted), 0, text.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = 0;
        // Finds non-overlapping matches left to right. For example, text "abab" with query "ab"
        // gets spans at 0–2 and 2–4.
        while ((start = text.indexOf(query, start)) >= 0) {
            sb.setSpan(new ForegroundColorSpan(ink), start, start + query.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += query.length();
            // With an empty query, indexOf would return the same position forever; the loop stops
            // after one zero-length span.
            if (query.isEmpty()) break;
        }
        return sb;
    }

    private int resolveColor(int colorRes) {
        // Resolves the color resource through this activity's context, so the current theme's
        // values apply.
        return ContextCompat.getColor(this, colorRes);
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

}
