/*
 * Binds a history group block: a LinearLayout root with a label text view and an inner
 * LinearLayout card. inflate loads R.layout.item_history_group and calls bind. bind finds
 * groupCard and groupLabel by ID and either returns the binding or throws with the resource name
 * of the first missing ID.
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

public final class ItemHistoryGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An inner container, found by its own ID under rootView.
   */
  @NonNull
  public final LinearLayout groupCard;

  @NonNull
  public final TextView groupLabel;

  public ItemHistoryGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupCard,
      @NonNull TextView groupLabel) {
    this.rootView = rootView;
    this.groupCard = groupCard;
    this.groupLabel = groupLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the group root, not the parent; attaching happens
    // next if requested.
    View root = inflater.inflate(R.layout.item_history_group, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Example: if groupCard is absent, the block exits with id equal to R.id.groupCard and
      // groupLabel is never searched.
      id = R.id.groupCard;
      LinearLayout groupCard = ViewBindings.findChildViewById(rootView, id);
      if (groupCard == null) {
        break missingId;
      }

      id = R.id.groupLabel;
      TextView groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      return new ItemHistoryGroupBinding((LinearLayout) rootView, groupCard, groupLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
