/*
 * Shows a ranked list of hot searches and reports a tapped entry to a listener. setItems replaces
 * the adapter's own list and redraws every row. onBindViewHolder paints each row from one item,
 * colouring the rank badge by rank, and wires a click that goes through dispatchClick to the
 * listener.
 */
package com.zennorex.sixiangwuhenbrower.ui.home;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.model.HotSearchItem;
import com.zennorex.sixiangwuhenbrower.databinding.ItemHotBaiduBinding;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.HotViewHolder> {

    /**
     * Receives the item that was captured when the tapped row was last bound.
     */
    public interface HotSearchClickListener {
        void onHotItemClick(HotSearchItem item);
    }

    public final HotSearchClickListener listener;
    /**
     * The adapter owns this list, and setItems copies into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    public final List<HotSearchItem> items = new ArrayList<>();

    public HotSearchAdapter(HotSearchClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<HotSearchItem> list) {
        // A null list empties the adapter instead of failing, and the whole data set is redrawn
        // with no per-row change events.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHotBaiduBinding binding =
                ItemHotBaiduBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HotViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position) {
        HotSearchItem item = items.get(position);
        ItemHotBaiduBinding b = holder.binding;

        b.rankBadge.setText(String.valueOf(item.rank));

        int bg;
        int fg;
        // Ranks 1, 2 and 3 each get their own filled colour with white text. Every other rank,
        // including 0 or a negative one, falls to the veil background with ink_3 text.
        if (item.rank == 1) {
            bg = ContextCompat.getColor(b.getRoot().getContext(), R.color.sx_ember);
            fg = android.graphics.Color.WHITE;
        } else if (item.rank == 2) {
            bg = ContextCompat.getColor(b.getRoot().getContext(), R.color.sx_rank_2);
            fg = android.graphics.Color.WHITE;
        } else if (item.rank == 3) {
            bg = ContextCompat.getColor(b.getRoot().getContext(), R.color.sx_amber);
            fg = android.graphics.Color.WHITE;
        } else {
            bg = ContextCompat.getColor(b.getRoot().getContext(), R.color.sx_veil);
            fg = ContextCompat.getColor(b.getRoot().getContext(), R.color.sx_ink_3);
        }

        // Per-instance bg tint via programmatic GradientDrawable.
        GradientDrawable badgeBg = new GradientDrawable();
        // A new drawable is built on every bind, so each badge keeps its own colour. An 8dp corner
        // radius becomes 16px at a density of 2.
        badgeBg.setShape(GradientDrawable.RECTANGLE);
        badgeBg.setCornerRadius(dp(b.getRoot(), 8));
        badgeBg.setColor(bg);
        b.rankBadge.setBackground(badgeBg);
        b.rankBadge.setTextColor(fg);

        b.hotTitle.setText(item.title);

        b.hotHeat.setText(item.hotScore);

        // Both branches set the visibility because a recycled row may still show the tag from an
        // earlier hot item.
        if (item.isHot) {
            b.hotTag.setVisibility(View.VISIBLE);
        } else {
            b.hotTag.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so the lambda holds this position's item rather
        // than the one the view showed before.
        b.getRoot().setOnClickListener(v -> dispatchClick(item, v));
    }

    /**
     * Multiplies a dp value by the view's screen density to get pixels, so 8dp at density 2.75
     * gives 22.0.
     */
    public static float dp(View v, float value) {
        return value * v.getResources().getDisplayMetrics().density;
    }

    private void dispatchClick(HotSearchItem item, View v) {
        // With no listener, taps are ignored. The view argument is not used.
        if (listener != null) {
            listener.onHotItemClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {
        public final ItemHotBaiduBinding binding;

        public HotViewHolder(ItemHotBaiduBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
