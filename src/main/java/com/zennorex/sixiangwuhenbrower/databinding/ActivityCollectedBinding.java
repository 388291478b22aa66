/*
 * Holds typed references for the activity_collected layout: an ad container, two LinearLayout
 * groups inside a scroll view, and the included subpage header as a nested binding. bind checks
 * each ID in turn and throws with the resource name of the first one missing. The header view is
 * then bound through ViewSubpageHeaderBinding, so its inner views are resolved by that class.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ActivityCollectedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout adContainer;

  public final LinearLayout appGroup;

  @NonNull
  public final LinearLayout root;

  public final NestedScrollView collectedScroll;

  public final LinearLayout deviceGroup;

  /**
   * A nested binding rather than a plain View, giving direct access to the views inside the
   * included header.
   */
  public final ViewSubpageHeaderBinding header;

  public ActivityCollectedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout appGroup,
      @NonNull LinearLayout root, @NonNull NestedScrollView collectedScroll,
      @NonNull LinearLayout deviceGroup, @NonNull ViewSubpageHeaderBinding header) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appGroup = appGroup;
    this.root = root;
    this.collectedScroll = collectedScroll;
    this.deviceGroup = deviceGroup;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root itself; it is added to
    // parent afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_collected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectedBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the exception.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.appGroup;
      LinearLayout appGroup = ViewBindings.findChildViewById(rootView, id);
      if (appGroup == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.collectedScroll;
      NestedScrollView collectedScroll = ViewBindings.findChildViewById(rootView, id);
      if (collectedScroll == null) {
        break missingId;
      }

      id = R.id.deviceGroup;
      LinearLayout deviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceGroup == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is the root of the included header layout.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's inner views are resolved by ViewSubpageHeaderBinding.bind, not by this block,
      // so a problem there is not reported through the missingId path below.
      ViewSubpageHeaderBinding binding_header = ViewSubpageHeaderBinding.bind(header);

      return new ActivityCollectedBinding((LinearLayout) rootView, adContainer, appGroup, root,
          collectedScroll, deviceGroup, binding_header);
    }
    // Reached only after a break, when id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
