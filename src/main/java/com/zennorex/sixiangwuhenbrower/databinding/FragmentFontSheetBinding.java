/*
 * Holds typed references to the views of the font sheet layout, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an existing view tree to bind directly. bind looks up each
 * required child by ID in a fixed order. It then returns an instance holding all of them, or
 * throws naming the first ID it could not find. The fields are final and set once in the
 * constructor, so an instance always reflects the tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

/**
 * Every field is public and final. Only bind makes sure none of them is null, because the
 * constructor just stores what it is given.
 */
public final class FragmentFontSheetBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is the object getRoot returns and the same object stored in
   * rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  /**
   * dot0 to dot3, dotCircle0 to dotCircle3 and label0 to label3 line up only by name. bind finds
   * each one separately by its own ID and checks no parent-child link between them.
   */
  @NonNull
  public final FrameLayout dot0;

  @NonNull
  public final FrameLayout dot1;

  @NonNull
  public final FrameLayout dot2;

  @NonNull
  public final FrameLayout dot3;

  @NonNull
  public final View dotCircle0;

  @NonNull
  public final View dotCircle1;

  @NonNull
  public final View dotCircle2;

  @NonNull
  public final View dotCircle3;

  @NonNull
  public final TextView fontPreviewBody;

  @NonNull
  public final TextView fontPreviewTitle;

  /**
   * Not looked up by ID: bind stores the root itself here. So rootLayout and rootView are one
   * object, and a change through either reference affects the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView label0;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final FrameLayout rowDots;

  @NonNull
  public final FrameLayout rowLabels;

  @NonNull
  public final View trackBg;

  @NonNull
  public final View trackProgress;

  public FragmentFontSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone,
      @NonNull FrameLayout dot0, @NonNull FrameLayout dot1, @NonNull FrameLayout dot2,
      @NonNull FrameLayout dot3, @NonNull View dotCircle0, @NonNull View dotCircle1,
      @NonNull View dotCircle2, @NonNull View dotCircle3, @NonNull TextView fontPreviewBody,
      @NonNull TextView fontPreviewTitle, @NonNull LinearLayout rootLayout,
      @NonNull TextView label0, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull FrameLayout rowDots, @NonNull FrameLayout rowLabels,
      @NonNull View trackBg, @NonNull View trackProgress) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dotCircle0 = dotCircle0;
    this.dotCircle1 = dotCircle1;
    this.dotCircle2 = dotCircle2;
    this.dotCircle3 = dotCircle3;
    this.fontPreviewBody = fontPreviewBody;
    this.fontPreviewTitle = fontPreviewTitle;
    this.rootLayout = rootLayout;
    this.label0 = label0;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.rowDots = rowDots;
    this.rowLabels = rowLabels;
    this.trackBg = trackBg;
    this.trackProgress = trackProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentFontSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // root's own width and height attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater.inflate would return the parent rather than the
    // inflated root. Inflating detached keeps root pointing at the layout's own root, which bind
    // and its LinearLayout cast need. A true attachToParent requires a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_font_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If a lookup fails, the exception is thrown while
    // the new view is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFontSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of their IDs. If both label2 and trackBg are missing,
      // the message names label2.
      id = R.id.btnDone;
      // findChildViewById is generic, so its result is cast to TextView on assignment. A view that
      // has this ID but another class throws ClassCastException here instead of the missing-view
      // message.
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.dot0;
      FrameLayout dot0 = ViewBindings.findChildViewById(rootView, id);
      if (dot0 == null) {
        break missingId;
      }

      id = R.id.dot1;
      FrameLayout dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      FrameLayout dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      FrameLayout dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dotCircle0;
      View dotCircle0 = ViewBindings.findChildViewById(rootView, id);
      if (dotCircle0 == null) {
        break missingId;
      }

      id = R.id.dotCircle1;
      View dotCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (dotCircle1 == null) {
        break missingId;
      }

      id = R.id.dotCircle2;
      View dotCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (dotCircle2 == null) {
        break missingId;
      }

      id = R.id.dotCircle3;
      View dotCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (dotCircle3 == null) {
        break missingId;
      }

      id = R.id.fontPreviewBody;
      TextView fontPreviewBody = ViewBindings.findChildViewById(rootView, id);
      if (fontPreviewBody == null) {
        break missingId;
      }

      id = R.id.fontPreviewTitle;
      TextView fontPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontPreviewTitle == null) {
        break missingId;
      }

      // This cast runs only after every earlier lookup succeeds. A tree that lacks btnDone still
      // gets the missing-view NullPointerException even if its root is not a LinearLayout. A tree
      // with all those views but a different root type fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.label0;
      TextView label0 = ViewBindings.findChildViewById(rootView, id);
      if (label0 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.rowDots;
      FrameLayout rowDots = ViewBindings.findChildViewById(rootView, id);
      if (rowDots == null) {
        break missingId;
      }

      id = R.id.rowLabels;
      FrameLayout rowLabels = ViewBindings.findChildViewById(rootView, id);
      if (rowLabels == null) {
        break missingId;
      }

      id = R.id.trackBg;
      View trackBg = ViewBindings.findChildViewById(rootView, id);
      if (trackBg == null) {
        break missingId;
      }

      // Last lookup. Passing it means every required view was found, and the id variable is no
      // longer read.
      id = R.id.trackProgress;
      View trackProgress = ViewBindings.findChildViewById(rootView, id);
      if (trackProgress == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, even though rootLayout already holds the
      // same object.
      return new FragmentFontSheetBinding((LinearLayout) rootView, btnDone, dot0, dot1, dot2, dot3,
          dotCircle0, dotCircle1, dotCircle2, dotCircle3, fontPreviewBody, fontPreviewTitle,
          rootLayout, label0, label1, label2, label3, rowDots, rowLabels, trackBg, trackProgress);
    }
    // getResourceName gives "package:type/entry". If btnDone is absent, the message ends in
    // "com.zennorex.sixiangwuhenbrower:id/btnDone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
