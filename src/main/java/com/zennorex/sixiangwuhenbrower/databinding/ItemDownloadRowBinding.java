/*
 * Binds the item_download_row layout, a LinearLayout root holding eleven child views for one
 * download entry: icon box and icon, name, meta, size and status texts, a progress bar in a
 * wrapper, an action icon, an open container and a divider. inflate builds the tree and passes it
 * to bind, which resolves the children by ID one after another and either returns a binding with
 * all of them or throws, naming the first ID it could not find.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ItemDownloadRowBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView action;

    /**
     * Typed as plain View, so any view class in the layout satisfies it.
     */
    public final View divider;

    public final ImageView icon;

    public final FrameLayout iconBox;

    public final TextView meta;

    public final TextView name;

    public final LinearLayout open;

    public final ProgressBar progress;

    public final LinearLayout progressWrap;

    /**
     * The same LinearLayout object as root, exposed under a second name.
     */
    public final LinearLayout rootContainer;

    public final TextView sizeText;

    public final TextView statusText;

    /**
     * Several parameters share a type (TextView, LinearLayout, ImageView), so swapped arguments
     * compile without error; bind passes them in declaration order.
     */
    public ItemDownloadRowBinding(LinearLayout rootView, ImageView action, View divider,
            ImageView icon, FrameLayout iconBox, TextView meta, TextView name, LinearLayout open,
            ProgressBar progress, LinearLayout progressWrap, LinearLayout rootContainer,
            TextView sizeText, TextView statusText) {
        this.root = rootView;
        this.action = action;
        this.divider = divider;
        this.icon = icon;
        this.iconBox = iconBox;
        this.meta = meta;
        this.name = name;
        this.open = open;
        this.progress = progress;
        this.progressWrap = progressWrap;
        this.rootContainer = rootContainer;
        this.sizeText = sizeText;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDownloadRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so parent only supplies layout parameters; the view is attached
        // afterwards only when asked, which requires a non-null parent.
        View view = inflater.inflate(R.layout.item_download_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDownloadRowBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after any break it is resolved to a resource
        // name for the error.
        int id;
        missingId: {
            // The eleven lookups run in this fixed order and stop at the first null, so with
            // dlMeta and dlStatusText both missing, only dlMeta is reported.
            id = R.id.dlAction;
            ImageView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.dlDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dlIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.dlIconBox;
            FrameLayout iconBox = ViewBindings.findChildViewById(rootView, id);
            if (iconBox == null) {
                break missingId;
            }

            id = R.id.dlMeta;
            TextView meta = ViewBindings.findChildViewById(rootView, id);
            if (meta == null) {
                break missingId;
            }

            id = R.id.dlName;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.dlOpen;
            LinearLayout open = ViewBindings.findChildViewById(rootView, id);
            if (open == null) {
                break missingId;
            }

            id = R.id.dlProgress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.dlProgressWrap;
            LinearLayout progressWrap = ViewBindings.findChildViewById(rootView, id);
            if (progressWrap == null) {
                break missingId;
            }

            // The root cast sits between the progressWrap and sizeText lookups, so a root that is
            // not a LinearLayout raises ClassCastException only once the first nine children
            // exist, and the size and status texts are then never checked.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.dlSizeText;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.dlStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; arguments follow the constructor's
            // parameter order.
            return new ItemDownloadRowBinding((LinearLayout) rootView, action, divider, icon,
                    iconBox, meta, name, open, progress, progressWrap, rootContainer, sizeText,
                    statusText);
        }
        // Converts the numeric ID recorded before the failed lookup into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
