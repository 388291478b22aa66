/*
 * Connects the activity_product_feedback layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up each required child by id and passes them
 * all to the constructor. The root must be a LinearLayout and is stored twice, as rootView and
 * rootContainer. The header child is wrapped in its own ViewSubpageHeaderBinding. The first absent
 * child stops binding with a NullPointerException naming that id.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ActivityProductFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final LinearLayout footer;

  /**
   * Nested binding built from the view with id header, giving typed access to that header's own
   * children.
   */
  @NonNull
  public final ViewSubpageHeaderBinding header;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final NestedScrollView productScroll;

  @NonNull
  public final TextView tvDescCount;

  public ActivityProductFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etContact, @NonNull EditText etDesc,
      @NonNull LinearLayout footer, @NonNull ViewSubpageHeaderBinding header,
      @NonNull LinearLayout rootContainer, @NonNull NestedScrollView productScroll,
      @NonNull TextView tvDescCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etDesc = etDesc;
    this.footer = footer;
    this.header = header;
    this.rootContainer = rootContainer;
    this.productScroll = productScroll;
    this.tvDescCount = tvDescCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated view rather than
    // parent. A non-null parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_product_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and each stores its id in id first, so the first missing
      // view in this order is the one reported. If etContact and etDesc are both absent, the
      // message names etContact.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewSubpageHeaderBinding binding_header = ViewSubpageHeaderBinding.bind(header);

      // The root is cast, not looked up, because findChildViewById searches only the root's
      // descendants. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.productScroll;
      NestedScrollView productScroll = ViewBindings.findChildViewById(rootView, id);
      if (productScroll == null) {
        break missingId;
      }

      id = R.id.tvDescCount;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      return new ActivityProductFeedbackBinding((LinearLayout) rootView, btnSubmit, etContact,
          etDesc, footer, binding_header, rootContainer, productScroll, tvDescCount);
    }
    // Only reached through a break. getResourceName yields the full name, for example
    // com.zennorex.sixiangwuhenbrower:id/etDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
