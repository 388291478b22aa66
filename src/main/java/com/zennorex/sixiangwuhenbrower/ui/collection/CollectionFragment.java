/*
 * Shows bookmarks, browsing history or downloads as a single column of inflated rows in
 * collectContent, picked by the segment field. rebuildContent is the single full redraw: it reads
 * all three preference stores, clears the cached download bindings, re-inflates the current tab,
 * then puts the shared ad container back in the middle. While the downloads tab is visible and the
 * fragment is resumed, a one-second poll runs: scheduleRefresh hands
 * DownloadPref.refreshFromSystem to a single-thread executor, the result is posted back to the
 * main handler, and updateDownloads either patches existing rows in place or falls back to
 * rebuildContent. The executor instance doubles as a token, so results from a stopped or replaced
 * executor are discarded. Every row tap goes through showRewardAdThen with its own key before the
 * real action runs as its callback.
 */
package com.zennorex.sixiangwuhenbrower.ui.collection;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseFragment;
import com.zennorex.sixiangwuhenbrower.data.model.Bookmark;
import com.zennorex.sixiangwuhenbrower.data.model.DownloadItem;
import com.zennorex.sixiangwuhenbrower.data.model.HistoryEntry;
import com.zennorex.sixiangwuhenbrower.data.pref.BookmarkPref;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.data.pref.DownloadPref;
import com.zennorex.sixiangwuhenbrower.data.pref.HistoryPref;
import com.zennorex.sixiangwuhenbrower.databinding.FragmentCollectionBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemCollectEmptyBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemDownloadCattileBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemDownloadOverviewBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemDownloadRowBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemDownloadRunningBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemFavoriteBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemHistoryCountBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemHistoryGroupBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemHistoryNoteBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemHistoryRowBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ViewListCardBinding;
import com.zennorex.sixiangwuhenbrower.ui.BrowserActivity;
import com.zennorex.sixiangwuhenbrower.ui.MediaViewerActivity;
import com.zennorex.sixiangwuhenbrower.widget.MonoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.session.BrowserUtils;
import app.session.FileTypes;

import app.ui.ConfirmDialogs;
import app.ui.EdgeToEdge;

public class CollectionFragment extends BaseFragment<FragmentCollectionBinding> {
    /**
     * Order fixes the indices used by the per-category sizes and counts arrays and the order of
     * bar segments and chips after the leading "all" tile; categoryIndex returns -1 for anything
     * not listed, including "all".
     */
    public static final String[] CATEGORIES = { "video", "audio", "doc", "image", "apk", "zip", "other" };

    /**
     * Main-looper handler: both the poll ticks and the results posted from the worker thread run
     * here, so views and fields are only touched on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BookmarkPref bookmarkPref;

    public HistoryPref historyPref;
    public DownloadPref downloadPref;
    public BrowserSettings privacyPref;
    public float density;
    /**
     * 0 is favorites, 1 history, 2 downloads; the download poll only runs while this is 2.
     */
    public int segment = 0;
    /**
     * Either "all" or one entry of CATEGORIES; it survives tab switches and is reset to "all" only
     * when an intent asks for the downloads tab.
     */
    public String categoryFilter = "all";
    public LayoutInflater layoutInflater;
    /**
     * One shared Runnable instance so handler.removeCallbacks can cancel any pending tick.
     */
    public final Runnable refreshTask = () -> scheduleRefresh();
    /**
     * Keyed by download id and filled by createDownloadRow, so items hidden by the category filter
     * have no entry; rebuildContent clears it because the old row views are discarded.
     */
    public final Map<String, ItemDownloadRowBinding> rowBindings = new HashMap<>();
    /**
     * Snapshot last rendered for the downloads tab; updateDownloads compares the next poll result
     * against it to choose between patching and rebuilding.
     */
    public List<DownloadItem> items = new ArrayList<>();
    /**
     * Non-null only while polling is active; a fresh instance is made on each start.
     */
    public ExecutorService executor;
    /**
     * Null unless the downloads tab is shown with at least one item.
     */
    public ItemDownloadOverviewBinding overviewBinding;
    /**
     * Additionally null when the category filter is not "all", since the running card is only
     * inflated for the unfiltered view.
     */
    public ItemDownloadRunningBinding runningBinding;

