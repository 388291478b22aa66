/*
 * Binds a history note layout that has no child views to expose, only its LinearLayout root. bind
 * does no ID lookups; it checks for null and casts.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennorex.sixiangwuhenbrower.R;

public final class ItemHistoryNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemHistoryNoteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates R.layout.item_history_note with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_note, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryNoteBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException naming rootView, since the cast alone would
    // accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemHistoryNoteBinding((LinearLayout) rootView);
  }
}
