/*
 * Wraps an inflated layout holding a WebView, a NestedScrollView, a progress view, an error box
 * with a retry button and an included header, each exposed as a final field. Inflation feeds the
 * root view to bind, which resolves each required child by id in a fixed order. The first child
 * found absent stops bind with a NullPointerException naming its id. The header is found as a
 * plain view and then wrapped by ViewSubpageHeaderBinding.bind, so callers get a nested binding
 * instead of the raw view. The root and webDocRoot fields refer to the same LinearLayout.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

/**
 * {@link ViewBinding} for {@code activity_web_doc.xml}.
 */
public final class ActivityWebDocBinding implements ViewBinding {
  /**
   * Same object as webDocRoot, because both come from the cast root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout errorBox;

  /**
   * Nested binding built from the included header view, not the view found by id.
   */
  @NonNull
  public final ViewSubpageHeaderBinding header;

  @NonNull
  public final View progressBar;

  @NonNull
  public final FrameLayout stageRoot;

  @NonNull
  public final LinearLayout webDocRoot;

  @NonNull
  public final NestedScrollView webDocScroll;

  @NonNull
  public final WebView webView;

  public ActivityWebDocBinding(@NonNull LinearLayout root, @NonNull FrameLayout adContainer,
      @NonNull TextView btnRetry, @NonNull LinearLayout errorBox,
      @NonNull ViewSubpageHeaderBinding header, @NonNull View progressBar,
      @NonNull FrameLayout stageRoot, @NonNull LinearLayout webDocRoot,
      @NonNull NestedScrollView webDocScroll, @NonNull WebView webView) {
    this.root = root;
    this.adContainer = adContainer;
    this.btnRetry = btnRetry;
    this.errorBox = errorBox;
    this.header = header;
    this.progressBar = progressBar;
    this.stageRoot = stageRoot;
    this.webDocRoot = webDocRoot;
    this.webDocScroll = webDocScroll;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebDocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.errorBox;
      LinearLayout errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only the binding built from it is kept. The null check
      // runs before the nested bind, so an absent header reports this id.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewSubpageHeaderBinding headerBinding = ViewSubpageHeaderBinding.bind(header);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The stageRoot field is filled from the view whose id is webDocContent, so a failure here
      // names webDocContent.
      id = R.id.webDocContent;
      FrameLayout stageRoot = ViewBindings.findChildViewById(rootView, id);
      if (stageRoot == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.webDocScroll;
      NestedScrollView webDocScroll = ViewBindings.findChildViewById(rootView, id);
      if (webDocScroll == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // root is passed twice, as both the root argument and the webDocRoot argument.
      return new ActivityWebDocBinding(root, adContainer, btnRetry, errorBox, headerBinding,
          progressBar, stageRoot, root, webDocScroll, webView);
    }
    // Reached only through a break. For example, if every earlier view is found but the web view
    // is not, id holds R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
