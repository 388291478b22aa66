/*
 * Binds the item_quick_site layout, which has a LinearLayout root, to two fields: a MonoView and
 * the name TextView. Inflation always goes through bind. bind checks quickMono first and quickName
 * second, and throws on the first one missing, so the returned binding never holds null.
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

public final class ItemQuickSiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout siteRoot;

  /**
   * Looked up from R.id.quickMono.
   */
  @NonNull
  public final MonoView siteMono;

  @NonNull
  public final TextView siteName;

  public ItemQuickSiteBinding(@NonNull LinearLayout siteRoot, @NonNull MonoView siteMono,
      @NonNull TextView siteName) {
    this.siteRoot = siteRoot;
    this.siteMono = siteMono;
    this.siteName = siteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return siteRoot;
  }

  @NonNull
  public static ItemQuickSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML do not become layout params. Use
    // the three-argument form with a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickSiteBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Example: if only quickName is missing, the MonoView lookup passes, id then holds
    // R.id.quickName, and the thrown message ends with that entry name.
    missingId: {
      id = R.id.quickMono;
      MonoView siteMono = ViewBindings.findChildViewById(rootView, id);
      if (siteMono == null) {
        break missingId;
      }

      id = R.id.quickName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      return new ItemQuickSiteBinding((LinearLayout) rootView, siteMono, siteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
