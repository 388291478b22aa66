/*
 * Binds the subpage header layout, a LinearLayout root holding a back ImageButton and a title
 * TextView. inflate builds the tree from R.layout.view_subpage_header and passes its root to bind.
 * bind finds each child by ID in turn and returns a holder of final references. The first missing
 * child ends the lookup with a NullPointerException naming its resource.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ViewSubpageHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TextView titleText;

    public ViewSubpageHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSubpageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSubpageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself. The optional
        // attach happens afterwards through addView.
        View root = inflater.inflate(R.layout.view_subpage_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSubpageHeaderBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the error after a break reports the one that failed.
        int id;
        missingId:
        {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the root of view_subpage_header to be a LinearLayout, or it throws
            // ClassCastException.
            return new ViewSubpageHeaderBinding((LinearLayout) rootView, btnBack, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
