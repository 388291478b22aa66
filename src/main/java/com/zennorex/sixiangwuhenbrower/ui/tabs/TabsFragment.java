/*
 * Shows the tab switcher: a two-column grid of tab cards filtered by all, normal or incognito
 * mode, with counts, an empty state and buttons to open or close tabs. TabManager holds the tab
 * state. refresh re-reads the counts and the filtered list from it and pushes them into
 * TabCardAdapter, and it runs after setup, on every resume, on each filter change and after
 * closing. Card and button actions go through showRewardAdThen with a placement key, and their
 * real work is passed as the callback.
 */
package com.zennorex.sixiangwuhenbrower.ui.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseFragment;
import com.zennorex.sixiangwuhenbrower.data.model.Tab;
import com.zennorex.sixiangwuhenbrower.databinding.FragmentTabsBinding;
import com.zennorex.sixiangwuhenbrower.ui.BrowserActivity;

import java.util.List;

import app.session.TabManager;

import app.ui.EdgeToEdge;
import app.ui.ConfirmDialogs;

public class TabsFragment extends BaseFragment<FragmentTabsBinding> {

    public TabManager tabManager;
    public TabCardAdapter adapter;
    public float density;
    /**
     * Current mode string. The same value chooses the segment styling, is passed to
     * TabManager.listTabs and closeTabsOfMode, and picks the dialog and empty-state texts.
     */
    public String filter = "all";

    @Override
    public FragmentTabsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTabsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        density = getResources().getDisplayMetrics().density;
        // Density is read before the adapter is built because the adapter keeps the value it is
        // given.
        tabManager = TabManager.getInstance(requireContext());

        EdgeToEdge.applyStatusBarsTopPadding(binding.tabsHeader);

