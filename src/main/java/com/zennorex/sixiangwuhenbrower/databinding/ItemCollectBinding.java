/*
 * Binds the item_collect layout: a LinearLayout root holding five TextViews for a name, purpose,
 * scene, status and value. inflate creates the tree and hands it to bind; bind resolves each
 * TextView by ID and either returns a filled binding or throws, naming the first ID it could not
 * find.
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

public final class ItemCollectBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * The same LinearLayout object as root, exposed under a second name; bind fills both from one
     * cast of the root view.
     */
    public final LinearLayout rootContainer;

    public final TextView nameText;

    public final TextView purposeText;

    public final TextView sceneText;

    public final TextView statusText;

    public final TextView valueText;

    public ItemCollectBinding(LinearLayout rootView, LinearLayout rootContainer, TextView nameText,
            TextView purposeText, TextView sceneText, TextView statusText, TextView valueText) {
        this.root = rootView;
        this.rootContainer = rootContainer;
        this.nameText = nameText;
        this.purposeText = purposeText;
        this.sceneText = sceneText;
        this.statusText = statusText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout parameters from it;
        // the explicit addView afterwards needs a non-null parent.
        View view = inflater.inflate(R.layout.item_collect, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCollectBinding bind(@NonNull View rootView) {
        // Records the ID being searched, so the error after the labeled block can report which
        // view was missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when every child exists.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.tvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvPurpose;
            TextView purposeText = ViewBindings.findChildViewById(rootView, id);
            if (purposeText == null) {
                break missingId;
            }

            id = R.id.tvScene;
            TextView sceneText = ViewBindings.findChildViewById(rootView, id);
            if (sceneText == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all five TextViews were found.
            id = R.id.tvValue;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new ItemCollectBinding((LinearLayout) rootView, rootContainer, nameText,
                    purposeText, sceneText, statusText, valueText);
        }
        // Turns the numeric ID into its resource name for the message, e.g. a missing tvStatus is
        // reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
