/*
 * Binds a history header that pairs a count label with a clear label under a LinearLayout root.
 * inflate loads R.layout.item_history_count and calls bind. bind resolves histClear and then
 * histCount, and either returns the binding or throws naming the first one not found.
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

public final class ItemHistoryCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView histClear;

  @NonNull
  public final TextView histCount;

  public ItemHistoryCountBinding(@NonNull LinearLayout rootView, @NonNull TextView histClear,
      @NonNull TextView histCount) {
    this.rootView = rootView;
    this.histClear = histClear;
    this.histCount = histCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns the layout root; the attachToParent branch
    // attaches it explicitly.
    View root = inflater.inflate(R.layout.item_history_count, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // histClear is looked up first, so if neither label exists the exception names histClear.
      id = R.id.histClear;
      TextView histClear = ViewBindings.findChildViewById(rootView, id);
      if (histClear == null) {
        break missingId;
      }

      id = R.id.histCount;
      TextView histCount = ViewBindings.findChildViewById(rootView, id);
      if (histCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemHistoryCountBinding((LinearLayout) rootView, histClear, histCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
