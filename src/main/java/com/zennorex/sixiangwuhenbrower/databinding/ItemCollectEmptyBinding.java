/*
 * Binds the item_collect_empty layout, a LinearLayout holding an icon with a title and a
 * description text. inflate builds the view tree and passes it to bind, which resolves the three
 * children by ID and either returns the binding or throws, naming the first one that is missing.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ItemCollectEmptyBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView descText;

    public final ImageView icon;

    public final TextView titleText;

    public ItemCollectEmptyBinding(LinearLayout root, TextView descText, ImageView icon,
            TextView titleText) {
        this.root = root;
        this.descText = descText;
        this.icon = icon;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCollectEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so layout parameters come from parent, then attaches
        // explicitly; attachToParent true with a null parent ends in a NullPointerException at
        // addView.
        View view = inflater.inflate(R.layout.item_collect_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCollectEmptyBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried; every break path relies on it to build the error message.
        int id;
        missingId: {
            // The order is description, icon, then title; when several are missing, the first in
            // this order is the one reported.
            id = R.id.emptyDesc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.emptyIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.emptyTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new ItemCollectEmptyBinding((LinearLayout) rootView, descText, icon, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
