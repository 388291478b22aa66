/*
 * Shows a bottom sheet with a page header and a five-column grid of fifteen tools, and turns taps
 * into calls on a ToolActions callback that the host supplies. The host must call setActions
 * before the view is created, or onViewCreated closes the sheet at once. Each grid cell takes its
 * key from TOOLS and asks isActive, isDisabled, iconRes and labelRes how to look. A tap goes
 * through onItemClick: navigation tools run performAction directly, and the rest are passed
 * through BaseActivity.runAfterRewardAd first. Toggle tools flip a BrowserSettings flag and report
 * it with recordToggle, and three of the four then call refreshToggles to redraw the header and
 * grid.
 */
package com.zennorex.sixiangwuhenbrower.ui.browser;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.BrowserUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.databinding.FragmentToolMenuBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemToolBinding;

/**
 * 底部弹出"工具面板"：
 * 顶部浏览器头角（土图标 + 域名 + 标题，复制按钮）+ 5 列工具网格。
 * 点击触发后回调，由宿主实现具体动作。
 */
public class ToolMenuFragment extends BottomSheetDialogFragment {

    /** 宿主需要实现的动作回调。 */
    public interface ToolActions {
        /**
         * hasPage picks the header mode and decides whether bm, find, reload and share are
         * disabled. It is read again on each bindHeader and on each cell bind.
         */
        boolean hasPage();
        String getUrl();
        String getPageTitle();
        boolean isBookmarked();
        void addBookmark();
        void share();
        void copyUrl();
        void reload();
        void openFind();
        void takeScreenshot();
        void recordToggle(String key);
        void openPage(int type);   // 0 收藏 / 1 历史 / 2 下载
        void openSettings();
        void changeFont();
        void startScan();
    }

    // tool key -> 名称
    public static final String[][] TOOLS = {
            {"bm", "bookmark"}, {"fav", "collection"}, {"his", "history"},
            {"dl", "download"}, {"share", "share"},   {"inco", "incognito"},
            {"night", "night"}, {"pc", "pc"}, {"ad", "adblock"},
            {"shot", "screenshot"}, {"find", "find"}, {"scan", "scan"},
            {"reload", "reload"}, {"font", "font"}, {"set", "settings"}
    };

    /**
     * Non-null only between onCreateView and onDestroyView, which is why refreshToggles checks it
     * before touching views.
     */
    public FragmentToolMenuBinding binding;
    public ToolActions actions;
    public BrowserSettings prefs;
    /**
     * Display scale set in onViewCreated, used to turn the 17 dp badge text into pixels, for
     * example 17 × 3.0 = 51 px on a density-3 screen.
     */
    public float density;