    @NonNull
    @Override
    public FragmentCollectionBinding inflateBinding(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container) {
        return FragmentCollectionBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Cached once and used for every dp-to-pixel conversion in this class.
        density = getResources().getDisplayMetrics().density;
        layoutInflater = getLayoutInflater();
        bookmarkPref = BookmarkPref.getInstance(requireContext());
        historyPref = HistoryPref.getInstance(requireContext());
        downloadPref = DownloadPref.getInstance(requireContext());
        privacyPref = BrowserSettings.getInstance(requireContext());
        EdgeToEdge.applyStatusBarsTopPadding(binding.collectHeader);
        binding.segFav.setOnClickListener(this::onFavoritesTabClick);
        binding.segHistory.setOnClickListener(this::onHistoryTabClick);
        binding.segDownload.setOnClickListener(this::onDownloadTabClick);
        rebuildContent();
    }

    public final void onFavoritesTabClick(View v) {
        selectSegment(0);
    }

    public final void onHistoryTabClick(View v) {
        selectSegment(1);
    }

    public final void onDownloadTabClick(View v) {
        selectSegment(2);
    }

    /**
     * Switching tabs redraws, scrolls back to the top and restarts polling; startRefresh stops the
     * poll and returns early for tabs other than downloads.
     */
    public final void selectSegment(int seg) {
        segment = seg;
        rebuildContent();
        binding.collectScroll.scrollTo(0, 0);
        startRefresh();
    }

    public final void startRefresh() {
        // Stopping first keeps at most one executor and one pending tick alive.
        stopRefresh();
        if (!isResumed() || binding == null || segment != 2) {
            return;
        }
        // A new executor is needed because shutdownNow leaves the old one unusable; the new
        // identity also makes results from the old one fail the check in applyDownloads.
        executor = Executors.newSingleThreadExecutor();
        handler.post(refreshTask);
    }

