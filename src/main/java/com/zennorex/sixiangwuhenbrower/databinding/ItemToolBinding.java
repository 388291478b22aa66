/*
 * Binds the item_tool layout, which has a LinearLayout root, to its icon ImageView, a FrameLayout
 * around the icon id toolIconWrap, and a label TextView. Both inflate overloads produce the view
 * tree and then call bind. bind resolves toolIcon, toolIconWrap and toolLabel in that order. It
 * returns the binding only if none is missing, and otherwise throws naming the first missing one.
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

public final class ItemToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout toolRoot;

  @NonNull
  public final ImageView toolIcon;

  /**
   * Filled from R.id.toolIconWrap. It is typed as FrameLayout, so the layout must use that class
   * or a subclass.
   */
  @NonNull
  public final FrameLayout toolIconWrap;

  @NonNull
  public final TextView toolLabel;

  public ItemToolBinding(@NonNull LinearLayout toolRoot, @NonNull ImageView toolIcon,
      @NonNull FrameLayout toolIconWrap, @NonNull TextView toolLabel) {
    this.toolRoot = toolRoot;
    this.toolIcon = toolIcon;
    this.toolIconWrap = toolIconWrap;
    this.toolLabel = toolLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return toolRoot;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the LayoutInflater call. That keeps root as the tool item itself,
    // and addView runs only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.toolIcon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.toolIconWrap;
      // The FrameLayout type comes from this assignment. A toolIconWrap view of another class
      // throws ClassCastException rather than the missing-id error.
      FrameLayout toolIconWrap = ViewBindings.findChildViewById(rootView, id);
      if (toolIconWrap == null) {
        break missingId;
      }

      id = R.id.toolLabel;
      TextView toolLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolLabel == null) {
        break missingId;
      }

      // The cast needs item_tool's root to be a LinearLayout.
      return new ItemToolBinding((LinearLayout) rootView, toolIcon, toolIconWrap, toolLabel);
    }
    // Example: if toolIconWrap is absent, toolIcon has already been found, id holds
    // R.id.toolIconWrap, and toolLabel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
