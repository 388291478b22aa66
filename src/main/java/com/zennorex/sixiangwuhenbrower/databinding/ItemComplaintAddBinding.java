/*
 * Binds the item_complaint_add layout, whose FrameLayout root has no child views the binding
 * needs. bind therefore does no ID lookups: it rejects null, casts the root and stores it under
 * two names.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennorex.sixiangwuhenbrower.R;

public final class ItemComplaintAddBinding implements ViewBinding {
    public final FrameLayout root;

    /**
     * The same FrameLayout object as root.
     */
    public final FrameLayout rootContainer;

    public ItemComplaintAddBinding(FrameLayout root, FrameLayout rootContainer) {
        this.root = root;
        this.rootContainer = rootContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemComplaintAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComplaintAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_complaint_add, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemComplaintAddBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        FrameLayout rootContainer = (FrameLayout) rootView;

        return new ItemComplaintAddBinding((FrameLayout) rootView, rootContainer);
    }
}
