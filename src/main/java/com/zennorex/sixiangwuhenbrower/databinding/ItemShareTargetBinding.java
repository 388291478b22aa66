/*
 * Binds the item_share_target layout, which has a LinearLayout root, to its icon ImageView and
 * label TextView. Both inflate overloads funnel into bind. bind finds targetIcon and then
 * targetLabel among the root's descendants, and returns a binding only if both exist. Otherwise it
 * raises a NullPointerException naming the missing id.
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

public final class ItemShareTargetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout targetRoot;

  @NonNull
  public final ImageView targetIcon;

  @NonNull
  public final TextView targetLabel;

  /**
   * Stores the views without checking them. Code that calls this directly skips the presence
   * checks that bind performs.
   */
  public ItemShareTargetBinding(@NonNull LinearLayout targetRoot, @NonNull ImageView targetIcon,
      @NonNull TextView targetLabel) {
    this.targetRoot = targetRoot;
    this.targetIcon = targetIcon;
    this.targetLabel = targetLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return targetRoot;
  }

  @NonNull
  public static ItemShareTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so a parent is required in that case. false
    // leaves the caller to add getRoot later.
    View root = inflater.inflate(R.layout.item_share_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareTargetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.targetIcon;
      ImageView targetIcon = ViewBindings.findChildViewById(rootView, id);
      if (targetIcon == null) {
        break missingId;
      }

      id = R.id.targetLabel;
      TextView targetLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemShareTargetBinding((LinearLayout) rootView, targetIcon, targetLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
