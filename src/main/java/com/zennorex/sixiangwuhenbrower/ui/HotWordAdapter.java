/*
 * Shows hot search items as numbered rows in a RecyclerView. setItems replaces the whole list and
 * redraws every row. onBindViewHolder fills each row's rank, rank colour and title from its
 * position, and a tap passes that row's item to the listener given at construction.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.model.HotSearchItem;
import com.zennorex.sixiangwuhenbrower.databinding.ItemHotWordBinding;

import java.util.ArrayList;
import java.util.List;

public class HotWordAdapter extends RecyclerView.Adapter<HotWordAdapter.HotWordViewHolder> {

    public interface ItemClickListener {
        void onItemClick(HotSearchItem item);
    }

    /**
     * Backing list owned by the adapter; setItems copies the passed entries into it, so later
     * changes to the caller's list object do not change what is shown.
     */
    public final List<HotSearchItem> items = new ArrayList<>();
    public final ItemClickListener listener;

    public HotWordAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing comes first, so a null argument leaves the list empty rather than keeping old rows;
     * notifyDataSetChanged rebinds every row because no per-item difference is computed.
     */
    public void setItems(List<HotSearchItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHotWordBinding binding = ItemHotWordBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new HotWordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HotWordViewHolder holder, int position) {
        HotSearchItem item = items.get(position);
        ItemHotWordBinding binding = holder.binding;
        // Ranks are 1-based: position 0 shows "1", and positions 0 to 2 also get the highlight
        // colour below.
        binding.hotWordRank.setText(String.valueOf(position + 1));
        // The top three ranks use the ember colour; the rest stay quiet ink.
        binding.hotWordRank.setTextColor(ContextCompat.getColor(
                binding.getRoot().getContext(),
                position < 3 ? R.color.sx_ember : R.color.sx_ink_3));
        binding.hotWordTitle.setText(item.title);

        // The click handler is set again on every bind, so a recycled row always reports the item
        // it shows now; with a null listener, taps do nothing.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HotWordViewHolder extends RecyclerView.ViewHolder {
        public final ItemHotWordBinding binding;

        public HotWordViewHolder(@NonNull ItemHotWordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
