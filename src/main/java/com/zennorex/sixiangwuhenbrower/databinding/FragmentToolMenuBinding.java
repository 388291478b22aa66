/*
 * Wraps the tool menu layout, rooted at a LinearLayout, in an object with ten final view fields.
 * Either inflate overload produces the tree from R.layout.fragment_tool_menu and passes it to
 * bind. bind finds nine children by id in a fixed order and throws a NullPointerException naming
 * the first one absent. collapseButton is typed as a FrameLayout and copyLinkButton as a
 * LinearLayout, so a layout that gives those ids to other view classes fails with
 * ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.widget.MonoView;

public final class FragmentToolMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout collapseButton;

  @NonNull
  public final LinearLayout copyLinkButton;

  @NonNull
  public final LinearLayout homeHeader;

  @NonNull
  public final TextView homeSubtitle;

  @NonNull
  public final LinearLayout pageHeader;

  @NonNull
  public final RecyclerView toolGrid;

  @NonNull
  public final TextView toolHostText;

  @NonNull
  public final MonoView toolMono;

  @NonNull
  public final TextView toolTitle;

  public FragmentToolMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout collapseButton, @NonNull LinearLayout copyLinkButton,
      @NonNull LinearLayout homeHeader, @NonNull TextView homeSubtitle,
      @NonNull LinearLayout pageHeader, @NonNull RecyclerView toolGrid,
      @NonNull TextView toolHostText, @NonNull MonoView toolMono, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.collapseButton = collapseButton;
    this.copyLinkButton = copyLinkButton;
    this.homeHeader = homeHeader;
    this.homeSubtitle = homeSubtitle;
    this.pageHeader = pageHeader;
    this.toolGrid = toolGrid;
    this.toolHostText = toolHostText;
    this.toolMono = toolMono;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here. Attachment, if requested, happens
    // afterward via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tool_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any already inflated tree whose root is a LinearLayout and whose descendants carry
   * all nine ids. Views outside rootView's subtree are not found.
   */
  @NonNull
  public static FragmentToolMenuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Resource ids and field names differ in several of these lookups: btnCollapse, btnCopyLink
      // and homeSub fill collapseButton, copyLinkButton and homeSubtitle.
      id = R.id.btnCollapse;
      FrameLayout collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.btnCopyLink;
      LinearLayout copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.homeHeader;
      LinearLayout homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      id = R.id.homeSub;
      TextView homeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSubtitle == null) {
        break missingId;
      }

      id = R.id.pageHeader;
      LinearLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.toolGrid;
      RecyclerView toolGrid = ViewBindings.findChildViewById(rootView, id);
      if (toolGrid == null) {
        break missingId;
      }

      id = R.id.toolHost;
      TextView toolHostText = ViewBindings.findChildViewById(rootView, id);
      if (toolHostText == null) {
        break missingId;
      }

      id = R.id.toolMono;
      MonoView toolMono = ViewBindings.findChildViewById(rootView, id);
      if (toolMono == null) {
        break missingId;
      }

      id = R.id.toolTitle;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentToolMenuBinding((LinearLayout) rootView, collapseButton, copyLinkButton,
          homeHeader, homeSubtitle, pageHeader, toolGrid, toolHostText, toolMono, toolTitle);
    }
    // For example, an absent toolHostText view reports "com.zennorex.sixiangwuhenbrower:id/toolHost".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
