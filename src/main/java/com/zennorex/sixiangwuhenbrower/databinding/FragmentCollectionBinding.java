/*
 * Binds the collection screen layout: an ad container, a header, a NestedScrollView, a content
 * area and three segment text views. bind resolves the children by id in order and returns the
 * binding only once all are found. The first missing child aborts bind with a
 * NullPointerException. The root view is cast, not looked up, and is stored in both root and
 * stageRoot.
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

/**
 * {@link ViewBinding} for {@code fragment_collection.xml}.
 */
public final class FragmentCollectionBinding implements ViewBinding {
  /**
   * Same object as stageRoot, because bind passes the cast root view for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout collectContent;

  @NonNull
  public final LinearLayout collectHeader;

  @NonNull
  public final NestedScrollView collectScroll;

  /**
   * Set from the cast root view, not from a lookup by id.
   */
  @NonNull
  public final LinearLayout stageRoot;

  @NonNull
  public final TextView segDownload;

  @NonNull
  public final TextView segFav;

  @NonNull
  public final TextView segHistory;

  /**
   * Assigns the views without checks; bind is the path that rejects missing ones.
   */
  public FragmentCollectionBinding(@NonNull LinearLayout root, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout collectContent, @NonNull LinearLayout collectHeader,
      @NonNull NestedScrollView collectScroll, @NonNull LinearLayout stageRoot,
      @NonNull TextView segDownload, @NonNull TextView segFav, @NonNull TextView segHistory) {
    this.root = root;
    this.adContainer = adContainer;
    this.collectContent = collectContent;
    this.collectHeader = collectHeader;
    this.collectScroll = collectScroll;
    this.stageRoot = stageRoot;
    this.segDownload = segDownload;
    this.segFav = segFav;
    this.segHistory = segHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. The view is added below just when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.collectContent;
      LinearLayout collectContent = ViewBindings.findChildViewById(rootView, id);
      if (collectContent == null) {
        break missingId;
      }

      id = R.id.collectHeader;
      LinearLayout collectHeader = ViewBindings.findChildViewById(rootView, id);
      if (collectHeader == null) {
        break missingId;
      }

      id = R.id.collectScroll;
      NestedScrollView collectScroll = ViewBindings.findChildViewById(rootView, id);
      if (collectScroll == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // error.
      LinearLayout stageRoot = (LinearLayout) rootView;

      // The segment views are checked after the scroll view. For example, if segDownload is found
      // but segFav is not, the break leaves id at R.id.segFav.
      id = R.id.segDownload;
      TextView segDownload = ViewBindings.findChildViewById(rootView, id);
      if (segDownload == null) {
        break missingId;
      }

      id = R.id.segFav;
      TextView segFav = ViewBindings.findChildViewById(rootView, id);
      if (segFav == null) {
        break missingId;
      }

      id = R.id.segHistory;
      TextView segHistory = ViewBindings.findChildViewById(rootView, id);
      if (segHistory == null) {
        break missingId;
      }

      // stageRoot is passed twice, filling both the root and the stageRoot parameters.
      return new FragmentCollectionBinding(stageRoot, adContainer, collectContent,
          collectHeader, collectScroll, stageRoot, segDownload, segFav, segHistory);
    }
    // Reached only through a break. getResourceName returns the full form, e.g.
    // com.zennorex.sixiangwuhenbrower:id/segFav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
