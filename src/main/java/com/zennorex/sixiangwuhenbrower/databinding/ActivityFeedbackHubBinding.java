/*
 * Binds the views of the activity_feedback_hub layout to typed, final fields, so callers reach
 * them without repeated lookups. Callers either call inflate, which builds the view tree and
 * passes its root to bind, or call bind on a root they already inflated. bind checks each required
 * id in a fixed order. It either returns a fully filled binding or throws an error naming the
 * first id it could not find, so no partly filled binding is returned.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ActivityFeedbackHubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout entryComplaint;

  @NonNull
  public final LinearLayout entryProduct;

  @NonNull
  public final NestedScrollView hubScroll;

  /**
   * rootContent is the same object as rootView, because bind passes the root for both, so it is a
   * second name for the root and not a separate child.
   */
  @NonNull
  public final LinearLayout rootContent;

  /**
   * Holds a nested binding built from the header view rather than the header view itself.
   */
  @NonNull
  public final ViewSubpageHeaderBinding header;

  public ActivityFeedbackHubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout entryComplaint, @NonNull LinearLayout entryProduct,
      @NonNull ViewSubpageHeaderBinding header, @NonNull LinearLayout rootContent,
      @NonNull NestedScrollView hubScroll) {
    this.rootView = rootView;
    this.entryComplaint = entryComplaint;
    this.entryProduct = entryProduct;
    this.header = header;
    this.rootContent = rootContent;
    this.hubScroll = hubScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens afterwards through
   * addView. Passing attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityFeedbackHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackHubBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.entryComplaint;
      // A null result means no view under rootView carries this id, and id is left naming it for
      // the error path.
      LinearLayout entryComplaint = ViewBindings.findChildViewById(rootView, id);
      if (entryComplaint == null) {
        break missingId;
      }

      id = R.id.entryProduct;
      LinearLayout entryProduct = ViewBindings.findChildViewById(rootView, id);
      if (entryProduct == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built here, before hubScroll is checked.
      ViewSubpageHeaderBinding binding_header = ViewSubpageHeaderBinding.bind(header);

      // The root is cast rather than looked up because it is the root itself. A root that is not a
      // LinearLayout throws ClassCastException here, after the earlier lookups have passed.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.hubScroll;
      NestedScrollView hubScroll = ViewBindings.findChildViewById(rootView, id);
      if (hubScroll == null) {
        break missingId;
      }

      return new ActivityFeedbackHubBinding((LinearLayout) rootView, entryComplaint, entryProduct,
          binding_header, rootContent, hubScroll);
    }
    // Reached only through a break, so id holds the failed lookup. For example, a layout without
    // entryProduct gives a message ending in id/entryProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
