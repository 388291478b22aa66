/*
 * Binds the item_complaint_shot layout: a FrameLayout root holding a screenshot image and a remove
 * button. inflate creates the tree and passes it to bind, which looks up the two children by ID
 * and returns the binding with the root stored twice, or throws naming the missing ID.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ItemComplaintShotBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageButton removeButton;

    /**
     * The same FrameLayout as root; bind derives both from one cast.
     */
    public final FrameLayout rootContainer;

    public final ImageView shotImage;

    public ItemComplaintShotBinding(FrameLayout root, ImageButton removeButton,
            FrameLayout rootContainer, ImageView shotImage) {
        this.root = root;
        this.removeButton = removeButton;
        this.rootContainer = rootContainer;
        this.shotImage = shotImage;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemComplaintShotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComplaintShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the parent only supplies layout parameters; it is added afterwards
        // only when attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.item_complaint_shot, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemComplaintShotBinding bind(@NonNull View rootView) {
        // Holds the ID last searched for, read after the labeled block to name the missing view.
        int id;
        missingId: {
            id = R.id.btnRemove;
            ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            // The cast sits between the two lookups: a non-FrameLayout root with a missing remove
            // button reports the button, while one with the button present fails here with
            // ClassCastException before the image is checked.
            FrameLayout rootContainer = (FrameLayout) rootView;

            id = R.id.shotImage;
            ImageView shotImage = ViewBindings.findChildViewById(rootView, id);
            if (shotImage == null) {
                break missingId;
            }

            return new ItemComplaintShotBinding((FrameLayout) rootView, removeButton, rootContainer,
                    shotImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
