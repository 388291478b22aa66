/*
 * Binds the view_list_card layout, whose LinearLayout root is also the content container. bind
 * performs no id lookups, so both fields end up pointing at the same view.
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

public final class ViewListCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout listCardRoot;

  /**
   * The same LinearLayout instance as listCardRoot, so children added here become children of the
   * root.
   */
  @NonNull
  public final LinearLayout listCardContent;

  public ViewListCardBinding(@NonNull LinearLayout listCardRoot,
      @NonNull LinearLayout listCardContent) {
    this.listCardRoot = listCardRoot;
    this.listCardContent = listCardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return listCardRoot;
  }

  @NonNull
  public static ViewListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListCardBinding bind(@NonNull View rootView) {
    // No child lookup follows, so this check is the only one made on rootView. It fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout listCardContent = (LinearLayout) rootView;

    return new ViewListCardBinding((LinearLayout) rootView, listCardContent);
  }
}
