/*
 * Binds a favorites row: meta and title text views, a MonoView and a trash icon under a
 * LinearLayout root, plus rootAlias, a second typed reference to that same root. inflate loads
 * R.layout.item_favorite and passes the root to bind. bind resolves the four children in order and
 * throws naming the first one absent.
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
import com.zennorex.sixiangwuhenbrower.widget.MonoView;

public final class ItemFavoriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When the binding comes from bind, this refers to the same object as rootView, since both are
   * filled from the one root view; changing either changes that same view.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView favMeta;

  @NonNull
  public final MonoView favMono;

  @NonNull
  public final TextView favTitle;

  @NonNull
  public final ImageView favTrash;

  /**
   * Does not check that rootAlias and rootView match; only the bind path ensures they do.
   */
  public ItemFavoriteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootAlias,
      @NonNull TextView favMeta, @NonNull MonoView favMono, @NonNull TextView favTitle,
      @NonNull ImageView favTrash) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.favMeta = favMeta;
    this.favMono = favMono;
    this.favTitle = favTitle;
    this.favTrash = favTrash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, while parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout rootAlias = (LinearLayout) rootView;
      id = R.id.favMeta;
      TextView favMeta = ViewBindings.findChildViewById(rootView, id);
      if (favMeta == null) {
        break missingId;
      }

      // Example: with favMeta present and favMono absent, id holds R.id.favMono when the block
      // exits, and that name goes into the message.
      id = R.id.favMono;
      MonoView favMono = ViewBindings.findChildViewById(rootView, id);
      if (favMono == null) {
        break missingId;
      }

      id = R.id.favTitle;
      TextView favTitle = ViewBindings.findChildViewById(rootView, id);
      if (favTitle == null) {
        break missingId;
      }

      id = R.id.favTrash;
      ImageView favTrash = ViewBindings.findChildViewById(rootView, id);
      if (favTrash == null) {
        break missingId;
      }

      return new ItemFavoriteBinding((LinearLayout) rootView, rootAlias, favMeta, favMono,
          favTitle, favTrash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
