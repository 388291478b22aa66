/*
 * Wraps an inflated splash-screen view tree so callers reach its named views through final fields
 * instead of repeated lookups. Both inflate overloads load the layout and pass its root to bind.
 * bind looks up each required child by id and builds the instance only when every lookup succeeds.
 * The first missing child aborts with a NullPointerException naming that id, so no partly filled
 * binding is returned. The root and stageRoot fields hold the same FrameLayout, which is the root
 * view itself.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

/**
 * {@link ViewBinding} for {@code activity_splash.xml}.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Same object as stageRoot, because bind passes the cast root view for both.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout fill;

  @NonNull
  public final View fog1;

  @NonNull
  public final View fog2;

  @NonNull
  public final View fog3;

  @NonNull
  public final View halo1;

  @NonNull
  public final View halo2;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final View shimmer;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final FrameLayout stageRoot;

  @NonNull
  public final TextView stageText;

  @NonNull
  public final FrameLayout track;

  /**
   * Stores the views as given, with no checks; bind is the path that confirms each one was found.
   */
  public ActivitySplashBinding(@NonNull FrameLayout root, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout fill, @NonNull View fog1, @NonNull View fog2, @NonNull View fog3,
      @NonNull View halo1, @NonNull View halo2, @NonNull TextView percentText,
      @NonNull View shimmer, @NonNull ImageView splashLogo, @NonNull FrameLayout stageRoot,
      @NonNull TextView stageText, @NonNull FrameLayout track) {
    this.root = root;
    this.adContainer = adContainer;
    this.fill = fill;
    this.fog1 = fog1;
    this.fog2 = fog2;
    this.fog3 = fog3;
    this.halo1 = halo1;
    this.halo2 = halo2;
    this.percentText = percentText;
    this.shimmer = shimmer;
    this.splashLogo = splashLogo;
    this.stageRoot = stageRoot;
    this.stageText = stageText;
    this.track = track;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the flag is false lets the inflater build layout params from it without
    // attaching yet. The add below runs only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a complete set
    // reaches the return inside it.
    missingId: {
      id = R.id.adContainer;
      // A null result from findChildViewById means no view with this id was found, and that is the
      // condition checked after every lookup.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fill;
      FrameLayout fill = ViewBindings.findChildViewById(rootView, id);
      if (fill == null) {
        break missingId;
      }

      id = R.id.fog1;
      View fog1 = ViewBindings.findChildViewById(rootView, id);
      if (fog1 == null) {
        break missingId;
      }

      id = R.id.fog2;
      View fog2 = ViewBindings.findChildViewById(rootView, id);
      if (fog2 == null) {
        break missingId;
      }

      id = R.id.fog3;
      View fog3 = ViewBindings.findChildViewById(rootView, id);
      if (fog3 == null) {
        break missingId;
      }

      id = R.id.halo1;
      View halo1 = ViewBindings.findChildViewById(rootView, id);
      if (halo1 == null) {
        break missingId;
      }

      id = R.id.halo2;
      View halo2 = ViewBindings.findChildViewById(rootView, id);
      if (halo2 == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so a root that is not a FrameLayout fails here with
      // ClassCastException instead of the missing-view error.
      FrameLayout stageRoot = (FrameLayout) rootView;

      id = R.id.stageText;
      TextView stageText = ViewBindings.findChildViewById(rootView, id);
      if (stageText == null) {
        break missingId;
      }

      id = R.id.track;
      FrameLayout track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      // stageRoot is passed twice, as both the root argument and the stageRoot argument.
      return new ActivitySplashBinding(stageRoot, adContainer, fill, fog1, fog2, fog3,
          halo1, halo2, percentText, shimmer, splashLogo, stageRoot, stageText, track);
    }
    // Reached only through a break. getResourceName gives the full form, e.g.
    // com.zennorex.sixiangwuhenbrower:id/track.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if adContainer is found but fill is not, id holds R.id.fill and its name ends
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
