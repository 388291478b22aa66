/*
 * Binds the item_suggestion layout, which has a LinearLayout root, to a fill ImageButton, an icon
 * ImageView and a text TextView. inflate builds the view tree and delegates to bind, which finds
 * each child in the order sugFill, sugIcon, sugText. The first missing child ends the lookup and
 * is reported by its full resource name; a binding is returned only when all three resolve.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout suggestionRoot;

  /**
   * Filled from R.id.sugFill. It is an ImageButton, unlike the plain ImageView fields in this
   * class.
   */
  @NonNull
  public final ImageButton suggestionFill;

  @NonNull
  public final ImageView suggestionIcon;

  @NonNull
  public final TextView suggestionText;

  public ItemSuggestionBinding(@NonNull LinearLayout suggestionRoot,
      @NonNull ImageButton suggestionFill, @NonNull ImageView suggestionIcon,
      @NonNull TextView suggestionText) {
    this.suggestionRoot = suggestionRoot;
    this.suggestionFill = suggestionFill;
    this.suggestionIcon = suggestionIcon;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return suggestionRoot;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here with addView instead of by LayoutInflater, so bind always receives
    // the suggestion row rather than its parent.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.sugFill;
      // The lookup's result type comes from the assignment. If the view with sugFill is not an
      // ImageButton, this line throws ClassCastException instead of taking the missing-id path.
      ImageButton suggestionFill = ViewBindings.findChildViewById(rootView, id);
      if (suggestionFill == null) {
        break missingId;
      }

      id = R.id.sugIcon;
      ImageView suggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestionIcon == null) {
        break missingId;
      }

      id = R.id.sugText;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      return new ItemSuggestionBinding((LinearLayout) rootView, suggestionFill, suggestionIcon,
          suggestionText);
    }
    // getResourceName returns the package, type and entry together, so the message pinpoints which
    // of the three ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
