/*
 * Binds the activity_refund_guide layout to typed fields. inflate creates the view tree and bind
 * checks each required child in turn before building the holder. Each lookup throws at once when
 * its view is absent, using a NullPointerException whose message carries the full resource name of
 * the missing id. The header child becomes a nested ViewSubpageHeaderBinding, and the root
 * LinearLayout doubles as rootContainer.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ActivityRefundGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewSubpageHeaderBinding header;

  /**
   * Alias of rootView. bind takes the root itself, so no separate view with this id is looked up.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final NestedScrollView refundScroll;

  @NonNull
  public final TextView tvM1S2;

  @NonNull
  public final TextView tvM3S3;

  @NonNull
  public final TextView tvTipM2;

  @NonNull
  public final TextView tvTipM3;

  public ActivityRefundGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSubpageHeaderBinding header, @NonNull LinearLayout rootContainer,
      @NonNull NestedScrollView refundScroll, @NonNull TextView tvM1S2, @NonNull TextView tvM3S3,
      @NonNull TextView tvTipM2, @NonNull TextView tvTipM3) {
    this.rootView = rootView;
    this.header = header;
    this.rootContainer = rootContainer;
    this.refundScroll = refundScroll;
    this.tvM1S2 = tvM1S2;
    this.tvM3S3 = tvM3S3;
    this.tvTipM2 = tvTipM2;
    this.tvTipM3 = tvTipM3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching happens on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.activity_refund_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundGuideBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants, not the root itself, so each id checked
    // here must belong to a child view.
    int id = R.id.header;
    View header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Runs before refundScroll and the text views are checked, so the header binding is created
    // even when a later lookup fails.
    ViewSubpageHeaderBinding binding_header = ViewSubpageHeaderBinding.bind(header);
    // A root that is not a LinearLayout ends in ClassCastException rather than the missing-view
    // message.
    LinearLayout rootContainer = (LinearLayout) rootView;
    id = R.id.refundScroll;
    NestedScrollView refundScroll = ViewBindings.findChildViewById(rootView, id);
    if (refundScroll == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // id is reassigned before each lookup so that the exception message resolves the name of the
    // view that was just found missing.
    id = R.id.tvM1S2;
    TextView tvM1S2 = ViewBindings.findChildViewById(rootView, id);
    if (tvM1S2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvM3S3;
    TextView tvM3S3 = ViewBindings.findChildViewById(rootView, id);
    if (tvM3S3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvTipM2;
    TextView tvTipM2 = ViewBindings.findChildViewById(rootView, id);
    if (tvTipM2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvTipM3;
    TextView tvTipM3 = ViewBindings.findChildViewById(rootView, id);
    if (tvTipM3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast again for the rootView field; it is the same object as rootContainer.
    return new ActivityRefundGuideBinding((LinearLayout) rootView, binding_header, rootContainer,
        refundScroll, tvM1S2, tvM3S3, tvTipM2, tvTipM3);
  }
}
