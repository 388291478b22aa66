/*
 * Holds direct references to the views of the share sheet layout, whose root is a LinearLayout. A
 * caller either inflates the layout through one of the inflate overloads or wraps an already
 * inflated tree with bind. Both routes end in bind, which finds each of the six required children
 * and fails with the resource name of the first one missing. The result keeps those views in final
 * fields, so a holder can reach them without repeated lookups for as long as it keeps the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.widget.MonoView;

/**
 * Each field holds a reference to a live view in the bound tree, not a copy, and is set once in
 * the constructor.
 */
public final class FragmentShareSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnShareCancel;

  @NonNull
  public final TextView shareHost;

  @NonNull
  public final MonoView shareMono;

  @NonNull
  public final ImageView shareQr;

  @NonNull
  public final RecyclerView shareTargets;

  @NonNull
  public final TextView shareTitle;

  public FragmentShareSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnShareCancel, @NonNull TextView shareHost, @NonNull MonoView shareMono,
      @NonNull ImageView shareQr, @NonNull RecyclerView shareTargets,
      @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.btnShareCancel = btnShareCancel;
    this.shareHost = shareHost;
    this.shareMono = shareMono;
    this.shareQr = shareQr;
    this.shareTargets = shareTargets;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is returned detached and gets no layout parameters from
    // a container, so whoever adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root.
    // Attachment is done separately below so that root, not the parent, is what gets bound. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_share_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnShareCancel;
      TextView btnShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCancel == null) {
        break missingId;
      }

      id = R.id.shareHost;
      TextView shareHost = ViewBindings.findChildViewById(rootView, id);
      if (shareHost == null) {
        break missingId;
      }

      id = R.id.shareMono;
      MonoView shareMono = ViewBindings.findChildViewById(rootView, id);
      if (shareMono == null) {
        break missingId;
      }

      id = R.id.shareQr;
      ImageView shareQr = ViewBindings.findChildViewById(rootView, id);
      if (shareQr == null) {
        break missingId;
      }

      id = R.id.shareTargets;
      RecyclerView shareTargets = ViewBindings.findChildViewById(rootView, id);
      if (shareTargets == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. A tree with another root type
      // throws ClassCastException here, after all six lookups have passed.
      return new FragmentShareSheetBinding((LinearLayout) rootView, btnShareCancel, shareHost,
          shareMono, shareQr, shareTargets, shareTitle);
    }
    // id still holds the lookup that failed, so the message reads like
    // "com.zennorex.sixiangwuhenbrower:id/shareQr" when shareQr is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
