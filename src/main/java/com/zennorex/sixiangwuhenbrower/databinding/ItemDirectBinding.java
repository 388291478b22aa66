/*
 * Binds the item_direct layout, a LinearLayout root with one TextView that shows a URL. inflate
 * creates the tree and delegates to bind, which resolves that single child by ID and throws with
 * its resource name if it is absent.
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

public final class ItemDirectBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView urlText;

    public ItemDirectBinding(LinearLayout rootView, TextView urlText) {
        this.root = rootView;
        this.urlText = urlText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDirectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout parameters here; attaching is done separately below and
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.item_direct, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDirectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, any missing-view error always names directUrl.
            id = R.id.directUrl;
            TextView urlText = ViewBindings.findChildViewById(rootView, id);
            if (urlText == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new ItemDirectBinding((LinearLayout) rootView, urlText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
