/*
 * Binds the views of the fragment_mine layout, whose root is a NestedScrollView, to typed final
 * fields. inflate builds that layout and hands it to bind. bind finds each required child by ID in
 * alphabetical order and stores the root itself as rootScroll. It then returns a binding, or
 * throws naming the first ID it could not find.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout mineContent;

  @NonNull
  public final LinearLayout mineHeader;

  /**
   * Set to the root view itself rather than found by ID, so rootScroll and rootView refer to the
   * same object.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  /**
   * The row frames are found only by ID. bind attaches no listeners to them and does not check
   * their order inside mineContent.
   */
  @NonNull
  public final FrameLayout rowCollected;

  @NonNull
  public final FrameLayout rowFeedback;

  @NonNull
  public final FrameLayout rowPrivacy;

  @NonNull
  public final FrameLayout rowShared;

  @NonNull
  public final FrameLayout rowUser;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores its arguments unchecked. Only bind guarantees the fields are non-null.
   */
  public FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout mineContent, @NonNull LinearLayout mineHeader,
      @NonNull NestedScrollView rootScroll, @NonNull FrameLayout rowCollected,
      @NonNull FrameLayout rowFeedback, @NonNull FrameLayout rowPrivacy,
      @NonNull FrameLayout rowShared, @NonNull FrameLayout rowUser, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.mineContent = mineContent;
    this.mineHeader = mineHeader;
    this.rootScroll = rootScroll;
    this.rowCollected = rowCollected;
    this.rowFeedback = rowFeedback;
    this.rowPrivacy = rowPrivacy;
    this.rowShared = rowShared;
    this.rowUser = rowUser;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are generated from the root's own width and height
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own root. With attachToRoot true the inflater
    // would return the parent instead, and bind's cast to NestedScrollView would then apply to the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.mineContent;
      LinearLayout mineContent = ViewBindings.findChildViewById(rootView, id);
      if (mineContent == null) {
        break missingId;
      }

      id = R.id.mineHeader;
      LinearLayout mineHeader = ViewBindings.findChildViewById(rootView, id);
      if (mineHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a NestedScrollView, but only after
      // the adContainer, mineContent and mineHeader lookups succeed.
      NestedScrollView rootScroll = (NestedScrollView) rootView;

      id = R.id.rowCollected;
      FrameLayout rowCollected = ViewBindings.findChildViewById(rootView, id);
      if (rowCollected == null) {
        break missingId;
      }

      id = R.id.rowFeedback;
      FrameLayout rowFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rowFeedback == null) {
        break missingId;
      }

      id = R.id.rowPrivacy;
      FrameLayout rowPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rowPrivacy == null) {
        break missingId;
      }

      id = R.id.rowShared;
      FrameLayout rowShared = ViewBindings.findChildViewById(rootView, id);
      if (rowShared == null) {
        break missingId;
      }

      id = R.id.rowUser;
      FrameLayout rowUser = ViewBindings.findChildViewById(rootView, id);
      if (rowUser == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      // Assigned as a TextView. A view with this ID but of another type throws ClassCastException
      // here.
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentMineBinding((NestedScrollView) rootView, adContainer, mineContent,
          mineHeader, rootScroll, rowCollected, rowFeedback, rowPrivacy, rowShared, rowUser,
          tvVersion);
    }
    // The resource name looks like "com.zennorex.sixiangwuhenbrower:id/tvVersion" when tvVersion is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
