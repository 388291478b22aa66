/*
 * Binds the product notice dialog layout, giving callers its OK button and three text views as
 * final fields, with the root LinearLayout returned by getRoot. Each inflate overload inflates the
 * layout without attaching it, optionally adds it to the parent, and then delegates to bind. bind
 * rejects a tree that lacks any of the four children with a NullPointerException. The binding is
 * built only after all four lookups succeed.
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
 * {@link ViewBinding} for {@code dialog_product_notice.xml}.
 */
public final class DialogProductNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP3;

  /**
   * Takes the views as given; only bind checks that none of them is null.
   */
  public DialogProductNoticeBinding(@NonNull LinearLayout root, @NonNull TextView btnOk,
      @NonNull TextView tvP1, @NonNull TextView tvP2, @NonNull TextView tvP3) {
    this.root = root;
    this.btnOk = btnOk;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogProductNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below just when asked, which
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_product_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnOk, tvP1, tvP2, then tvP3, and stops at the first one absent. The thrown message
   * carries its full resource name, e.g. com.zennorex.sixiangwuhenbrower:id/tvP2.
   */
  @NonNull
  public static DialogProductNoticeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the throw names the exact view that was absent.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvP1;
      TextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tvP2;
      TextView tvP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tvP3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the missing-view path does
      // not cover this case.
      return new DialogProductNoticeBinding((LinearLayout) rootView, btnOk, tvP1, tvP2, tvP3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
