/*
 * Binds a compact engine chip made of a MonoView and a name label inside a LinearLayout root.
 * Inflating loads R.layout.item_engine_chip and optionally adds it to a parent. bind then resolves
 * both children or throws with the name of the absent one.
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
import com.zennorex.sixiangwuhenbrower.widget.MonoView;

public final class ItemEngineChipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MonoView chipMono;

  @NonNull
  public final TextView chipName;

  public ItemEngineChipBinding(@NonNull LinearLayout rootView, @NonNull MonoView chipMono,
      @NonNull TextView chipName) {
    this.rootView = rootView;
    this.chipMono = chipMono;
    this.chipName = chipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngineChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the chip detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngineChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the chip root; attaching is done by
    // hand just below when asked.
    View root = inflater.inflate(R.layout.item_engine_chip, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngineChipBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // chipMono is checked before chipName, so when both are absent the error names chipMono.
      id = R.id.chipMono;
      MonoView chipMono = ViewBindings.findChildViewById(rootView, id);
      if (chipMono == null) {
        break missingId;
      }

      id = R.id.chipName;
      TextView chipName = ViewBindings.findChildViewById(rootView, id);
      if (chipName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the view is a LinearLayout.
      return new ItemEngineChipBinding((LinearLayout) rootView, chipMono, chipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
