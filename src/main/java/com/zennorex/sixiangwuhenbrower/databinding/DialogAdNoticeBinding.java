/*
 * Binds the ad notice dialog layout, exposing its close button, guide row and first text view as
 * final fields. Both inflate overloads end in bind, which checks btnClose, btnGuide, then tvP1.
 * The first one missing causes a NullPointerException carrying its full resource name. The root is
 * the cast root view, not a lookup.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

/**
 * {@link ViewBinding} for {@code dialog_ad_notice.xml}.
 */
public final class DialogAdNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout btnGuide;

  @NonNull
  public final TextView tvP1;

  public DialogAdNoticeBinding(@NonNull LinearLayout root, @NonNull TextView btnClose,
      @NonNull LinearLayout btnGuide, @NonNull TextView tvP1) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnGuide = btnGuide;
    this.tvP1 = tvP1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAdNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because the add below calls it
    // directly. Passing parent with false still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.dialog_ad_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdNoticeBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so the throw below can name the view that was absent.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      LinearLayout btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.tvP1;
      TextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAdNoticeBinding((LinearLayout) rootView, btnClose, btnGuide, tvP1);
    }
    // For example, if btnClose and btnGuide are found but tvP1 is not, id holds R.id.tvP1 and its
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
