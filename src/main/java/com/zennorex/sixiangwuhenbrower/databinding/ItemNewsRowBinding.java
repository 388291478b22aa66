/*
 * Binds the item_news_row layout, which has a LinearLayout root, to final references for its meta
 * text, thumbnail and title. inflate always hands the inflated root to bind. bind resolves the
 * three children in the order meta, thumbnail, title, and stops at the first one that is absent.
 * In that case it throws with that id's resource name instead of returning a partly filled
 * binding.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ItemNewsRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rowRoot;

  /**
   * Filled from R.id.newsRowMeta. Each field here maps to a newsRow-prefixed id rather than to its
   * own name.
   */
  @NonNull
  public final TextView rowMeta;

  @NonNull
  public final ImageView rowThumb;

  @NonNull
  public final TextView rowTitle;

  public ItemNewsRowBinding(@NonNull LinearLayout rowRoot, @NonNull TextView rowMeta,
      @NonNull ImageView rowThumb, @NonNull TextView rowTitle) {
    this.rowRoot = rowRoot;
    this.rowMeta = rowMeta;
    this.rowThumb = rowThumb;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rowRoot;
  }

  @NonNull
  public static ItemNewsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated row is attached by hand so that root stays the row itself, which bind casts to
    // LinearLayout. A non-null parent still supplies layout params even when nothing is attached.
    View root = inflater.inflate(R.layout.item_news_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.newsRowMeta;
      TextView rowMeta = ViewBindings.findChildViewById(rootView, id);
      if (rowMeta == null) {
        break missingId;
      }

      id = R.id.newsRowThumb;
      ImageView rowThumb = ViewBindings.findChildViewById(rootView, id);
      if (rowThumb == null) {
        break missingId;
      }

      id = R.id.newsRowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root class throws ClassCastException
      // here, after all the lookups have passed.
      return new ItemNewsRowBinding((LinearLayout) rootView, rowMeta, rowThumb, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