        binding.tabsGrid.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(
                requireContext(), 2));
        adapter = new TabCardAdapter(new TabCardAdapter.TabActionListener() {
            @Override
            public void onOpen(Tab tab) {
                showRewardAdThen("tabs_open", () -> openTabInBrowser(tab));
            }

            @Override
            public void onClose(Tab tab) {
                showRewardAdThen("tabs_close", () -> removeTab(tab));
            }

            // The adapter holds its own copy of the tabs, so refresh is needed to drop the closed
            // card.
            private void removeTab(Tab tab) {
                tabManager.closeTab(tab.id);
                refresh();
            }

            private void openTabInBrowser(Tab tab) {
                BrowserActivity.startWithTab(requireContext(), tab.id);
            }
        }, density);
        binding.tabsGrid.setAdapter(adapter);

        binding.segmentAll.setOnClickListener(v -> setFilter("all"));
        binding.segmentNormal.setOnClickListener(v -> setFilter("normal"));
        binding.segmentIncognito.setOnClickListener(v -> setFilter("incognito"));

        binding.closeAllButton.setOnClickListener(v -> showRewardAdThen("tabs_close_all", this::confirmCloseAll));
        binding.newTabButton.setOnClickListener(v -> showRewardAdThen("tabs_new", this::openNewTab));
        binding.incognitoTabButton.setOnClickListener(v -> showRewardAdThen("tabs_new_incognito", this::openNewIncognitoTab));

        refresh();
    }

    @Override
    public void onResume() {
        // Re-reading on resume keeps the grid and counts current after tabs changed while the
        // fragment was not resumed.
        super.onResume();
        refresh();
        OutNativeProcessor.showNativeAd(requireActivity(), binding.adContainer, "tab_panes");
    }

    public final void setFilter(String mode) {
        filter = mode;
        refresh();
    }

    private void refresh() {
        // Does nothing while either the binding or TabManager is missing.
        if (binding == null || tabManager == null) {
            return;
        }
        int total = tabManager.getTabCount();
        int incognito = tabManager.countIncognitoTabs();
        binding.tabsSub.setText(incognito > 0
                ? getString(R.string.tab_sub_incognito_fmt, total, incognito)
                : getString(R.string.tab_sub_fmt, total));
        binding.segmentAll.setText(getString(R.string.tab_seg_all_fmt, total));
        // The normal count is derived rather than queried. With 5 tabs, 2 of them incognito, the
        // subtitle uses the incognito format and the segments read 5, 3 and 2.
        binding.segmentNormal.setText(getString(R.string.tab_seg_normal_fmt, total - incognito));
        binding.segmentIncognito.setText(getString(R.string.tab_seg_incognito_fmt, incognito));

        styleSegment(binding.segmentAll, "all".equals(filter), false);
        styleSegment(binding.segmentNormal, "normal".equals(filter), false);
        styleSegment(binding.segmentIncognito, "incognito".equals(filter), true);

        List<Tab> tabs = tabManager.listTabs(filter);
        // The highlighted card follows TabManager's active tab id, whatever the filter.
        adapter.setTabs(tabs, tabManager.getActiveTabId());

        boolean empty = tabs.isEmpty();
        binding.tabsEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.tabsGrid.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Only the incognito filter has its own empty title; all and normal share the general one.
        if (empty) {
            binding.tabsEmptyTitle.setText("incognito".equals(filter)
                    ? R.string.tab_empty_incognito : R.string.tab_empty_all);
        }
        // With nothing listed, close-all is dimmed to 35% alpha and disabled so it cannot be
        // tapped.
        binding.closeAllButton.setAlpha(empty ? 0.35f : 1f);
        binding.closeAllButton.setEnabled(!empty);
    }

    /**
     * Active segments get the pill background and an elevation of 2dp in pixels. Inactive ones
     * have their background cleared through resource 0 and lose their elevation.
     */
    public final void styleSegment(android.widget.TextView view, boolean active, boolean incognito) {
        int fg = ContextCompat.getColor(requireContext(),
                active ? R.color.sx_ink : R.color.sx_ink_2);
        view.setBackgroundResource(active ? R.drawable.bg_card_pill : 0);
        view.setElevation(active ? 2f * density : 0f);
        view.setTextColor(fg);
        if (incognito) {
            // 起始图标跟随文本色。
            android.graphics.drawable.Drawable icon = view.getCompoundDrawablesRelative()[0];
            if (icon != null) {
                // mutate gives this view its own drawable state, so the tint does not spread to
                // other views sharing the same icon drawable.
                icon.mutate().setTint(fg);
            }
        }
    }

    public final void confirmCloseAll() {
        int titleRes;
        int messageRes;
        // The default branch covers "all" and any unexpected value, pairing the all-tabs title
        // with the normal-tab message.
        switch (filter) {
            case "incognito":
                titleRes = R.string.tab_close_title_incognito;
                messageRes = R.string.tab_close_msg_incognito;
                break;
            case "normal":
                titleRes = R.string.tab_close_title_normal;
                messageRes = R.string.tab_close_msg_normal;
                break;
            default:
                titleRes = R.string.tab_close_title_all;
                messageRes = R.string.tab_close_msg_normal;
                break;
        }
        ConfirmDialogs.showConfirmDialog(requireContext(),
                getString(titleRes),
                getString(messageRes),
                getString(R.string.tab_close_confirm),
                true,
                this::closeAllTabs);
    }

    /**
     * Closes only the tabs of the current filter mode, then refreshes because the adapter's copy
     * is now stale.
     */
    public final void closeAllTabs() {
        tabManager.closeTabsOfMode(filter);
        refresh();
    }

    public final void openNewTab() {
        // BrowserActivity opens the newly created tab by the returned id. The incognito variant
        // below differs only in the first argument.
        String id = tabManager.createTab(false, "", "");
        BrowserActivity.startWithTab(requireContext(), id);
    }

    public final void openNewIncognitoTab() {
        String id = tabManager.createTab(true, "", "");
        BrowserActivity.startWithTab(requireContext(), id);
    }
}