    public final void stopRefresh() {
        handler.removeCallbacks(refreshTask);
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public final void scheduleRefresh() {
        // Re-checked on every tick because a queued tick can fire after a pause, tab switch or
        // view teardown.
        if (executor == null || binding == null || !isResumed() || segment != 2) {
            return;
        }
        // Locals are captured so the worker never reads fields the main thread may reassign; exec
        // travels with the result as the identity token.
        DownloadPref pref = downloadPref;
        ExecutorService exec = executor;
        exec.execute(() -> loadDownloads(pref, exec));
    }

    public final void loadDownloads(DownloadPref pref, ExecutorService exec) {
        // Runs on the executor thread; the result is posted to the main handler because views may
        // only be updated there.
        List<DownloadItem> displayItems = pref.refreshFromSystem();
        handler.post(() -> applyDownloads(exec, pref, displayItems));
    }

    public final void applyDownloads(ExecutorService exec, DownloadPref pref, List<DownloadItem> displayItems) {
        // Ignore results from an executor that has since been replaced or stopped
        if (executor != exec || binding == null || !isResumed() || segment != 2) {
            return;
        }
        // The progress is synced into the store and then its item list is rendered, rather than
        // the raw result list.
        pref.syncProgress(displayItems);
        updateDownloads(pref.getItems());
        // The next tick is scheduled only after a result has been applied, so ticks never overlap;
        // when the guard above returns, the loop simply ends.
        handler.postDelayed(refreshTask, 1000L);
    }

    public final void updateDownloads(List<DownloadItem> displayItems) {
        // Any change in count, order, id or category forces a full rebuild, since chip counts, bar
        // colors and row icons depend on them; for example, a third download appearing next to two
        // shown ones gives 3 against 2 and rebuilds.
        if (displayItems.size() != items.size()) {
            rebuildContent();
            return;
        }
        for (int i = 0; i < displayItems.size(); i++) {
            DownloadItem oldItem = items.get(i);
            DownloadItem newItem = displayItems.get(i);
            if (!Objects.equals(oldItem.id, newItem.id) || !Objects.equals(oldItem.category, newItem.category)) {
                rebuildContent();
                return;
            }
        }
        // Only sizes can change on this path, so totals and the bar are recomputed while chip
        // counts are left as built.
        double[] sizes = new double[CATEGORIES.length];
        double totalMb = 0;
        for (DownloadItem item : displayItems) {
            // Rows hidden by the category filter have no binding, but their sizes still go into
            // the totals below.
            ItemDownloadRowBinding row = rowBindings.get(item.id);
            if (row != null) {
                bindDownloadRow(row, item);
            }
            double mb = item.downloadedSizeMB();
            totalMb += mb;
            int idx = categoryIndex(item.category);
            if (idx >= 0) {
                sizes[idx] += mb;
            }
        }
        if (overviewBinding != null) {
            overviewBinding.totalText.setText(BrowserUtils.formatSize(totalMb));
            drawOverviewBar(overviewBinding, sizes, totalMb, ContextCompat.getColor(requireContext(), R.color.sx_card));
        }
        updateRunningCard(displayItems);
        // Stored so the next poll compares against this result.
        items = displayItems;
    }

    private void rebuildContent() {
        if (binding == null) {
            return;
        }
        // All three stores are read on every rebuild so the three tab labels always show current
        // counts.
        List<Bookmark> bookmarks = bookmarkPref.getBookmarks();
        List<HistoryEntry> history = historyPref.getEntries();
        List<DownloadItem> displayItems = downloadPref.getItems();
        binding.segFav.setText(getString(R.string.collect_seg_fav_fmt,
                bookmarks.size()));
        binding.segHistory.setText(getString(R.string.collect_seg_history_fmt,
                history.size()));
        binding.segDownload.setText(getString(R.string.collect_seg_download_fmt,
                displayItems.size()));
        styleSegment(binding.segFav, segment == 0);
        styleSegment(binding.segHistory, segment == 1);
        styleSegment(binding.segDownload, segment == 2);
        // Old row views are removed below, so their bindings and the cached cards are dropped to
        // keep updateDownloads from patching detached views.
        rowBindings.clear();
        items = new ArrayList<>();
        overviewBinding = null;
        runningBinding = null;
        // A view can only have one parent and addView throws otherwise, so the ad container is
        // detached before it is re-added.
        if (binding.adContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) binding.adContainer.getParent()).removeView(binding.adContainer);
        }
        binding.collectContent.removeAllViews();
        if (segment == 0) {
            bindFavorites(bookmarks);
        } else if (segment == 1) {
            bindHistory(history);
        } else {
            bindDownloadPage(displayItems);
        }
        // Put the ad container in the middle of the content list
        int index = (binding.collectContent.getChildCount() + 1) / 2;
        binding.collectContent.addView(binding.adContainer, index);
    }

    public final void styleSegment(TextView textView, boolean selected) {
        int color = ContextCompat.getColor(requireContext(),
                selected ? R.color.sx_ink : R.color.sx_ink_2);
        // Resource id 0 clears the pill background on unselected tabs.
        textView.setBackgroundResource(selected ? R.drawable.bg_card_pill : 0);
        textView.setElevation(selected ? 2 * density : 0);
        textView.setTextColor(color);
    }

    public final void bindFavorites(List<Bookmark> bookmarks) {
        if (bookmarks.isEmpty()) {
            // The empty-state view is the only content of the favorites tab when there are no
            // bookmarks.
            showEmptyState(R.drawable.ic_gem, R.string.fav_empty_title,
                    R.string.fav_empty_desc);
            return;
        }
        for (Bookmark bookmark : bookmarks) {
            ItemFavoriteBinding rowBinding = ItemFavoriteBinding.inflate(layoutInflater,
                    binding.collectContent, false);
            BrowserUtils.SiteBadge badge = BrowserUtils.resolveBadge(bookmark.url);
            rowBinding.favMono.setGlyph(badge.glyph);
            rowBinding.favMono.setMonoColor(badge.color);
            rowBinding.favMono.setTextSizePx(17f * density);
            rowBinding.favTitle.setText(bookmark.title);
            rowBinding.favMeta.setText(BrowserUtils.extractHost(bookmark.url) + " · "
                    + BrowserUtils.formatRelativeDate(bookmark.time));
            // The row body opens the bookmark; the trash icon removes it.
            rowBinding.rootAlias.setOnClickListener(v -> onFavoriteClick(bookmark, v));
            rowBinding.favTrash.setOnClickListener(v -> onFavoriteRemoveClick(bookmark, v));
            binding.collectContent.addView(rowBinding.getRoot());
        }
    }

    public final void bindHistory(List<HistoryEntry> history) {
        // The incognito note is added first, so it appears above the list and also above the empty
        // state.
        if (privacyPref.isIncognito()) {
            ItemHistoryNoteBinding noteBinding = ItemHistoryNoteBinding.inflate(layoutInflater,
                    binding.collectContent, false);
            binding.collectContent.addView(noteBinding.getRoot());
        }
        if (history.isEmpty()) {
            showEmptyState(R.drawable.ic_history, R.string.history_empty_title,
                    R.string.history_empty_desc);
            return;
        }
        ItemHistoryCountBinding countBinding = ItemHistoryCountBinding.inflate(layoutInflater,
                binding.collectContent, false);
        countBinding.histCount.setText(
                getString(R.string.history_count_fmt, history.size()));
        countBinding.histClear.setOnClickListener(this::confirmClearHistory);
        binding.collectContent.addView(countBinding.getRoot());
        // Group consecutive entries that share the same date label
        List<String> labels = new ArrayList<>();
        List<List<HistoryEntry>> groups = new ArrayList<>();
        for (HistoryEntry entry : history) {
            String label = BrowserUtils.formatRelativeDate(entry.time);
            int last = labels.size() - 1;
            if (!labels.isEmpty() && labels.get(last).equals(label)) {
                groups.get(groups.size() - 1).add(entry);
            } else {
                labels.add(label);
                List<HistoryEntry> newGroup = new ArrayList<>();
                newGroup.add(entry);
                groups.add(newGroup);
            }
        }
        for (int index = 0; index < groups.size(); index++) {
            ItemHistoryGroupBinding groupBinding = ItemHistoryGroupBinding.inflate(layoutInflater,
                    binding.collectContent, false);
            groupBinding.groupLabel.setText(labels.get(index));
            List<HistoryEntry> group = groups.get(index);
            for (int i = 0; i < group.size(); i++) {
                HistoryEntry entry = group.get(i);
                ItemHistoryRowBinding historyRow = ItemHistoryRowBinding.inflate(layoutInflater,
                        groupBinding.groupCard, false);
                // The first row of each group card gets no divider.
                historyRow.rowDivider.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
                historyRow.rowTime.setText(BrowserUtils.formatTime(entry.time));
                BrowserUtils.SiteBadge badge = BrowserUtils.resolveBadge(entry.url);
                historyRow.rowMono.setGlyph(badge.glyph);
                historyRow.rowMono.setMonoColor(badge.color);
                historyRow.rowMono.setTextSizePx(13f * density);
                historyRow.rowTitle.setText(entry.title);
                historyRow.rowHost.setText(BrowserUtils.extractHost(entry.url));
                historyRow.rowOpen.setOnClickListener(v -> onHistoryClick(entry, v));
                historyRow.rowClose.setOnClickListener(v -> onHistoryRemoveClick(entry, v));
                groupBinding.groupCard.addView(historyRow.getRoot());
            }
            binding.collectContent.addView(groupBinding.getRoot());
        }
    }

    public final void bindDownloadPage(List<DownloadItem> items) {
        // The full unfiltered list is kept as the baseline for updateDownloads, even when it is
        // empty.
        this.items = items;
        if (items.isEmpty()) {
            showEmptyState(R.drawable.ic_download, R.string.download_empty_title,
                    R.string.download_empty_desc);
            return;
        }
        int cardColor = ContextCompat.getColor(requireContext(), R.color.sx_card);
        double[] sizes = new double[CATEGORIES.length];
        int[] counts = new int[CATEGORIES.length];
        double totalMb = 0;
        // Totals cover every item regardless of the filter; an item with an unknown category adds
        // to the total but to no bar segment or chip count.
        for (DownloadItem item : items) {
            double mb = item.downloadedSizeMB();
            totalMb += mb;
            int idx = categoryIndex(item.category);
            if (idx >= 0) {
                sizes[idx] += mb;
                counts[idx]++;
            }
        }
        overviewBinding = ItemDownloadOverviewBinding.inflate(layoutInflater,
                binding.collectContent, false);
        overviewBinding.summaryText.setText(
                getString(R.string.download_overview_fmt, items.size()));
        overviewBinding.totalText.setText(BrowserUtils.formatSize(totalMb));
        drawOverviewBar(overviewBinding, sizes, totalMb, cardColor);
        bindCategoryChips(overviewBinding, counts, items.size(), cardColor);
        binding.collectContent.addView(overviewBinding.getRoot());
        // The running and paused summary card is only shown in the unfiltered view.
        if ("all".equals(categoryFilter)) {
            runningBinding = ItemDownloadRunningBinding.inflate(layoutInflater,
                    binding.collectContent, false);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) runningBinding.getRoot()
                    .getLayoutParams();
            params.topMargin = (int) (16 * density);
            binding.collectContent.addView(runningBinding.getRoot(), params);
            updateRunningCard(items);
        }
        List<DownloadItem> listItems = new ArrayList<>();
        for (DownloadItem item : items) {
            if ("all".equals(categoryFilter) || categoryFilter.equals(item.category)) {
                listItems.add(item);
            }
        }
        if (listItems.isEmpty()) {
            // For the "all" filter the category part of the title is left blank.
            String label = "all".equals(categoryFilter) ? ""
                    : FileTypes.categoryLabel(categoryFilter);
            showEmptyStateWithText(R.drawable.ic_download,
                    getString(R.string.download_empty_cat_fmt, label),
                    getString(R.string.download_empty_desc));
            return;
        }
        ViewListCardBinding listCard = ViewListCardBinding.inflate(layoutInflater,
                binding.collectContent, false);
        LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) listCard.getRoot().getLayoutParams();
        cardParams.topMargin = (int) (16 * density);
        // i == 0 marks the first row, which createDownloadRow draws without a divider.
        for (int i = 0; i < listItems.size(); i++) {
            listCard.listCardContent.addView(createDownloadRow(listItems.get(i), i == 0, cardColor));
        }
        binding.collectContent.addView(listCard.getRoot(), cardParams);
    }

    /**
     * Bar segments are weighted by megabytes against a 4096 MB scale: with 1024 MB of video and
     * 512 MB of images the weights are 1024, 512 and 2560 free, so video gets about a quarter of
     * the width. When the total reaches 4096 MB there is no free segment and the categories split
     * the bar between themselves. A zero total leaves the bar empty.
     */
    public final void drawOverviewBar(ItemDownloadOverviewBinding bar, double[] sizes, double totalMb, int cardColor) {
        bar.bar.removeAllViews();
        for (int i = 0; i < CATEGORIES.length; i++) {
            // Categories with no data get no segment, so a zero weight never reaches the layout.
            if (sizes[i] <= 0) {
                continue;
            }
            View segmentView = new View(requireContext());
            segmentView.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    FileTypes.categoryColor(CATEGORIES[i])));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, (float) sizes[i]);
            // A small end margin separates adjacent colored segments.
            params.setMarginEnd((int) (2 * density));
            bar.bar.addView(segmentView, params);
        }
        // Fill the rest of a 4096 MB scale with an empty segment
        double freeMb = 4096d - totalMb;
        if (freeMb > 0 && totalMb > 0) {
            View freeView = new View(requireContext());
            bar.bar.addView(freeView, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, (float) freeMb));
        }
    }

    public final View createDownloadRow(DownloadItem item, boolean first, int cardColor) {
        // Inflated without a parent, so the root's layout_ attributes from XML are not applied;
        // the list card supplies default params when the row is added.
        ItemDownloadRowBinding rowBinding = ItemDownloadRowBinding.inflate(layoutInflater, null,
                false);
        int baseColor = ContextCompat.getColor(requireContext(),
                FileTypes.categoryColor(item.category));
        rowBinding.divider.setVisibility(first ? View.GONE : View.VISIBLE);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(15 * density);
        // Rounded background tinted by mixing the category color with the card color at a factor
        // of 0.15.
        background.setColor(MonoView.blendColor(baseColor, cardColor, 0.15f));
        rowBinding.rootContainer.setBackground(background);
        rowBinding.icon.setImageResource(FileTypes.categoryIcon(item.category));
        rowBinding.icon.setImageTintList(ColorStateList.valueOf(baseColor));
        rowBinding.name.setText(item.name);
        // Registered so later poll ticks can rebind this row in place.
        rowBindings.put(item.id, rowBinding);
        bindDownloadRow(rowBinding, item);
        return rowBinding.getRoot();
    }

    /**
     * Called both when a row is created and on every poll tick, so each state-dependent property
     * is set in both branches. A finished item shows a meta line and a trash action; anything else
     * shows a progress bar, size text, status text and a round action button.
     */
    public final void bindDownloadRow(ItemDownloadRowBinding rowBinding, DownloadItem item) {
        boolean isDone = item.isDone();
        boolean isFailed = "failed".equals(item.status);
        boolean isPaused = "paused".equals(item.status);
        boolean isPending = "pending".equals(item.status);
        if (isDone) {
            rowBinding.meta.setVisibility(View.VISIBLE);
            rowBinding.progressWrap.setVisibility(View.GONE);
            // An empty or missing from field falls back to the host part of the source URL.
            String source = item.from != null && !item.from.isEmpty()
                    ? item.from
                    : BrowserUtils.extractHost(item.src);
            rowBinding.meta.setText(getString(R.string.download_meta_fmt,
                    BrowserUtils.formatSize(item.sizeMB),
                    FileTypes.categoryLabel(item.category),
                    source,
                    BrowserUtils.formatRelativeDate(item.time)));
            rowBinding.action.setImageResource(R.drawable.ic_trash);
            rowBinding.action.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.sx_ink_3)));
            rowBinding.action.setBackgroundResource(getSelectableBackgroundRes());
            rowBinding.action.setPadding(dp(9), dp(9), dp(9), dp(9));
        } else {
            rowBinding.meta.setVisibility(View.GONE);
            rowBinding.progressWrap.setVisibility(View.VISIBLE);
            // Size counts as unknown only when both byte total and megabytes are non-positive; the
            // spinner style is used only while such a download is active, so a paused or failed
            // one shows a fixed bar at its clamped progress.
            boolean unknownSize = item.totalBytes <= 0 && item.sizeMB <= 0;
            boolean indeterminate = unknownSize && !isPaused && !isFailed;
            if (rowBinding.progress.isIndeterminate() != indeterminate) {
                rowBinding.progress.setIndeterminate(indeterminate);
            }
            // Clamped to 0..100, so a progress of -1 shows as 0.
            rowBinding.progress.setProgress(Math.max(0, Math.min(100, item.progress)));
            rowBinding.progress.setProgressTintList(ContextCompat.getColorStateList(requireContext(),
                    isPaused || isFailed ? R.color.sx_ink_3 : R.color.sx_jade));
            rowBinding.sizeText.setText(getString(R.string.download_progress_size_fmt,
                    BrowserUtils.formatSize(item.downloadedSizeMB()),
                    unknownSize
                            ? getString(R.string.download_size_unknown)
                            : BrowserUtils.formatSize(item.sizeMB)));
            // Status precedence is failed, then paused, then pending, then a plain running label
            // for unknown size, and otherwise a percentage.
            if (isFailed) {
                rowBinding.statusText.setText(R.string.download_status_failed);
            } else if (isPaused) {
                rowBinding.statusText.setText(R.string.download_status_paused);
            } else if (isPending) {
                rowBinding.statusText.setText(R.string.download_status_pending);
            } else if (unknownSize) {
                rowBinding.statusText.setText(R.string.download_status_running);
            } else {
                rowBinding.statusText.setText(getString(R.string.download_status_progress_fmt,
                        Math.max(0, item.progress)));
            }
            // A failed item gets a trash icon because runDownloadAction removes failed records;
            // other unfinished items get an info icon whose tap only shows a notice.
            rowBinding.action.setImageResource(isFailed ? R.drawable.ic_trash : R.drawable.ic_info);
            rowBinding.action.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.sx_jade_on)));
            rowBinding.action.setBackgroundResource(R.drawable.bg_jade_soft_circle);
            rowBinding.action.setPadding(dp(10), dp(10), dp(10), dp(10));
        }
        // Listeners are reattached on every bind so they capture the newest item snapshot instead
        // of the one from creation.
        rowBinding.open.setOnClickListener(v -> onDownloadRowClick(item, v));
        rowBinding.action.setOnClickListener(v -> onDownloadActionClick(item, v));
    }

    public final void updateRunningCard(List<DownloadItem> displayItems) {
        if (runningBinding == null) {
            return;
        }
        // Pending downloads are counted with running ones; the card is hidden when neither running
        // nor paused items exist.
        int running = 0;
        int paused = 0;
        for (DownloadItem item : displayItems) {
            if ("running".equals(item.status)
                    || "pending".equals(item.status)) {
                running++;
            } else if ("paused".equals(item.status)) {
                paused++;
            }
        }
        runningBinding.runText.setText(getString(R.string.download_running_fmt,
                running, paused));
        runningBinding.getRoot().setVisibility(running + paused > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Lays out the "all" tile followed by the seven categories, four per row, giving two rows of
     * four; the selected filter gets a stroked tinted background.
     */
    public final void bindCategoryChips(ItemDownloadOverviewBinding bar, int[] counts, int total,
            int cardColor) {
        bar.grid.removeAllViews();
        List<String> cats = new ArrayList<>();
        cats.add("all");
        cats.addAll(Arrays.asList(CATEGORIES));
        LinearLayout row = null;
        for (int i = 0; i < cats.size(); i++) {
            // Four tiles per row
            if (i % 4 == 0) {
                row = new LinearLayout(requireContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    params.topMargin = (int) (8 * density);
                }
                bar.grid.addView(row, params);
            }
            String category = cats.get(i);
            boolean isAll = "all".equals(category);
            int color = ContextCompat.getColor(requireContext(),
                    isAll ? R.color.sx_jade : FileTypes.categoryColor(category));
            // categoryIndex cannot return -1 here because every non-"all" tile comes from
            // CATEGORIES.
            int count = isAll ? total : counts[categoryIndex(category)];
            ItemDownloadCattileBinding cat = ItemDownloadCattileBinding.inflate(layoutInflater, row,
                    false);
            cat.icon.setImageResource(
                    isAll ? R.drawable.ic_download : FileTypes.categoryIcon(category));
            cat.icon.setImageTintList(ColorStateList.valueOf(color));
            cat.labelText.setText(isAll ? getString(R.string.download_cat_all)
                    : FileTypes.categoryLabel(category));
            cat.countText.setText(getString(R.string.download_cat_count_fmt, count));
            if (categoryFilter.equals(category)) {
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(18 * density);
                background.setColor(MonoView.blendColor(color, cardColor, 0.14f));
                background.setStroke((int) (2 * density), color);
                cat.rootContainer.setBackground(background);
            } else {
                cat.rootContainer.setBackgroundResource(R.drawable.bg_veil_r18);
            }
            cat.rootContainer.setOnClickListener(v -> onCategoryClick(category, v));
            // Zero width with weight 1 gives the four tiles of a row equal widths; only non-first
            // tiles get a start margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (i % 4 != 0) {
                params.setMarginStart((int) (8 * density));
            }
            row.addView(cat.getRoot(), params);
        }
    }

    /**
     * Reads the "select_segment" extra and accepts only 0 to 2; it is overwritten with -1
     * afterwards so later resumes do not jump back to that tab. Requesting downloads also resets
     * the filter to "all".
     */
    public final void consumeSegmentIntent() {
        if (getActivity() == null) {
            return;
        }
        int requested = getActivity().getIntent().getIntExtra("select_segment", -1);
        if (requested >= 0 && requested <= 2) {
            segment = requested;
            if (segment == 2) {
                categoryFilter = "all";
            }
            getActivity().getIntent().putExtra("select_segment", -1);
        }
    }

    private void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Changing the filter only redraws; polling continues because the executor is untouched.
     */
    public final void onCategoryClick(String category, View v) {
        categoryFilter = category;
        rebuildContent();
    }

    /**
     * Each tap handler wraps its real action in showRewardAdThen with a distinct key, and the
     * action itself is passed as the callback.
     */
    public final void onDownloadRowClick(DownloadItem item, View v) {
        showRewardAdThen("collect_download_open", () -> openDownload(item));
    }

    public final void onDownloadActionClick(DownloadItem item, View v) {
        showRewardAdThen("collect_download_action", () -> runDownloadAction(item));
    }

    public final void onFavoriteClick(Bookmark bookmark, View v) {
        showRewardAdThen("collect_favorite_open", () -> openBookmark(bookmark));
    }

    public final void onFavoriteRemoveClick(Bookmark bookmark, View v) {
        showRewardAdThen("collect_favorite_remove", () -> removeBookmark(bookmark));
    }

    public final void onHistoryClick(HistoryEntry entry, View v) {
        showRewardAdThen("collect_history_open", () -> openHistoryEntry(entry));
    }

    public final void onHistoryRemoveClick(HistoryEntry entry, View v) {
        showRewardAdThen("collect_history_remove", () -> removeHistoryEntry(entry));
    }

    /**
     * The history is only cleared from the dialog's confirm callback, which then goes through the
     * same showRewardAdThen path as the other actions.
     */
    public final void confirmClearHistory(View v) {
        ConfirmDialogs.showConfirmDialog(requireContext(),
                getString(R.string.history_clear_title),
                getString(R.string.history_clear_msg),
                getString(R.string.history_clear),
                true, this::onClearHistoryConfirmed);
    }

    public final void onClearHistoryConfirmed() {
        showRewardAdThen("collect_history_clear", this::clearHistory);
    }

    public final void openBookmark(Bookmark bookmark) {
        BrowserActivity.start(requireContext(), bookmark.url, bookmark.title,
                privacyPref.isIncognito());
    }

    public final void openHistoryEntry(HistoryEntry entry) {
        BrowserActivity.start(requireContext(), entry.url, entry.title,
                privacyPref.isIncognito());
    }

    /**
     * The bookmark is removed by URL, then the whole tab is redrawn so the list and the tab count
     * update together.
     */
    public final void removeBookmark(Bookmark bookmark) {
        bookmarkPref.removeBookmark(bookmark.url);
        rebuildContent();
    }

    public final void removeHistoryEntry(HistoryEntry entry) {
        historyPref.removeByUrl(entry.url);
        rebuildContent();
    }

    public final void clearHistory() {
        historyPref.clear();
        rebuildContent();
    }

    public final void openDownload(DownloadItem item) {
        // A finished download opens its file; an unfinished one only shows a toast.
        if (item.isDone()) {
            openDownloadFile(item);
        } else {
            showDownloadNotice(item);
        }
    }

    public final void runDownloadAction(DownloadItem item) {
        // Finished and failed records are deleted from the store and the list is rebuilt; running,
        // paused or pending ones only show a notice.
        if (item.isDone() || "failed".equals(item.status)) {
            downloadPref.removeById(item.id);
            rebuildContent();
        } else {
            showDownloadNotice(item);
        }
    }

    public final void openDownloadFile(DownloadItem item) {
        // Only image, video and audio go to the in-app viewer, by download id; other types get a
        // toast naming the file.
        if (!isMediaCategory(item.category)) {
            showToast(getString(R.string.download_open_system_fmt, item.name));
            return;
        }
        MediaViewerActivity.start(requireContext(), item.id);
    }

    public final void showDownloadNotice(DownloadItem item) {
        // Failed items repeat the failed status text; any other state gets the system-managed
        // message.
        int resId = "failed".equals(item.status)
                ? R.string.download_status_failed
                : R.string.download_system_managed;
        showToast(getString(resId));
    }

    public final boolean isMediaCategory(String category) {
        return "image".equals(category)
                || "video".equals(category)
                || "audio".equals(category);
    }

    public final void showEmptyState(int icon, int title, int desc) {
        ItemCollectEmptyBinding emptyBinding = ItemCollectEmptyBinding.inflate(layoutInflater,
                binding.collectContent, false);
        emptyBinding.icon.setImageResource(icon);
        emptyBinding.titleText.setText(title);
        emptyBinding.descText.setText(desc);
        binding.collectContent.addView(emptyBinding.getRoot());
    }

    /**
     * Same empty view as showEmptyState but with preformatted strings and a top margin, used below
     * the downloads overview when the filter leaves no rows.
     */
    public final void showEmptyStateWithText(int icon, String title, String desc) {
        ItemCollectEmptyBinding emptyBinding = ItemCollectEmptyBinding.inflate(layoutInflater,
                binding.collectContent, false);
        emptyBinding.icon.setImageResource(icon);
        emptyBinding.titleText.setText(title);
        emptyBinding.descText.setText(desc);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyBinding
                .getRoot().getLayoutParams();
        params.topMargin = (int) (16 * density);
        binding.collectContent.addView(emptyBinding.getRoot(), params);
    }

    /**
     * Truncates rather than rounds: at density 2.75, dp(9) gives 24 from 24.75.
     */
    public final int dp(int value) {
        return (int) (value * density);
    }

    /**
     * Resolves the theme's borderless ripple attribute to a drawable resource id for the trash
     * button background.
     */
    public final int getSelectableBackgroundRes() {
        TypedValue outValue = new TypedValue();
        requireContext().getTheme().resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        return outValue.resourceId;
    }

    /**
     * Linear search over the seven names; null and unknown values fall through to -1.
     */
    public final int categoryIndex(String category) {
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (CATEGORIES[i].equals(category)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The intent is consumed before the redraw so the requested tab is drawn, and polling
        // starts only after the views exist.
        consumeSegmentIntent();
        rebuildContent();
        startRefresh();
        // The ad container is passed to showNativeAd with the "tab_collect" key on every resume.
        OutNativeProcessor.showNativeAd(requireActivity(),
                binding.adContainer, "tab_collect");
    }

    @Override
    public void onPause() {
        // Polling stops before the fragment leaves the resumed state.
        stopRefresh();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stopping the poll first keeps queued ticks and posted results from reaching views that
        // are being destroyed, and the cached bindings are dropped along with those views.
        stopRefresh();
        rowBindings.clear();
        items.clear();
        overviewBinding = null;
        runningBinding = null;
        layoutInflater = null;
        super.onDestroyView();
    }
}
