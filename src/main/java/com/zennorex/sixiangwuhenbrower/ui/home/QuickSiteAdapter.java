/*
 * Fills a quick-access grid from the shared QuickSite array, with one cell per entry, and forwards
 * a tapped site to a listener. Each bind sets the cell's MonoView glyph and colour, a text size
 * scaled by the density given at construction, and the site name.
 */
package com.zennorex.sixiangwuhenbrower.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.session.BrowserUtils;
import com.zennorex.sixiangwuhenbrower.data.model.QuickSite;
import com.zennorex.sixiangwuhenbrower.databinding.ItemQuickSiteBinding;
import com.zennorex.sixiangwuhenbrower.widget.MonoView;

/**
 * Quick-access grid. Items are mono-glyph + name pairs from the fixed list
 * in {@link BrowserUtils#quickSites}.
 */
public class QuickSiteAdapter extends RecyclerView.Adapter<QuickSiteAdapter.QuickSiteViewHolder> {

    public interface QuickSiteClickListener {
        void onQuickSiteClick(QuickSite site);
    }

    public final QuickSiteClickListener listener;
    /**
     * This field refers to the shared array rather than a copy, so the grid shows whatever that
     * array holds. Its length is the item count.
     */
    public final QuickSite[] sites = BrowserUtils.quickSites;
    /**
     * Screen density, which turns the glyph's dp size into pixels for every cell.
     */
    public final float density;

    /**
     * density is expected in pixels per dp. The adapter never reads it from its views, so the
     * caller must supply the display's value.
     */
    public QuickSiteAdapter(QuickSiteClickListener listener, float density) {
        this.listener = listener;
        this.density = density;
    }

    @NonNull
    @Override
    public QuickSiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQuickSiteBinding binding =
                ItemQuickSiteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QuickSiteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickSiteViewHolder holder, int position) {
        QuickSite site = sites[position];
        MonoView mono = holder.binding.siteMono;
        mono.setGlyph(site.glyph);
        mono.setMonoColor(site.color);
        // The base size of 19dp is converted before it is passed to setTextSizePx. A density of
        // 1.5 gives 28.5.
        mono.setTextSizePx(19f * density);
        holder.binding.siteName.setText(site.name);
        // The click lambda holds the site bound to this cell and is replaced each time the cell is
        // rebound.
        holder.itemView.setOnClickListener(v -> onSiteClick(site, v));
    }

    /**
     * The view argument is unused. With no listener, the tap does nothing.
     */
    public final void onSiteClick(QuickSite site, View v) {
        if (listener != null) {
            listener.onQuickSiteClick(site);
        }
    }

    @Override
    public int getItemCount() {
        return sites.length;
    }

    public static class QuickSiteViewHolder extends RecyclerView.ViewHolder {
        public final ItemQuickSiteBinding binding;

        public QuickSiteViewHolder(ItemQuickSiteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
