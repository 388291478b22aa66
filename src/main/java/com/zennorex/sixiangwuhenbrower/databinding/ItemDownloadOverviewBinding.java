/*
 * Binds the item_download_overview layout: a LinearLayout root with two LinearLayout containers,
 * bar and grid, plus summary and total TextViews. inflate builds the tree and delegates to bind,
 * which resolves the four children in order and returns the binding or throws with the first
 * missing ID.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ItemDownloadOverviewBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Typed as LinearLayout; if the view with this ID in the layout is another class, the
     * assignment in bind throws ClassCastException.
     */
    public final LinearLayout bar;

    public final LinearLayout grid;

    public final TextView summaryText;

    public final TextView totalText;

    public ItemDownloadOverviewBinding(LinearLayout rootView, LinearLayout bar, LinearLayout grid,
            TextView summaryText, TextView totalText) {
        this.root = rootView;
        this.bar = bar;
        this.grid = grid;
        this.summaryText = summaryText;
        this.totalText = totalText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDownloadOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout parameters during inflation; adding to it happens below
        // and requires parent to be non-null.
        View view = inflater.inflate(R.layout.item_download_overview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDownloadOverviewBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the exception after the block names the absent
        // view.
        int id;
        missingId: {
            // Order is bar, grid, summary, total; the first null result stops the search, so later
            // views are not checked.
            id = R.id.ovBar;
            LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.ovGrid;
            LinearLayout grid = ViewBindings.findChildViewById(rootView, id);
            if (grid == null) {
                break missingId;
            }

            id = R.id.ovSummary;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.ovTotal;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The root is cast last, after all four children are found.
            return new ItemDownloadOverviewBinding((LinearLayout) rootView, bar, grid, summaryText,
                    totalText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
