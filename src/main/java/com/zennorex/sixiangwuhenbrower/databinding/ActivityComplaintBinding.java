/*
 * Holds typed references for the activity_complaint layout: a description field with its count
 * label, a contact field, a screenshot grid with an upload count, a tip label, submit and refund
 * controls, a footer, a scroll view and the included subpage header as a nested binding. inflate
 * builds the layout and hands its root to bind. bind looks up each ID in a fixed order and builds
 * the binding only if every one is present; otherwise it throws, naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ActivityComplaintBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, while btnSubmit is a TextView. bind expects exactly these types
   * for their IDs.
   */
  public final LinearLayout btnRefund;

  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout root;

  public final NestedScrollView complaintScroll;

  public final EditText etContact;

  public final EditText etDesc;

  public final LinearLayout footer;

  public final ViewSubpageHeaderBinding header;

  /**
   * Only the RecyclerView reference is stored; giving it an adapter and layout manager is left to
   * the caller.
   */
  public final RecyclerView shotsGrid;

  public final TextView tvDescCount;

  public final TextView tvTip;

  public final TextView tvUploadCount;

  /**
   * Stores the references without checking them; bind is what ensures each is non-null.
   */
  public ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnRefund,
      @NonNull TextView btnSubmit, @NonNull LinearLayout root,
      @NonNull NestedScrollView complaintScroll, @NonNull EditText etContact,
      @NonNull EditText etDesc, @NonNull LinearLayout footer,
      @NonNull ViewSubpageHeaderBinding header, @NonNull RecyclerView shotsGrid,
      @NonNull TextView tvDescCount, @NonNull TextView tvTip, @NonNull TextView tvUploadCount) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.btnSubmit = btnSubmit;
    this.root = root;
    this.complaintScroll = complaintScroll;
    this.etContact = etContact;
    this.etDesc = etDesc;
    this.footer = footer;
    this.header = header;
    this.shotsGrid = shotsGrid;
    this.tvDescCount = tvDescCount;
    this.tvTip = tvTip;
    this.tvUploadCount = tvUploadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and reaching the
    // exception with id set to the failed ID.
    missingId: {
      id = R.id.btnRefund;
      LinearLayout btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of another type throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.complaintScroll;
      NestedScrollView complaintScroll = ViewBindings.findChildViewById(rootView, id);
      if (complaintScroll == null) {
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
      // The included header is found as a plain View first, then bound as its own binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // ViewSubpageHeaderBinding.bind resolves the header's children itself, outside this block's
      // missingId handling.
      ViewSubpageHeaderBinding binding_header = ViewSubpageHeaderBinding.bind(header);

      // Lookups after the header run only once the header is found, so a missing shotsGrid is
      // reported only in a layout that has the header.
      id = R.id.shotsGrid;
      RecyclerView shotsGrid = ViewBindings.findChildViewById(rootView, id);
      if (shotsGrid == null) {
        break missingId;
      }

      id = R.id.tvDescCount;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUploadCount;
      TextView tvUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView fills both the getRoot view and the
      // root field.
      return new ActivityComplaintBinding((LinearLayout) rootView, btnRefund, btnSubmit, root,
          complaintScroll, etContact, etDesc, footer, binding_header, shotsGrid, tvDescCount,
          tvTip, tvUploadCount);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
