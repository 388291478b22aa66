/*
 * Binds an engine-list row: a LinearLayout root holding a check frame, its icon, name and
 * description text views, and a MonoView. inflate loads R.layout.item_engine and delegates to
 * bind. bind looks up the five children in a fixed order and either returns a binding holding all
 * of them or throws naming the first ID not found. Callers keep the binding for the row's lifetime
 * and read its final fields instead of searching the view tree again.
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
import com.zennorex.sixiangwuhenbrower.widget.MonoView;

public final class ItemEngineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout engineCheck;

  @NonNull
  public final ImageView engineCheckIcon;

  @NonNull
  public final TextView engineDesc;

  @NonNull
  public final MonoView engineMono;

  @NonNull
  public final TextView engineName;

  /**
   * Takes the views as they are, with no lookup or checks; bind is the entry point that verifies
   * each one exists.
   */
  public ItemEngineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout engineCheck,
      @NonNull ImageView engineCheckIcon, @NonNull TextView engineDesc,
      @NonNull MonoView engineMono, @NonNull TextView engineName) {
    this.rootView = rootView;
    this.engineCheck = engineCheck;
    this.engineCheckIcon = engineCheckIcon;
    this.engineDesc = engineDesc;
    this.engineMono = engineMono;
    this.engineName = engineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params, while
    // attachment stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.item_engine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent the exception reports the
      // earliest; for example, if engineCheck exists but engineCheckIcon and engineName do not,
      // the message names engineCheckIcon.
      id = R.id.engineCheck;
      FrameLayout engineCheck = ViewBindings.findChildViewById(rootView, id);
      if (engineCheck == null) {
        break missingId;
      }

      id = R.id.engineCheckIcon;
      ImageView engineCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (engineCheckIcon == null) {
        break missingId;
      }

      id = R.id.engineDesc;
      TextView engineDesc = ViewBindings.findChildViewById(rootView, id);
      if (engineDesc == null) {
        break missingId;
      }

      id = R.id.engineMono;
      MonoView engineMono = ViewBindings.findChildViewById(rootView, id);
      if (engineMono == null) {
        break missingId;
      }

      id = R.id.engineName;
      TextView engineName = ViewBindings.findChildViewById(rootView, id);
      if (engineName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives a view other than a
      // LinearLayout.
      return new ItemEngineBinding((LinearLayout) rootView, engineCheck, engineCheckIcon,
          engineDesc, engineMono, engineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
