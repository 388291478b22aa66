/*
 * Binds the permission banner layout. The inflate methods build the view tree from
 * R.layout.view_permission_banner and hand its root to bind. bind looks up the icon, description
 * and title children by ID and wraps them, with the root, in one holder of final references. The
 * root must be a LinearLayout and fills both rootView and bannerContainer, so those two fields
 * hold the same view. A missing child stops construction with a NullPointerException naming that
 * ID.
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

public final class ViewPermissionBannerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView bannerIcon;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    public ViewPermissionBannerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bannerIcon,
            @NonNull LinearLayout bannerContainer,
            @NonNull TextView descText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bannerIcon = bannerIcon;
        this.bannerContainer = bannerContainer;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPermissionBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPermissionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent so the root's layout params are generated for it, but always with
        // attachToRoot false, so inflate returns the layout root rather than the parent. Attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.view_permission_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPermissionBannerBinding bind(@NonNull View rootView) {
        // id holds the ID of the current lookup, so when a break leaves the labeled block it still
        // names the child that was not found.
        int id;
        missingId:
        {
            id = R.id.ivBannerIcon;
            ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (bannerIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout bannerContainer = (LinearLayout) rootView;

            id = R.id.tvBannerDesc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tvBannerTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ViewPermissionBannerBinding((LinearLayout) rootView, bannerIcon, bannerContainer, descText,
                    titleText);
        }
        // Reached only by a break. Turns the numeric ID into its resource name for the message,
        // e.g. "<package>:id/tvBannerDesc".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
