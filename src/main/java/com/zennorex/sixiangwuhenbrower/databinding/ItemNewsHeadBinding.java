/*
 * Binds the item_news_head layout, which has a MaterialCardView root, one image and two text
 * views, to typed final fields. Both inflate overloads end in bind, so a freshly inflated layout
 * and an existing view go through the same checks. bind looks up the children by id in a fixed
 * order: image, then meta, then title. It builds the binding only when all three are found, and
 * otherwise throws a NullPointerException that names the first id that came back null.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zennorex.sixiangwuhenbrower.R;

public final class ItemNewsHeadBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootCard;

  /**
   * Filled from R.id.newsHeadImg. Field names in this class differ from the layout ids, so match
   * fields to ids by the lookups in bind.
   */
  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsMeta;

  @NonNull
  public final TextView newsTitle;

  public ItemNewsHeadBinding(@NonNull MaterialCardView rootCard, @NonNull ImageView newsImage,
      @NonNull TextView newsMeta, @NonNull TextView newsTitle) {
    this.rootCard = rootCard;
    this.newsImage = newsImage;
    this.newsMeta = newsMeta;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemNewsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach. With attach set to true it returns the parent
    // instead of the inflated card, and the cast in bind would then fail; addView does the
    // attaching instead. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHeadBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.newsHeadImg;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.newsHeadMeta;
      TextView newsMeta = ViewBindings.findChildViewById(rootView, id);
      if (newsMeta == null) {
        break missingId;
      }

      id = R.id.newsHeadTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      return new ItemNewsHeadBinding((MaterialCardView) rootView, newsImage, newsMeta, newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
