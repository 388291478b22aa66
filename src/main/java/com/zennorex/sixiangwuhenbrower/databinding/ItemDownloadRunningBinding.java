/*
 * Wraps one inflated row layout and exposes its dot view and text view as typed fields, so callers
 * reach them without repeated lookups. Either inflate overload loads
 * R.layout.item_download_running and hands the root to bind, which finds both children by ID and
 * builds the binding, or throws naming the first missing ID.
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

public final class ItemDownloadRunningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View runDot;

  @NonNull
  public final TextView runText;

  /**
   * Stores the references as given without checking them; bind is the path that verifies each
   * child exists.
   */
  public ItemDownloadRunningBinding(@NonNull LinearLayout rootView, @NonNull View runDot,
      @NonNull TextView runText) {
    this.rootView = rootView;
    this.runDot = runDot;
    this.runText = runText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // inflate then returns the layout's own root rather than parent, and the explicit addView
    // below attaches it.
    View root = inflater.inflate(R.layout.item_download_running, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadRunningBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.runDot;
      View runDot = ViewBindings.findChildViewById(rootView, id);
      if (runDot == null) {
        break missingId;
      }

      id = R.id.runText;
      TextView runText = ViewBindings.findChildViewById(rootView, id);
      if (runText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new ItemDownloadRunningBinding((LinearLayout) rootView, runDot, runText);
    }
    // Example: if runDot is found but runText is not, id still holds R.id.runText at the break, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
