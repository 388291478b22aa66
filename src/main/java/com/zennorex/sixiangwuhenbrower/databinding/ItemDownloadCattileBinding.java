/*
 * Binds the item_download_cattile layout: a LinearLayout root with a label, a count and an icon
 * inside a FrameLayout box. inflate builds the tree and hands it to bind, which finds the four
 * children in a fixed order and returns them with the root, or throws naming the first one that is
 * missing.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ItemDownloadCattileBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView countText;

    public final ImageView icon;

    public final FrameLayout iconBox;

    public final TextView labelText;

    /**
     * The same LinearLayout object as root, kept under a second name.
     */
    public final LinearLayout rootContainer;

    public ItemDownloadCattileBinding(LinearLayout rootView, TextView countText, ImageView icon,
            FrameLayout iconBox, TextView labelText, LinearLayout rootContainer) {
        this.root = rootView;
        this.countText = countText;
        this.icon = icon;
        this.iconBox = iconBox;
        this.labelText = labelText;
        this.rootContainer = rootContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDownloadCattileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadCattileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so layout parameters still come from parent, then attaches only on
        // request; attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.item_download_cattile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDownloadCattileBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the child that was not
        // found.
        int id;
        missingId: {
            // Lookups run count, icon, icon box, label; if the icon and the label are both
            // missing, only the icon's ID appears in the error.
            id = R.id.catCount;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.catIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.catIconBox;
            FrameLayout iconBox = ViewBindings.findChildViewById(rootView, id);
            if (iconBox == null) {
                break missingId;
            }

            id = R.id.catLabel;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a missing child is reported before a wrong
            // root type is detected.
            LinearLayout rootContainer = (LinearLayout) rootView;

            return new ItemDownloadCattileBinding((LinearLayout) rootView, countText, icon, iconBox,
                    labelText, rootContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
