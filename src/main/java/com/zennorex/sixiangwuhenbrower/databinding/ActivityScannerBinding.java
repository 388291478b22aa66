/*
 * Binds the activity_scanner layout, whose root is a FrameLayout, to 29 fields. 27 of them are
 * children found by id, and two, rootView and rootContainer, hold the root itself. inflate
 * produces the tree and calls bind, which resolves each child inside a labelled block. The first
 * absent id breaks out of the block, and the code after it turns the remembered id into its
 * resource name for a NullPointerException. bind calls the constructor only once all 27 lookups
 * have returned non-null views.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ActivityScannerBinding implements ViewBinding {
  /**
   * The inflated FrameLayout root; rootContainer below holds the same reference.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bottomArea;

  @NonNull
  public final LinearLayout btnAlbum;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final FrameLayout btnCopy;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final LinearLayout btnTorch;

  @NonNull
  public final FrameLayout foundMark;

  @NonNull
  public final FrameLayout frameBox;

  @NonNull
  public final TextView modeBar;

  @NonNull
  public final LinearLayout modePill;

  @NonNull
  public final TextView modeQr;

  /**
   * Camera preview widget from the CameraX view library. The view with this id in the layout must
   * be this class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout resultCard;

  /**
   * Typed only as View, so any view class placed under id scanLine satisfies the lookup; scrim
   * below is typed the same way.
   */
  @NonNull
  public final View scanLine;

  @NonNull
  public final FrameLayout scanLineClip;

  /**
   * Alias of rootView, filled by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final NestedScrollView scanScroll;

  @NonNull
  public final LinearLayout scanUi;

  @NonNull
  public final LinearLayout scanningControls;

  @NonNull
  public final View scrim;

  @NonNull
  public final FrameLayout torchCircle;

  @NonNull
  public final ImageView torchIcon;

  @NonNull
  public final TextView torchLabel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvResultUrl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow field order. bind passes the cast root twice, as rootView and as
   * rootContainer.
   */
  public ActivityScannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout bottomArea,
      @NonNull LinearLayout btnAlbum, @NonNull FrameLayout btnClose,
      @NonNull TextView btnContinue, @NonNull FrameLayout btnCopy, @NonNull TextView btnOpen,
      @NonNull LinearLayout btnTorch, @NonNull FrameLayout foundMark,
      @NonNull FrameLayout frameBox, @NonNull TextView modeBar, @NonNull LinearLayout modePill,
      @NonNull TextView modeQr, @NonNull PreviewView previewView,
      @NonNull LinearLayout resultCard, @NonNull View scanLine,
      @NonNull FrameLayout scanLineClip, @NonNull FrameLayout rootContainer,
      @NonNull NestedScrollView scanScroll, @NonNull LinearLayout scanUi,
      @NonNull LinearLayout scanningControls, @NonNull View scrim,
      @NonNull FrameLayout torchCircle, @NonNull ImageView torchIcon,
      @NonNull TextView torchLabel, @NonNull TextView tvHint, @NonNull TextView tvResultUrl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomArea = bottomArea;
    this.btnAlbum = btnAlbum;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnCopy = btnCopy;
    this.btnOpen = btnOpen;
    this.btnTorch = btnTorch;
    this.foundMark = foundMark;
    this.frameBox = frameBox;
    this.modeBar = modeBar;
    this.modePill = modePill;
    this.modeQr = modeQr;
    this.previewView = previewView;
    this.resultCard = resultCard;
    this.scanLine = scanLine;
    this.scanLineClip = scanLineClip;
    this.rootContainer = rootContainer;
    this.scanScroll = scanScroll;
    this.scanUi = scanUi;
    this.scanningControls = scanningControls;
    this.scrim = scrim;
    this.torchCircle = torchCircle;
    this.torchIcon = torchIcon;
    this.torchLabel = torchLabel;
    this.tvHint = tvHint;
    this.tvResultUrl = tvResultUrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated FrameLayout rather than
    // parent. parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still names the view that failed.
    int id;
    missingId: {
      // Checks run in declaration order. With both btnAlbum and btnClose absent, the break happens
      // at btnAlbum and the exception names it.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottomArea;
      FrameLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.btnAlbum;
      LinearLayout btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      FrameLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnTorch;
      LinearLayout btnTorch = ViewBindings.findChildViewById(rootView, id);
      if (btnTorch == null) {
        break missingId;
      }

      id = R.id.foundMark;
      FrameLayout foundMark = ViewBindings.findChildViewById(rootView, id);
      if (foundMark == null) {
        break missingId;
      }

      id = R.id.frameBox;
      FrameLayout frameBox = ViewBindings.findChildViewById(rootView, id);
      if (frameBox == null) {
        break missingId;
      }

      id = R.id.modeBar;
      TextView modeBar = ViewBindings.findChildViewById(rootView, id);
      if (modeBar == null) {
        break missingId;
      }

      id = R.id.modePill;
      LinearLayout modePill = ViewBindings.findChildViewById(rootView, id);
      if (modePill == null) {
        break missingId;
      }

      id = R.id.modeQr;
      TextView modeQr = ViewBindings.findChildViewById(rootView, id);
      if (modeQr == null) {
        break missingId;
      }

      id = R.id.previewView;
      // The generic lookup's type is inferred from this assignment. A view of another class under
      // this id causes a ClassCastException instead of the missing-view message.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.resultCard;
      LinearLayout resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.scanLine;
      View scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.scanLineClip;
      FrameLayout scanLineClip = ViewBindings.findChildViewById(rootView, id);
      if (scanLineClip == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the root's descendants and would not
      // return the root itself. The root is cast directly and must be a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.scanScroll;
      NestedScrollView scanScroll = ViewBindings.findChildViewById(rootView, id);
      if (scanScroll == null) {
        break missingId;
      }

      id = R.id.scanUi;
      LinearLayout scanUi = ViewBindings.findChildViewById(rootView, id);
      if (scanUi == null) {
        break missingId;
      }

      id = R.id.scanningControls;
      LinearLayout scanningControls = ViewBindings.findChildViewById(rootView, id);
      if (scanningControls == null) {
        break missingId;
      }

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.torchCircle;
      FrameLayout torchCircle = ViewBindings.findChildViewById(rootView, id);
      if (torchCircle == null) {
        break missingId;
      }

      id = R.id.torchIcon;
      ImageView torchIcon = ViewBindings.findChildViewById(rootView, id);
      if (torchIcon == null) {
        break missingId;
      }

      id = R.id.torchLabel;
      TextView torchLabel = ViewBindings.findChildViewById(rootView, id);
      if (torchLabel == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvResultUrl;
      TextView tvResultUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvResultUrl == null) {
        break missingId;
      }

      // Last check in the chain; it fails alone only when every earlier id was found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null views.
      return new ActivityScannerBinding((FrameLayout) rootView, adContainer, bottomArea, btnAlbum,
          btnClose, btnContinue, btnCopy, btnOpen, btnTorch, foundMark, frameBox, modeBar, modePill,
          modeQr, previewView, resultCard, scanLine, scanLineClip, rootContainer, scanScroll,
          scanUi, scanningControls, scrim, torchCircle, torchIcon, torchLabel, tvHint, tvResultUrl,
          tvTitle);
    }
    // Reached only by a break. id then holds the first missing view's id, and getResourceName
    // turns it into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for any absent required view, even though no null
    // reference was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
