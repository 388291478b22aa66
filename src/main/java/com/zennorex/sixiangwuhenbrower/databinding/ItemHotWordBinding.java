/*
 * Binds a hot-word entry that pairs a rank label with a title label in a LinearLayout root.
 * inflate loads R.layout.item_hot_word and calls bind. bind finds hotWordRank and then
 * hotWordTitle, and either returns the binding or throws naming the first missing ID.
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

public final class ItemHotWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hotWordRank;

  @NonNull
  public final TextView hotWordTitle;

  public ItemHotWordBinding(@NonNull LinearLayout rootView, @NonNull TextView hotWordRank,
      @NonNull TextView hotWordTitle) {
    this.rootView = rootView;
    this.hotWordRank = hotWordRank;
    this.hotWordTitle = hotWordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the entry root; attachment is handled just
    // below.
    View root = inflater.inflate(R.layout.item_hot_word, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotWordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Because the rank is looked up first, a layout missing both labels reports hotWordRank.
      id = R.id.hotWordRank;
      TextView hotWordRank = ViewBindings.findChildViewById(rootView, id);
      if (hotWordRank == null) {
        break missingId;
      }

      id = R.id.hotWordTitle;
      TextView hotWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotWordTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemHotWordBinding((LinearLayout) rootView, hotWordRank, hotWordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
