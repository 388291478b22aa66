/*
 * Binds one history entry row: a LinearLayout root containing an open area, title, host and time
 * labels, a MonoView, a close icon and a divider. inflate loads R.layout.item_history_row and
 * passes the root to bind, which looks up all seven children in a fixed order. bind either returns
 * a binding whose child fields are all non-null or stops at the first absent ID and throws with
 * its resource name. The binding holds no state beyond these final references.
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
import com.zennorex.sixiangwuhenbrower.widget.MonoView;

public final class ItemHistoryRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView rowClose;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View rowDivider;

  @NonNull
  public final TextView rowHost;

  @NonNull
  public final MonoView rowMono;

  /**
   * A LinearLayout nested inside the row, found by its own ID.
   */
  @NonNull
  public final LinearLayout rowOpen;

  @NonNull
  public final TextView rowTime;

  @NonNull
  public final TextView rowTitle;

  /**
   * Stores the arguments as given; only bind checks that each one exists.
   */
  public ItemHistoryRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView rowClose,
      @NonNull View rowDivider, @NonNull TextView rowHost, @NonNull MonoView rowMono,
      @NonNull LinearLayout rowOpen, @NonNull TextView rowTime, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowClose = rowClose;
    this.rowDivider = rowDivider;
    this.rowHost = rowHost;
    this.rowMono = rowMono;
    this.rowOpen = rowOpen;
    this.rowTime = rowTime;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root, while parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_history_row, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with rowHost and rowTitle both absent, rowHost is checked
      // first, so id holds R.id.rowHost at the break and the message names it.
      id = R.id.rowClose;
      ImageView rowClose = ViewBindings.findChildViewById(rootView, id);
      if (rowClose == null) {
        break missingId;
      }

      id = R.id.rowDivider;
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      id = R.id.rowHost;
      TextView rowHost = ViewBindings.findChildViewById(rootView, id);
      if (rowHost == null) {
        break missingId;
      }

      id = R.id.rowMono;
      MonoView rowMono = ViewBindings.findChildViewById(rootView, id);
      if (rowMono == null) {
        break missingId;
      }

      id = R.id.rowOpen;
      LinearLayout rowOpen = ViewBindings.findChildViewById(rootView, id);
      if (rowOpen == null) {
        break missingId;
      }

      id = R.id.rowTime;
      TextView rowTime = ViewBindings.findChildViewById(rootView, id);
      if (rowTime == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemHistoryRowBinding((LinearLayout) rootView, rowClose, rowDivider, rowHost,
          rowMono, rowOpen, rowTime, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
