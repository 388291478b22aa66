/*
 * Shows a grid of picked image URIs followed by one trailing add tile that stays present only
 * while fewer than maxCount images are held. Positions below the list size bind image tiles (view
 * type 0), and the one position after them binds the add tile (view type 1). Taps are only
 * reported to the two listeners: the adapter never edits its own list, so after a removal the
 * owner must pass the new list back through setItems. GridSpacingDecoration and itemHeight keep
 * every tile, including the add tile, the same size in the grid.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.databinding.ItemComplaintAddBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemComplaintShotBinding;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnRemoveListener {
        void onItemRemove(int position);
    }

    public static class ShotViewHolder extends RecyclerView.ViewHolder {
        public final ItemComplaintShotBinding binding;

        public ShotViewHolder(ItemComplaintShotBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public final ItemComplaintAddBinding binding;

        public AddViewHolder(ItemComplaintAddBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Splits the gap between columns so that every column loses the same width. For example, with
     * spanCount 3 and spacing 30, column 0 gets left 0 and right 20, column 1 gets 10 and 10, and
     * column 2 gets 20 and 0, so each column gives up 20.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spanCount;
        public final int spacing;

        public GridSpacingDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets are cleared first so that a view with no adapter position, such as one being
            // removed, gets no spacing at all.
            outRect.setEmpty();
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int column = position % spanCount;
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so the grid starts flush with the top of
            // the list.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

    /**
     * The adapter keeps its own list: setItems copies the given URIs into it rather than keeping
     * the caller's list.
     */
    public final List<Uri> items = new ArrayList<>();
    public final int maxCount;
    public final OnAddClickListener addListener;
    public final OnRemoveListener removeListener;
    /**
     * A value of zero or less leaves each tile at the height its layout declares.
     */
    public int itemHeight;

    public ComplaintAdapter(int maxCount, OnAddClickListener addListener, OnRemoveListener removeListener) {
        this.maxCount = maxCount;
        this.addListener = addListener;
        this.removeListener = removeListener;
    }

    public void setItemHeight(int height) {
        itemHeight = height;
        notifyDataSetChanged();
    }

    public void setItems(List<Uri> uris) {
        items.clear();
        // A null list empties the grid, which then shows only the add tile.
        if (uris != null) {
            items.addAll(uris);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, with maxCount 3, two images give a count of 3 with the add tile last, and
        // three images give 3 with no add tile.
        return items.size() + (items.size() < maxCount ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new ShotViewHolder(ItemComplaintShotBinding.inflate(inflater, parent, false));
        }
        return new AddViewHolder(ItemComplaintAddBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShotViewHolder) {
            ShotViewHolder shotViewHolder = (ShotViewHolder) holder;
            // The height is applied again on every bind because a recycled holder may have been
            // laid out before setItemHeight was called.
            applyItemHeight(shotViewHolder.binding.getRoot());
            Uri item = items.get(position);
            Glide.with(shotViewHolder.binding.getRoot().getContext())
                    .load(item)
                    .centerCrop()
                    .placeholder(R.color.sx_veil)
                    .into(shotViewHolder.binding.shotImage);
            // The listener is set again on each bind, and it reads the holder's position at tap
            // time rather than the bound position.
            shotViewHolder.binding.removeButton.setOnClickListener(view -> onDeleteClicked(shotViewHolder, view));
        } else if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            applyItemHeight(addViewHolder.binding.getRoot());
            addViewHolder.binding.getRoot().setOnClickListener(this::onAddClicked);
        }
    }

    public final void applyItemHeight(View itemView) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Returning early when the height already matches avoids calling setLayoutParams, which
        // would ask for a new layout pass on each bind.
        if (params == null || itemHeight <= 0 || params.height == itemHeight) {
            return;
        }
        params.height = itemHeight;
        itemView.setLayoutParams(params);
    }

    public final void onDeleteClicked(ShotViewHolder holder, View view) {
        // The position is read when the tap happens, so it stays correct after earlier removals.
        // NO_POSITION, returned while the holder is being removed or the data is changing, is
        // ignored.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION && removeListener != null) {
            removeListener.onItemRemove(position);
        }
    }

    public final void onAddClicked(View view) {
        if (addListener != null) {
            addListener.onAddClick();
        }
    }

}
