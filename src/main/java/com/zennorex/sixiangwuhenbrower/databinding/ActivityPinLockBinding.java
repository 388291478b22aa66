/*
 * Binds the views of the activity_pin_lock layout, such as the close and forgot controls, four dot
 * views, the keypad grid, the titles and the ad container, to public final fields. Callers inflate
 * the layout or pass an existing root to bind, and then work with the fields instead of looking
 * views up. bind checks the required ids in a fixed sequence. It returns a complete binding or
 * throws an error naming the first id it could not find.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ActivityPinLockBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnForgot;

  /**
   * dot0 through dot3 are separate fields bound as plain View, so any view class with those ids
   * binds and only a missing id can fail.
   */
  @NonNull
  public final View dot0;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  /**
   * This is the platform android.widget.GridLayout. A layout that declares another GridLayout
   * class at this id fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final GridLayout keypad;

  @NonNull
  public final LinearLayout pinDots;

  @NonNull
  public final View pinHalo;

  /**
   * rootAlias is the same NestedScrollView as rootView, because bind casts the one root for both
   * fields.
   */
  @NonNull
  public final NestedScrollView rootAlias;

  @NonNull
  public final TextView pinSub;

  @NonNull
  public final TextView pinTitle;

  @NonNull
  public final FrameLayout pinTopBar;

  /**
   * Parameters are positional, and dot0 to dot3 and pinHalo all share the View type. Reordering
   * them still compiles but binds the wrong dots, so the order must match the call in bind.
   */
  public ActivityPinLockBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnClose, @NonNull TextView btnForgot,
      @NonNull View dot0, @NonNull View dot1, @NonNull View dot2, @NonNull View dot3,
      @NonNull GridLayout keypad, @NonNull LinearLayout pinDots, @NonNull View pinHalo,
      @NonNull NestedScrollView rootAlias, @NonNull TextView pinSub, @NonNull TextView pinTitle,
      @NonNull FrameLayout pinTopBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnClose = btnClose;
    this.btnForgot = btnForgot;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.keypad = keypad;
    this.pinDots = pinDots;
    this.pinHalo = pinHalo;
    this.rootAlias = rootAlias;
    this.pinSub = pinSub;
    this.pinTitle = pinTitle;
    this.pinTopBar = pinTopBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned and bound. The parent, if any,
    // only supplies layout params before the optional addView below.
    View root = inflater.inflate(R.layout.activity_pin_lock, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinLockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup below sets id before searching, so the id of the first missing view is the one
    // the error reports. For example, a layout lacking dot2 and keypad reports dot2.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnForgot;
      TextView btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.dot0;
      View dot0 = ViewBindings.findChildViewById(rootView, id);
      if (dot0 == null) {
        break missingId;
      }

      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.keypad;
      // The found view is cast on assignment, so a view of another class with this id throws
      // ClassCastException instead of reaching the error path.
      GridLayout keypad = ViewBindings.findChildViewById(rootView, id);
      if (keypad == null) {
        break missingId;
      }

      id = R.id.pinDots;
      LinearLayout pinDots = ViewBindings.findChildViewById(rootView, id);
      if (pinDots == null) {
        break missingId;
      }

      id = R.id.pinHalo;
      View pinHalo = ViewBindings.findChildViewById(rootView, id);
      if (pinHalo == null) {
        break missingId;
      }

      // The root is cast rather than searched for because it is the root itself. A root that is
      // not a NestedScrollView throws ClassCastException here.
      NestedScrollView rootAlias = (NestedScrollView) rootView;

      id = R.id.pinSub;
      TextView pinSub = ViewBindings.findChildViewById(rootView, id);
      if (pinSub == null) {
        break missingId;
      }

      id = R.id.pinTitle;
      TextView pinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinTitle == null) {
        break missingId;
      }

      id = R.id.pinTopBar;
      FrameLayout pinTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pinTopBar == null) {
        break missingId;
      }

      return new ActivityPinLockBinding((NestedScrollView) rootView, adContainer, btnClose,
          btnForgot, dot0, dot1, dot2, dot3, keypad, pinDots, pinHalo, rootAlias, pinSub, pinTitle,
          pinTopBar);
    }
    // Reached only through a break. A missing pinTopBar gives a message ending in id/pinTopBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
