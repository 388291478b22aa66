/*
 * Holds typed references to every view in the activity_browser layout: the address bar parts,
 * navigation and tool buttons, the find-in-page bar, status labels, the progress bar, the shield
 * banner and the WebView inside its viewport. inflate builds the layout and passes its root to
 * bind. bind looks up each ID in a fixed order and creates the binding only when all are found;
 * otherwise it throws, naming the first missing ID. The layout's root must be a LinearLayout, and
 * getRoot returns it.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ActivityBrowserBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot.
   */
  public final LinearLayout rootView;

  public final FrameLayout adContainer;

  public final FrameLayout addressBar;

  public final ImageView addressIcon;

  public final LinearLayout addressPill;

  public final LinearLayout addressRow;

  public final TextView addressText;

  @NonNull
  public final LinearLayout root;

  public final NestedScrollView browserScroll;

  public final ImageButton btnBack;

  public final ImageButton btnBookmark;

  public final ImageButton btnExternal;

  public final ImageButton btnFindClose;

  public final ImageButton btnFindNext;

  public final ImageButton btnFindPrev;

  public final ImageButton btnForward;

  public final ImageButton btnHome;

  public final ImageButton btnRefresh;

  public final ImageButton btnTabs;

  /**
   * Declared as a FrameLayout, unlike the other btn fields, which are ImageButtons. bind expects
   * that type for this ID.
   */
  public final FrameLayout btnTools;

  public final LinearLayout findBar;

  public final TextView findCount;

  public final EditText findInput;

  public final TextView incognitoLabel;

  public final TextView pcBadge;

  public final ProgressBar progress;

  public final LinearLayout shieldBanner;

  public final TextView shieldText;

  public final LinearLayout toolbar;

  public final WebView webView;

  public final FrameLayout webViewport;

  /**
   * Only stores the references and checks nothing, so bind is the path that guarantees none of
   * them is null.
   */
  public ActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout addressBar, @NonNull ImageView addressIcon,
      @NonNull LinearLayout addressPill, @NonNull LinearLayout addressRow,
      @NonNull TextView addressText, @NonNull LinearLayout root,
      @NonNull NestedScrollView browserScroll, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnBookmark, @NonNull ImageButton btnExternal,
      @NonNull ImageButton btnFindClose, @NonNull ImageButton btnFindNext,
      @NonNull ImageButton btnFindPrev, @NonNull ImageButton btnForward,
      @NonNull ImageButton btnHome, @NonNull ImageButton btnRefresh, @NonNull ImageButton btnTabs,
      @NonNull FrameLayout btnTools, @NonNull LinearLayout findBar, @NonNull TextView findCount,
      @NonNull EditText findInput, @NonNull TextView incognitoLabel, @NonNull TextView pcBadge,
      @NonNull ProgressBar progress, @NonNull LinearLayout shieldBanner,
      @NonNull TextView shieldText, @NonNull LinearLayout toolbar, @NonNull WebView webView,
      @NonNull FrameLayout webViewport) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.addressBar = addressBar;
    this.addressIcon = addressIcon;
    this.addressPill = addressPill;
    this.addressRow = addressRow;
    this.addressText = addressText;
    this.root = root;
    this.browserScroll = browserScroll;
    this.btnBack = btnBack;
    this.btnBookmark = btnBookmark;
    this.btnExternal = btnExternal;
    this.btnFindClose = btnFindClose;
    this.btnFindNext = btnFindNext;
    this.btnFindPrev = btnFindPrev;
    this.btnForward = btnForward;
    this.btnHome = btnHome;
    this.btnRefresh = btnRefresh;
    this.btnTabs = btnTabs;
    this.btnTools = btnTools;
    this.findBar = findBar;
    this.findCount = findCount;
    this.findInput = findInput;
    this.incognitoLabel = incognitoLabel;
    this.pcBadge = pcBadge;
    this.progress = progress;
    this.shieldBanner = shieldBanner;
    this.shieldText = shieldText;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webViewport = webViewport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, the single view a caller attaches to show the whole layout.
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so inflate returns the layout's own root rather than the
    // parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break the code below the block knows
    // which one failed.
    int id;
    // Any lookup that returns null breaks out of this labeled block, which skips the return and
    // falls through to the exception. Reaching the end of the block means every view was found.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.addressBar;
      FrameLayout addressBar = ViewBindings.findChildViewById(rootView, id);
      if (addressBar == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressPill;
      LinearLayout addressPill = ViewBindings.findChildViewById(rootView, id);
      if (addressPill == null) {
        break missingId;
      }

      id = R.id.addressRow;
      LinearLayout addressRow = ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // Cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      // The lookups run in ID-name order, and that order decides which missing view the error
      // reports first.
      id = R.id.browserScroll;
      NestedScrollView browserScroll = ViewBindings.findChildViewById(rootView, id);
      if (browserScroll == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      ImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnExternal;
      ImageButton btnExternal = ViewBindings.findChildViewById(rootView, id);
      if (btnExternal == null) {
        break missingId;
      }

      id = R.id.btnFindClose;
      ImageButton btnFindClose = ViewBindings.findChildViewById(rootView, id);
      if (btnFindClose == null) {
        break missingId;
      }

      id = R.id.btnFindNext;
      ImageButton btnFindNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFindNext == null) {
        break missingId;
      }

      id = R.id.btnFindPrev;
      ImageButton btnFindPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPrev == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnTabs;
      ImageButton btnTabs = ViewBindings.findChildViewById(rootView, id);
      if (btnTabs == null) {
        break missingId;
      }

      id = R.id.btnTools;
      // The result is cast to the declared variable type at assignment, so a layout that uses
      // another class for btnTools fails with ClassCastException, not the missing-ID error.
      FrameLayout btnTools = ViewBindings.findChildViewById(rootView, id);
      if (btnTools == null) {
        break missingId;
      }

      id = R.id.findBar;
      LinearLayout findBar = ViewBindings.findChildViewById(rootView, id);
      if (findBar == null) {
        break missingId;
      }

      id = R.id.findCount;
      TextView findCount = ViewBindings.findChildViewById(rootView, id);
      if (findCount == null) {
        break missingId;
      }

      id = R.id.findInput;
      EditText findInput = ViewBindings.findChildViewById(rootView, id);
      if (findInput == null) {
        break missingId;
      }

      id = R.id.incognitoLabel;
      TextView incognitoLabel = ViewBindings.findChildViewById(rootView, id);
      if (incognitoLabel == null) {
        break missingId;
      }

      id = R.id.pcBadge;
      TextView pcBadge = ViewBindings.findChildViewById(rootView, id);
      if (pcBadge == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shieldBanner;
      LinearLayout shieldBanner = ViewBindings.findChildViewById(rootView, id);
      if (shieldBanner == null) {
        break missingId;
      }

      id = R.id.shieldText;
      TextView shieldText = ViewBindings.findChildViewById(rootView, id);
      if (shieldText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // A WebView with this ID must exist in the layout; without it, bind cannot finish.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewport;
      FrameLayout webViewport = ViewBindings.findChildViewById(rootView, id);
      if (webViewport == null) {
        break missingId;
      }

      // All 29 lookups succeeded. rootView is passed twice: once as the root returned by getRoot
      // and once as the root field.
      return new ActivityBrowserBinding((LinearLayout) rootView, adContainer, addressBar,
          addressIcon, addressPill, addressRow, addressText, root, browserScroll, btnBack,
          btnBookmark, btnExternal, btnFindClose, btnFindNext, btnFindPrev, btnForward, btnHome,
          btnRefresh, btnTabs, btnTools, findBar, findCount, findInput, incognitoLabel, pcBadge,
          progress, shieldBanner, shieldText, toolbar, webView, webViewport);
    }
    // Reached only through a break. It turns the numeric ID left in id into its resource name, so
    // the message names the view that failed, for example the findBar entry when the find bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers have no try block to write; a layout that lacks any bound
    // view fails the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
