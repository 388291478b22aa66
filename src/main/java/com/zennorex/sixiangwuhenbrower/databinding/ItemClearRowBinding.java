/*
 * Holds direct references to the four child views of the item_clear_row layout under a
 * LinearLayout root, so callers can set a row's label, description and check state without
 * repeated lookups. A binding comes either from inflate, which builds the view tree and passes it
 * to bind, or from bind on a tree that is already inflated.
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

public final class ItemClearRowBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout checkFrame;

    public final ImageView checkIcon;

    public final TextView descText;

    public final TextView labelText;

    /**
     * Stores the views exactly as given, with no checks; bind is the path that ensures none of
     * them is null.
     */
    public ItemClearRowBinding(LinearLayout root, FrameLayout checkFrame, ImageView checkIcon, TextView descText, TextView labelText) {
        this.root = root;
        this.checkFrame = checkFrame;
        this.checkIcon = checkIcon;
        this.descText = descText;
        this.labelText = labelText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemClearRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClearRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_clear_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemClearRowBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so after a break it names the view that was
        // missing.
        int id;
        // Lookups run in a fixed order and the first null one breaks out; if both the check frame
        // and the label are absent, only the check frame's ID is reported.
        missingId: {
            id = R.id.clearRowCheck;
            FrameLayout checkFrame = ViewBindings.findChildViewById(rootView, id);
            if (checkFrame == null) {
                break missingId;
            }

            id = R.id.clearRowCheckIcon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.clearRowDesc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.clearRowLabel;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the bound tree is not a LinearLayout.
            return new ItemClearRowBinding((LinearLayout) rootView, checkFrame, checkIcon,
                    descText, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
