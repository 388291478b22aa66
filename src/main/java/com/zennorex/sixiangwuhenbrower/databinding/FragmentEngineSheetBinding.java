/*
 * Binds the engine sheet layout, whose only required child is the engineList container. bind does
 * a single lookup without the labelled block used for longer lists. If that lookup fails, it
 * throws a NullPointerException carrying engineList's full resource name.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

/**
 * {@link ViewBinding} for {@code fragment_engine_sheet.xml}.
 */
public final class FragmentEngineSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout engineList;

  public FragmentEngineSheetBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout engineList) {
    this.root = root;
    this.engineList = engineList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEngineSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngineSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It must be non-null if attachToParent is true,
    // because the add below uses it.
    View root = inflater.inflate(R.layout.fragment_engine_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngineSheetBinding bind(@NonNull View rootView) {
    // With one child there is no later lookup to overwrite id, so it can be fixed at declaration.
    int id = R.id.engineList;
    LinearLayout engineList = ViewBindings.findChildViewById(rootView, id);
    if (engineList == null) {
      // getResourceName gives the package-qualified form, such as
      // com.zennorex.sixiangwuhenbrower:id/engineList.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentEngineSheetBinding((LinearLayout) rootView, engineList);
  }
}
