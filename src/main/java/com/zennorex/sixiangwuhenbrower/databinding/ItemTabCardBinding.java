/*
 * Binds the item_tab_card layout, which has a FrameLayout root, to 22 child views: header parts,
 * eight cells, and home and web thumbnail parts. Inflation always ends in bind. bind looks each
 * child up by id in the same order as the constructor's parameters. The first null stops the
 * remaining lookups and raises a NullPointerException naming that id, so a returned binding has
 * every field set.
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

public final class ItemTabCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout tabCardRoot;

  @NonNull
  public final TextView activeBadge;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView cardClose;

  @NonNull
  public final LinearLayout cardHeader;

  @NonNull
  public final ImageView cardIconHome;

  @NonNull
  public final ImageView cardIconTrace;

  /**
   * Looked up from R.id.cardMono.
   */
  @NonNull
  public final MonoView cardMono;

  @NonNull
  public final TextView cardTitle;

  /**
   * tabCell0 to tabCell7 come from R.id.cell0 to R.id.cell7, keeping the same digit. They are
   * typed as plain View, so the layout may use any view class there; without a cast only View
   * methods are available.
   */
  @NonNull
  public final View tabCell0;

  @NonNull
  public final View tabCell1;

  @NonNull
  public final View tabCell2;

  @NonNull
  public final View tabCell3;

  @NonNull
  public final View tabCell4;

  @NonNull
  public final View tabCell5;

  @NonNull
  public final View tabCell6;

  @NonNull
  public final View tabCell7;

  /**
   * homeThumb and webThumb are both LinearLayout and are filled from ids of the same names.
   */
  @NonNull
  public final LinearLayout homeThumb;

  @NonNull
  public final FrameLayout thumbBox;

  /**
   * Typed as plain View, like the cells.
   */
  @NonNull
  public final View webBlock;

  @NonNull
  public final TextView webHost;

  @NonNull
  public final LinearLayout webThumb;

  @NonNull
  public final TextView webTitle;

  /**
   * Takes the root plus 22 children by position. Nine parameters are plain View, four are
   * LinearLayout and four are TextView, so swapping two of the same type still compiles but binds
   * the wrong view. Keep the argument order in bind matching this list.
   */
  public ItemTabCardBinding(@NonNull FrameLayout tabCardRoot, @NonNull TextView activeBadge,
      @NonNull LinearLayout card, @NonNull ImageView cardClose, @NonNull LinearLayout cardHeader,
      @NonNull ImageView cardIconHome, @NonNull ImageView cardIconTrace, @NonNull MonoView cardMono,
      @NonNull TextView cardTitle, @NonNull View tabCell0, @NonNull View tabCell1,
      @NonNull View tabCell2, @NonNull View tabCell3, @NonNull View tabCell4, @NonNull View tabCell5,
      @NonNull View tabCell6, @NonNull View tabCell7, @NonNull LinearLayout homeThumb,
      @NonNull FrameLayout thumbBox, @NonNull View webBlock, @NonNull TextView webHost,
      @NonNull LinearLayout webThumb, @NonNull TextView webTitle) {
    this.tabCardRoot = tabCardRoot;
    this.activeBadge = activeBadge;
    this.card = card;
    this.cardClose = cardClose;
    this.cardHeader = cardHeader;
    this.cardIconHome = cardIconHome;
    this.cardIconTrace = cardIconTrace;
    this.cardMono = cardMono;
    this.cardTitle = cardTitle;
    this.tabCell0 = tabCell0;
    this.tabCell1 = tabCell1;
    this.tabCell2 = tabCell2;
    this.tabCell3 = tabCell3;
    this.tabCell4 = tabCell4;
    this.tabCell5 = tabCell5;
    this.tabCell6 = tabCell6;
    this.tabCell7 = tabCell7;
    this.homeThumb = homeThumb;
    this.thumbBox = thumbBox;
    this.webBlock = webBlock;
    this.webHost = webHost;
    this.webThumb = webThumb;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same FrameLayout that bind cast from rootView.
    return tabCardRoot;
  }

  @NonNull
  public static ItemTabCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card's root layout_* attributes are dropped. Pass a parent to the
    // other overload when they are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by LayoutInflater itself, because it would then return the
    // parent and the FrameLayout cast in bind would fail. addView attaches it afterwards, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Example: if both cell3 and webHost are absent, id still holds R.id.cell3 when the break
    // runs. The message names cell3, and webHost is never checked.
    missingId: {
      id = R.id.activeBadge;
      TextView activeBadge = ViewBindings.findChildViewById(rootView, id);
      if (activeBadge == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardClose;
      ImageView cardClose = ViewBindings.findChildViewById(rootView, id);
      if (cardClose == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      LinearLayout cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cardIconHome;
      ImageView cardIconHome = ViewBindings.findChildViewById(rootView, id);
      if (cardIconHome == null) {
        break missingId;
      }

      id = R.id.cardIconTrace;
      ImageView cardIconTrace = ViewBindings.findChildViewById(rootView, id);
      if (cardIconTrace == null) {
        break missingId;
      }

      id = R.id.cardMono;
      // The assignment's type drives the lookup. A cardMono view of another class throws
      // ClassCastException rather than reaching the missing-id message.
      MonoView cardMono = ViewBindings.findChildViewById(rootView, id);
      if (cardMono == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cell0;
      View tabCell0 = ViewBindings.findChildViewById(rootView, id);
      if (tabCell0 == null) {
        break missingId;
      }

      id = R.id.cell1;
      View tabCell1 = ViewBindings.findChildViewById(rootView, id);
      if (tabCell1 == null) {
        break missingId;
      }

      id = R.id.cell2;
      View tabCell2 = ViewBindings.findChildViewById(rootView, id);
      if (tabCell2 == null) {
        break missingId;
      }

      id = R.id.cell3;
      View tabCell3 = ViewBindings.findChildViewById(rootView, id);
      if (tabCell3 == null) {
        break missingId;
      }

      id = R.id.cell4;
      View tabCell4 = ViewBindings.findChildViewById(rootView, id);
      if (tabCell4 == null) {
        break missingId;
      }

      id = R.id.cell5;
      View tabCell5 = ViewBindings.findChildViewById(rootView, id);
      if (tabCell5 == null) {
        break missingId;
      }

      id = R.id.cell6;
      View tabCell6 = ViewBindings.findChildViewById(rootView, id);
      if (tabCell6 == null) {
        break missingId;
      }

      id = R.id.cell7;
      View tabCell7 = ViewBindings.findChildViewById(rootView, id);
      if (tabCell7 == null) {
        break missingId;
      }

      id = R.id.homeThumb;
      LinearLayout homeThumb = ViewBindings.findChildViewById(rootView, id);
      if (homeThumb == null) {
        break missingId;
      }

      id = R.id.thumbBox;
      FrameLayout thumbBox = ViewBindings.findChildViewById(rootView, id);
      if (thumbBox == null) {
        break missingId;
      }

      id = R.id.webBlock;
      View webBlock = ViewBindings.findChildViewById(rootView, id);
      if (webBlock == null) {
        break missingId;
      }

      id = R.id.webHost;
      TextView webHost = ViewBindings.findChildViewById(rootView, id);
      if (webHost == null) {
        break missingId;
      }

      id = R.id.webThumb;
      LinearLayout webThumb = ViewBindings.findChildViewById(rootView, id);
      if (webThumb == null) {
        break missingId;
      }

      id = R.id.webTitle;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout. A different root throws ClassCastException here,
      // even after all 22 lookups succeeded.
      return new ItemTabCardBinding((FrameLayout) rootView, activeBadge, card, cardClose,
          cardHeader, cardIconHome, cardIconTrace, cardMono, cardTitle, tabCell0, tabCell1, tabCell2, tabCell3, tabCell4, tabCell5, tabCell6, tabCell7, homeThumb,
          thumbBox, webBlock, webHost, webThumb, webTitle);
    }
    // Reached only through a break, so id is always the id that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