    /**
     * Must run before onViewCreated, which dismisses the sheet while actions is null. The field is
     * not kept in saved state, so a fragment recreated by the framework starts with null actions
     * and closes itself.
     */
    public void setActions(ToolActions actions) {
        this.actions = actions;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned root view
        // itself.
        binding = FragmentToolMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view tree, so any later call that touches binding has to test it
        // for null first.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the container's default fill so that only the layout's own background is visible.
        if (getDialog() instanceof BottomSheetDialog) {
            FrameLayout bottomSheet = ((BottomSheetDialog) getDialog())
                    .findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no host callback none of the tools can act, so the sheet closes.
        // dismissAllowingStateLoss avoids the exception that dismiss throws once state has been
        // saved.
        if (actions == null) {
            dismissAllowingStateLoss();
            return;
        }
        // prefs must be set before the adapter binds any cell, because isActive and performAction
        // read it.
        prefs = BrowserSettings.getInstance(requireContext());
        density = getResources().getDisplayMetrics().density;

        binding.collapseButton.setOnClickListener(this::onCancelClick);

        // Five columns with fifteen TOOLS entries fill exactly three rows.
        binding.toolGrid.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        binding.toolGrid.setAdapter(new ToolAdapter());
        bindHeader();
    }

    /** 头角：土图标 + host + 标题 + 复制；无页面时显示主页模式 */
    public final void bindHeader() {
        // Exactly one header is visible: the site header when a page exists, otherwise the home
        // header.
        boolean page = actions.hasPage();
        binding.pageHeader.setVisibility(page ? View.VISIBLE : View.GONE);
        binding.homeHeader.setVisibility(page ? View.GONE : View.VISIBLE);
        if (page) {
            // A null URL becomes the empty string, so resolveBadge and extractHost always receive
            // a non-null argument.
            String url = actions.getUrl() == null ? "" : actions.getUrl();
            BrowserUtils.SiteBadge badge = BrowserUtils.resolveBadge(url);
            binding.toolMono.setGlyph(badge.glyph);
            binding.toolMono.setMonoColor(badge.color);
            binding.toolMono.setTextSizePx(17f * density);
            binding.toolTitle.setText(actions.getPageTitle());
            binding.toolHostText.setText(BrowserUtils.extractHost(url));
            // The copy listener is set only in page mode, since without a page there is no URL to
            // copy.
            binding.copyLinkButton.setOnClickListener(this::onCopyClick);
        } else {
            // The home subtitle follows the incognito flag, so toggling inco and then calling
            // refreshToggles updates this text.
            binding.homeSubtitle.setText(prefs.isIncognito()
                    ? R.string.tool_home_sub_incognito : R.string.tool_home_sub_normal);
        }
    }

    public final void onCopyClick(View v) {
        // The copy does not run here. It is handed to runAfterRewardAd under the tag tool_copy,
        // with copyUrl as the callback.
        BaseActivity.runAfterRewardAd(this, "tool_copy", this::copyUrl);
    }

    public final void copyUrl() {
        actions.copyUrl();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public final void onItemClick(String key) {
        // Repeats the adapter's disabled check, so a direct call still cannot trigger a page tool
        // when there is no page.
        if (isDisabled(key)) return;
        // 跳转（换页面）的项直接执行，不经激励广告
        if ("fav".equals(key) || "his".equals(key) || "dl".equals(key) || "set".equals(key)) {
            performAction(key);
            return;
        }
        // Every other key gets a tag built from the key (shot gives tool_shot), and dispatchAction
        // runs inside the callback.
        BaseActivity.runAfterRewardAd(this, "tool_" + key, () -> dispatchAction(key));
    }

    /** 激励广告通过后执行工具动作 */
    public final void dispatchAction(String key) {
        performAction(key);
    }

    /** 按当前状态重绘头角与工具网格 */
    public void refreshToggles() {
        // Returns early after onDestroyView or when there is no host, so the host can call it
        // whenever its page or bookmark state changes.
        if (binding == null || actions == null) return;
        bindHeader();
        // Rebinds all fifteen cells, which reads isActive, isDisabled and labelRes again for each
        // key.
        if (binding.toolGrid.getAdapter() != null) binding.toolGrid.getAdapter().notifyDataSetChanged();
    }

    public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> {
        @NonNull
        @Override
        public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ToolViewHolder(ItemToolBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
            // The position indexes TOOLS, so that array's order is the grid order. Only the key
            // column is read, and labels come from labelRes.
            String key = TOOLS[position][0];
            ItemToolBinding b = holder.binding;
            boolean active = isActive(key);
            boolean disabled = isDisabled(key);

            b.toolIcon.setImageResource(iconRes(key));
            b.toolLabel.setText(labelRes(key));
            b.toolIconWrap.setBackgroundResource(active ? R.drawable.bg_jade_r18 : R.drawable.bg_veil_r18);
            b.toolIcon.setImageTintList(ContextCompat.getColorStateList(requireContext(),
                    active ? R.color.white : R.color.sx_ink));
            b.toolLabel.setTextColor(ContextCompat.getColor(requireContext(),
                    active ? R.color.sx_jade : R.color.sx_ink_2));
            b.toolLabel.setTypeface(b.toolLabel.getTypeface(), active ? Typeface.BOLD : Typeface.NORMAL);

            // Disabled cells are dimmed to 35% opacity and their listener ignores taps. The flag
            // is captured at bind time, so a change in page state shows only after the next
            // rebind.
            b.getRoot().setAlpha(disabled ? 0.35f : 1f);
            b.getRoot().setEnabled(!disabled);
            b.getRoot().setOnClickListener(v -> {
                if (!disabled) onItemClick(key);
            });
        }

        @Override
        public int getItemCount() {
            return TOOLS.length;
        }

        public class ToolViewHolder extends RecyclerView.ViewHolder {
            public final ItemToolBinding binding;

            public ToolViewHolder(@NonNull ItemToolBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Only bm, find, reload and share depend on a page. Every other key, unknown ones included,
     * stays enabled.
     */
    public final boolean isDisabled(String key) {
        switch (key) {
            case "bm":
                return !actions.hasPage();
            case "find":
                return !actions.hasPage();
            case "reload":
                return !actions.hasPage();
            case "share":
                return !actions.hasPage();
            default:
                return false;
        }
    }

    /**
     * bm reflects the host's bookmark state, while ad, night, inco and pc read BrowserSettings.
     * All other keys are never highlighted.
     */
    public final boolean isActive(String key) {
        switch (key) {
            case "bm":
                return actions.isBookmarked();
            case "ad":
                return prefs.isAdBlock();
            case "night":
                return prefs.isNight();
            case "inco":
                return prefs.isIncognito();
            case "pc":
                return prefs.isPcMode();
            default:
                return false;
        }
    }

    /**
     * Unknown keys fall back to ic_tools.
     */
    public final int iconRes(String key) {
        switch (key) {
            case "bm":
                return R.drawable.ic_bookmark;
            case "fav":
                return R.drawable.ic_gem;
            case "his":
                return R.drawable.ic_history;
            case "dl":
                return R.drawable.ic_download;
            case "share":
                return R.drawable.ic_share;
            case "inco":
                return R.drawable.ic_trace;
            case "night":
                return R.drawable.ic_moon;
            case "pc":
                return R.drawable.ic_desktop;
            case "ad":
                return R.drawable.ic_filter;
            case "shot":
                return R.drawable.ic_capture;
            case "find":
                return R.drawable.ic_find;
            case "scan":
                return R.drawable.ic_scan;
            case "reload":
                return R.drawable.ic_refresh;
            case "font":
                return R.drawable.ic_font;
            case "set":
                return R.drawable.ic_tune;
            default:
                return R.drawable.ic_tools;
        }
    }

    public final int labelRes(String key) {
        switch (key) {
            case "bm":
                // The bookmark label depends on isBookmarked, so it is worked out again on every
                // bind.
                return actions.isBookmarked() ? R.string.tool_bookmark_done : R.string.tool_bookmark_add;
            case "fav":
                return R.string.tool_collection;
            case "his":
                return R.string.tool_history;
            case "dl":
                return R.string.tool_download;
            case "share":
                return R.string.tool_share;
            case "inco":
                return R.string.tool_incognito;
            case "night":
                return R.string.tool_night;
            case "pc":
                return R.string.tool_pc;
            case "ad":
                return R.string.tool_adblock;
            case "shot":
                return R.string.tool_screenshot;
            case "find":
                return R.string.tool_find;
            case "scan":
                return R.string.tool_scan;
            case "reload":
                return R.string.tool_reload;
            case "font":
                return R.string.tool_font;
            case "set":
                return R.string.tool_settings;
            default:
                return R.string.tool_share;
        }
    }

    /**
     * reload, find, scan, font, shot and the four page openers dismiss the sheet after acting. bm,
     * share and the toggles leave it open.
     */
    public final void performAction(String key) {
        switch (key) {
            case "bm":
                actions.addBookmark();
                break;
            case "share":
                actions.share();
                break;
            case "reload":
                actions.reload();
                dismiss();
                break;
            case "find":
                actions.openFind();
                dismiss();
                break;
            case "scan":
                actions.startScan();
                dismiss();
                break;
            case "font":
                actions.changeFont();
                dismiss();
                break;
            case "fav":
                actions.openPage(0);
                dismiss();
                break;
            case "his":
                actions.openPage(1);
                dismiss();
                break;
            case "dl":
                actions.openPage(2);
                dismiss();
                break;
            case "set":
                actions.openSettings();
                dismiss();
                break;
            case "shot":
                actions.takeScreenshot();
                dismiss();
                break;
            case "night":
                // Each toggle writes the flipped flag first and then reports it under its own
                // name, which can differ from the tool key (ad is reported as adblock).
                prefs.setNight(!prefs.isNight());
                actions.recordToggle("night");
                break;
            case "ad":
                prefs.setAdBlock(!prefs.isAdBlock());
                actions.recordToggle("adblock");
                // Redraws the grid so the ad cell's highlight matches the new flag.
                refreshToggles();
                break;
            case "inco":
                prefs.setIncognito(!prefs.isIncognito());
                actions.recordToggle("incognito");
                // Redraws both the inco cell's highlight and the home subtitle, which depends on
                // incognito.
                refreshToggles();
                break;
            case "pc":
                prefs.setPcMode(!prefs.isPcMode());
                actions.recordToggle("pc");
                refreshToggles();
                break;
            default:
                break;
        }
    }
}
