/*
 * Renders each tab as a card in a RecyclerView, styled by whether it is the highlighted tab, a
 * home pane, incognito, or an ordinary page. setTabs copies the caller's list and the highlighted
 * id into the adapter, and onBindViewHolder reads both for each position. Taps on a card or its
 * close button are forwarded to the TabActionListener with the bound Tab, so the owner handles all
 * opening and closing.
 */
package com.zennorex.sixiangwuhenbrower.ui.tabs;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.model.Tab;
import com.zennorex.sixiangwuhenbrower.databinding.ItemTabCardBinding;
import com.zennorex.sixiangwuhenbrower.widget.MonoView;

import java.util.ArrayList;
import java.util.List;

import app.session.BrowserUtils;

public class TabCardAdapter extends RecyclerView.Adapter<TabCardAdapter.TabCardViewHolder> {

    /**
     * Adapter-owned copy of the tabs. setTabs replaces its contents rather than keeping the
     * caller's list, so later changes to that list appear only after another setTabs call.
     */
    public final List<Tab> tabs = new ArrayList<>();
    public final TabActionListener listener;
    /**
     * Display density used to turn dp values into pixels; at 3.0, the 10f text size becomes 30px
     * and the 12f corner radius becomes 36px.
     */
    public final float density;
    /**
     * Id of the card drawn as active. It may be null, in which case no tab matches and no active
     * badge is shown.
     */
    public String highlightedTabId;

    public TabCardAdapter(TabActionListener listener, float density) {
        this.listener = listener;
        this.density = density;
    }

    /**
     * A null list leaves the adapter empty. Every row is rebound through notifyDataSetChanged,
     * since the list and the highlight can change together.
     */
    public void setTabs(List<Tab> values, String id) {
        tabs.clear();
        if (values != null) {
            tabs.addAll(values);
        }
        highlightedTabId = id;
        notifyDataSetChanged();
    }

    @Override
    public TabCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTabCardBinding binding = ItemTabCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new TabCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TabCardViewHolder holder, int position) {
        Tab tab = tabs.get(position);
        ItemTabCardBinding binding = holder.binding;
        // The comparison starts from tab.id, so a null highlightedTabId simply gives false; tab.id
        // itself must be non-null.
        boolean active = tab.id.equals(highlightedTabId);
        boolean home = tab.isHome();
        boolean incognito = tab.incognito;
        int cardColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.sx_card);

        binding.card.setBackgroundResource(active ? R.drawable.bg_tab_card_active : R.drawable.bg_tab_card);
        binding.activeBadge.setVisibility(active ? View.VISIBLE : View.GONE);

        // 卡头：底色 + 图标 + 标题 + 关闭钮
        binding.cardHeader.setBackgroundResource(incognito ? R.drawable.bg_tab_head_incognito : 0);
        binding.cardTitle.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                incognito ? R.color.white : R.color.sx_ink));
        binding.cardClose.setImageTintList(ContextCompat.getColorStateList(
                binding.getRoot().getContext(), incognito ? R.color.sx_white_55 : R.color.sx_ink_3));
        // Holders are recycled, so all three icon views are hidden first; otherwise an icon left
        // from a previous tab could stay visible. Exactly one is then shown, and incognito takes
        // priority over home.
        binding.cardMono.setVisibility(View.GONE);
        binding.cardIconHome.setVisibility(View.GONE);
        binding.cardIconTrace.setVisibility(View.GONE);
        if (incognito) {
            binding.cardIconTrace.setVisibility(View.VISIBLE);
        } else if (home) {
            binding.cardIconHome.setVisibility(View.VISIBLE);
        } else {
            BrowserUtils.SiteBadge badge = BrowserUtils.resolveBadge(tab.url);
            binding.cardMono.setVisibility(View.VISIBLE);
            binding.cardMono.setGlyph(badge.glyph);
            binding.cardMono.setMonoColor(badge.color);
            binding.cardMono.setTextSizePx(10f * density);
        }
        // Home tabs always use the fixed pane label. Other tabs fall back to the URL's host when
        // the title is null or empty, and the same text is reused as the web thumbnail title.
        String cardTitle = home
                ? binding.getRoot().getContext().getString(R.string.tab_home_pane)
                : (TextUtils.isEmpty(tab.title) ? BrowserUtils.extractHost(tab.url) : tab.title);
        binding.cardTitle.setText(cardTitle);

        // 身体展示内容
        binding.homeThumb.setVisibility(home ? View.VISIBLE : View.GONE);
        binding.webThumb.setVisibility(home ? View.GONE : View.VISIBLE);
        if (home) {
            binding.homeThumb.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(),
                    incognito ? R.color.sx_incognito_thumb : R.color.sx_hero_bg));
            int cellBg = incognito ? R.drawable.bg_tab_cell_dark : R.drawable.bg_tab_cell;
            // The eight cells gathered once in the holder are restyled together, using the dark
            // cell background for incognito home panes.
            for (View cell : holder.cellViews) {
                cell.setBackgroundResource(cellBg);
            }
        } else {
            BrowserUtils.SiteBadge badge = BrowserUtils.resolveBadge(tab.url);
            binding.webHost.setText(BrowserUtils.extractHost(tab.url));
            binding.webTitle.setText(cardTitle);
            // A fresh drawable per bind gives each card its own colour, made by blending the badge
            // colour with the card colour using 0.14 as the blend fraction.
            GradientDrawable block = new GradientDrawable();
            block.setCornerRadius(12f * density);
            block.setColor(MonoView.blendColor(badge.color, cardColor, 0.14f));
            binding.webBlock.setBackground(block);
        }

        // Listeners are reattached on every bind so they capture this position's Tab rather than
        // the tab a recycled holder showed before.
        binding.card.setOnClickListener(v -> listener.onOpen(tab));
        binding.cardClose.setOnClickListener(v -> listener.onClose(tab));
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public interface TabActionListener {
        void onOpen(Tab tab);

        void onClose(Tab tab);
    }

    /**
     * Collects the eight cell views into an array once, at creation, so binding can loop over them
     * without looking each one up.
     */
    public class TabCardViewHolder extends RecyclerView.ViewHolder {
        public final ItemTabCardBinding binding;
        public final View[] cellViews;

        public TabCardViewHolder(ItemTabCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.cellViews = new View[]{
                    binding.tabCell0, binding.tabCell1, binding.tabCell2, binding.tabCell3,
                    binding.tabCell4, binding.tabCell5, binding.tabCell6, binding.tabCell7
            };
        }
    }
}
