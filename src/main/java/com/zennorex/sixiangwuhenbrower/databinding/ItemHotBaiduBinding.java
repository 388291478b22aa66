/*
 * Binds a ranked hot-list row: four text views for rank badge, title, tag and heat value under a
 * LinearLayout root. inflate loads R.layout.item_hot_baidu and calls bind. bind resolves the four
 * children in order and either returns the binding or throws naming the first ID it could not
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

public final class ItemHotBaiduBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hotHeat;

  @NonNull
  public final TextView hotTag;

  @NonNull
  public final TextView hotTitle;

  /**
   * Checked last in bind, after hotHeat, hotTag and hotTitle.
   */
  @NonNull
  public final TextView rankBadge;

  /**
   * No checks here; callers building a binding directly must supply the views themselves.
   */
  public ItemHotBaiduBinding(@NonNull LinearLayout rootView, @NonNull TextView hotHeat,
      @NonNull TextView hotTag, @NonNull TextView hotTitle, @NonNull TextView rankBadge) {
    this.rootView = rootView;
    this.hotHeat = hotHeat;
    this.hotTag = hotTag;
    this.hotTitle = hotTitle;
    this.rankBadge = rankBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the row root, and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_hot_baidu, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotBaiduBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Example: if hotHeat and hotTag exist but hotTitle does not, id is R.id.hotTitle at the
      // break and rankBadge is never looked up.
      id = R.id.hotHeat;
      TextView hotHeat = ViewBindings.findChildViewById(rootView, id);
      if (hotHeat == null) {
        break missingId;
      }

      id = R.id.hotTag;
      TextView hotTag = ViewBindings.findChildViewById(rootView, id);
      if (hotTag == null) {
        break missingId;
      }

      id = R.id.hotTitle;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.rankBadge;
      TextView rankBadge = ViewBindings.findChildViewById(rootView, id);
      if (rankBadge == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemHotBaiduBinding((LinearLayout) rootView, hotHeat, hotTag, hotTitle,
          rankBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
