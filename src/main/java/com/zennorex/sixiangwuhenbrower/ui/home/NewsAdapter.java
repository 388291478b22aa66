/*
 * Renders a news list in which the first item is a large head card and every later item is a
 * compact row, and passes a tapped item to a listener. getItemViewType picks the layout by
 * position alone, and onCreateViewHolder inflates the matching binding. onBindViewHolder fills in
 * the title, a meta line built from source and time, and an image loaded through Glide. Both card
 * kinds send their clicks through dispatchItemClick.
 */
package com.zennorex.sixiangwuhenbrower.ui.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.model.NewsItem;
import com.zennorex.sixiangwuhenbrower.databinding.ItemNewsHeadBinding;
import com.zennorex.sixiangwuhenbrower.databinding.ItemNewsRowBinding;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder. They only
     * need to differ from each other.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ROW = 1;

    public interface NewsClickListener {
        void onNewsClick(NewsItem item);
    }

    public final NewsClickListener listener;
    /**
     * The adapter owns this list, and setItems copies into it rather than keeping the caller's
     * list.
     */
    public final List<NewsItem> items = new ArrayList<>();

    public NewsAdapter(NewsClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<NewsItem> list) {
        // A null list empties the adapter, and the whole data set is redrawn at once.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the head, so a one-item list shows just a head card and an empty list
        // shows no head.
        return position == 0 ? TYPE_HEAD : TYPE_ROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEAD) {
            ItemNewsHeadBinding binding = ItemNewsHeadBinding.inflate(inflater, parent, false);
            return new NewsHeadViewHolder(binding);
        }
        ItemNewsRowBinding binding = ItemNewsRowBinding.inflate(inflater, parent, false);
        return new NewsRowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsItem item = items.get(position);
        // The meta string is built once for either layout from the news_meta_fmt format, with
        // source first and time second.
        String meta = holder.itemView.getContext().getString(
                R.string.news_meta_fmt, item.source, item.time);
        // The holder's class decides which binding is filled. It matches the position because
        // onCreateViewHolder built the holder from this position's view type.
        if (holder instanceof NewsHeadViewHolder) {
            NewsHeadViewHolder head = (NewsHeadViewHolder) holder;
            head.binding.newsTitle.setText(item.title);
            head.binding.newsMeta.setText(meta);
            loadImage(head.binding.newsImage, item.img);
            // The listener is replaced on each bind so that the lambda holds the item now shown,
            // not one from a recycled position.
            head.binding.getRoot().setOnClickListener(v -> onHeadClicked(item, v));
        } else {
            NewsRowViewHolder row = (NewsRowViewHolder) holder;
            row.binding.rowTitle.setText(item.title);
            row.binding.rowMeta.setText(meta);
            loadImage(row.binding.rowThumb, item.img);
            row.binding.getRoot().setOnClickListener(v -> onRowClicked(item, v));
        }
    }

    /**
     * Head and row taps have separate entry points, but both end in dispatchItemClick. The view
     * argument is ignored.
     */
    public final void onHeadClicked(NewsItem item, View v) {
        dispatchItemClick(item);
    }

    public final void onRowClicked(NewsItem item, View v) {
        dispatchItemClick(item);
    }

    public final void loadImage(ImageView view, String url) {
        // A null or empty url cancels a pending load and clears the image, so a recycled view does
        // not keep or later get the previous item's picture.
        if (TextUtils.isEmpty(url)) {
            Glide.with(view.getContext()).clear(view);
            view.setImageDrawable(null);
            return;
        }
        // Glide ties the request to the view, so a new load replaces any earlier one for a
        // recycled view. The veil colour shows until the picture arrives, and centerCrop fills the
        // view.
        Glide.with(view.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.color.sx_veil)
                .into(view);
    }

    public final void dispatchItemClick(NewsItem item) {
        // With no listener, the tap does nothing.
        if (listener != null) {
            listener.onNewsClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class NewsHeadViewHolder extends RecyclerView.ViewHolder {
        public final ItemNewsHeadBinding binding;

        public NewsHeadViewHolder(ItemNewsHeadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class NewsRowViewHolder extends RecyclerView.ViewHolder {
        public final ItemNewsRowBinding binding;

        public NewsRowViewHolder(ItemNewsRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
