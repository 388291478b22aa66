/*
 * Gives typed access to the tabs layout, whose root is a NestedScrollView, through sixteen final
 * fields. inflate builds the tree from R.layout.fragment_tabs and hands it to bind; bind can also
 * be called on a tree inflated elsewhere. bind resolves fourteen children by id in a fixed order
 * and reuses the root as scrollView, so rootView and scrollView share one instance. Several field
 * names differ from their ids, which matters when matching an error message to a field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class FragmentTabsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView closeAllButton;

  @NonNull
  public final TextView incognitoTabButton;

  @NonNull
  public final TextView newTabButton;

  @NonNull
  public final TextView segmentAll;

  @NonNull
  public final TextView segmentIncognito;

  @NonNull
  public final TextView segmentNormal;

  @NonNull
  public final LinearLayout tabsEmpty;

  @NonNull
  public final TextView tabsEmptyDesc;

  @NonNull
  public final TextView tabsEmptyTitle;

  @NonNull
  public final RecyclerView tabsGrid;

  @NonNull
  public final LinearLayout tabsHeader;

  /**
   * Same object as rootView; it is taken from the root by cast, not looked up by id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tabsSub;

  @NonNull
  public final TextView tabsTitle;

  public FragmentTabsBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView closeAllButton, @NonNull TextView incognitoTabButton,
      @NonNull TextView newTabButton, @NonNull TextView segmentAll,
      @NonNull TextView segmentIncognito, @NonNull TextView segmentNormal,
      @NonNull LinearLayout tabsEmpty, @NonNull TextView tabsEmptyDesc,
      @NonNull TextView tabsEmptyTitle, @NonNull RecyclerView tabsGrid,
      @NonNull LinearLayout tabsHeader, @NonNull NestedScrollView scrollView,
      @NonNull TextView tabsSub, @NonNull TextView tabsTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeAllButton = closeAllButton;
    this.incognitoTabButton = incognitoTabButton;
    this.newTabButton = newTabButton;
    this.segmentAll = segmentAll;
    this.segmentIncognito = segmentIncognito;
    this.segmentNormal = segmentNormal;
    this.tabsEmpty = tabsEmpty;
    this.tabsEmptyDesc = tabsEmptyDesc;
    this.tabsEmptyTitle = tabsEmptyTitle;
    this.tabsGrid = tabsGrid;
    this.tabsHeader = tabsHeader;
    this.scrollView = scrollView;
    this.tabsSub = tabsSub;
    this.tabsTitle = tabsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout parameters from inflation and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps root as the layout's own
    // top view. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Field names and ids diverge here and in the next lookups. btnIncognitoTab fills
      // incognitoTabButton, btnNewTab fills newTabButton, and segAll, segIncognito and segNormal
      // fill segmentAll, segmentIncognito and segmentNormal.
      id = R.id.btnCloseAll;
      TextView closeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAllButton == null) {
        break missingId;
      }

      id = R.id.btnIncognitoTab;
      TextView incognitoTabButton = ViewBindings.findChildViewById(rootView, id);
      if (incognitoTabButton == null) {
        break missingId;
      }

      id = R.id.btnNewTab;
      TextView newTabButton = ViewBindings.findChildViewById(rootView, id);
      if (newTabButton == null) {
        break missingId;
      }

      id = R.id.segAll;
      TextView segmentAll = ViewBindings.findChildViewById(rootView, id);
      if (segmentAll == null) {
        break missingId;
      }

      id = R.id.segIncognito;
      TextView segmentIncognito = ViewBindings.findChildViewById(rootView, id);
      if (segmentIncognito == null) {
        break missingId;
      }

      id = R.id.segNormal;
      TextView segmentNormal = ViewBindings.findChildViewById(rootView, id);
      if (segmentNormal == null) {
        break missingId;
      }

      // tabsEmpty, tabsEmptyDesc and tabsEmptyTitle are required like every other child. Lacking
      // any of them ends binding even if all later views exist.
      id = R.id.tabsEmpty;
      LinearLayout tabsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tabsEmpty == null) {
        break missingId;
      }

      id = R.id.tabsEmptyDesc;
      TextView tabsEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tabsEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tabsEmptyTitle;
      TextView tabsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tabsGrid;
      RecyclerView tabsGrid = ViewBindings.findChildViewById(rootView, id);
      if (tabsGrid == null) {
        break missingId;
      }

      id = R.id.tabsHeader;
      LinearLayout tabsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tabsHeader == null) {
        break missingId;
      }

      // This step sets no id, so a ClassCastException from a root of the wrong type carries no
      // resource name. The NullPointerException path below reports only missing children.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tabsSub;
      TextView tabsSub = ViewBindings.findChildViewById(rootView, id);
      if (tabsSub == null) {
        break missingId;
      }

      id = R.id.tabsTitle;
      TextView tabsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabsTitle == null) {
        break missingId;
      }

      // rootView and scrollView receive the same cast root; only the fourteen looked-up views are
      // distinct objects.
      return new FragmentTabsBinding((NestedScrollView) rootView, adContainer, closeAllButton,
          incognitoTabButton, newTabButton, segmentAll, segmentIncognito, segmentNormal, tabsEmpty,
          tabsEmptyDesc, tabsEmptyTitle, tabsGrid, tabsHeader, scrollView, tabsSub, tabsTitle);
    }
    // The message carries the resource name, not the field name. For example, a missing close-all
    // view reports "com.zennorex.sixiangwuhenbrower:id/btnCloseAll", not closeAllButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
