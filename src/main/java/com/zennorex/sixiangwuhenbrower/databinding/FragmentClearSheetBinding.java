/*
 * Binds the clear-sheet layout, exposing its cancel and clear buttons and the clearList container
 * as final fields. Inflation routes through bind, which looks up the three children in a fixed
 * order. The first child missing stops bind with a NullPointerException naming it. The root is the
 * cast root view, not a lookup.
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
 * {@link ViewBinding} for {@code fragment_clear_sheet.xml}.
 */
public final class FragmentClearSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClear;

  /**
   * The generic result of findChildViewById is cast to LinearLayout on assignment, so a view with
   * this id of another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clearList;

  public FragmentClearSheetBinding(@NonNull LinearLayout root, @NonNull TextView btnCancel,
      @NonNull TextView btnClear, @NonNull LinearLayout clearList) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.clearList = clearList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentClearSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the add below uses it directly.
    View root = inflater.inflate(R.layout.fragment_clear_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearSheetBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.clearList;
      LinearLayout clearList = ViewBindings.findChildViewById(rootView, id);
      if (clearList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentClearSheetBinding((LinearLayout) rootView, btnCancel, btnClear, clearList);
    }
    // For example, if btnCancel is found but btnClear is not, id holds R.id.btnClear here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
