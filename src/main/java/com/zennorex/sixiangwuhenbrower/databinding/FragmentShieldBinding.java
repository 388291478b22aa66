/*
 * Binds the shield layout, rooted at a NestedScrollView, to twenty-nine typed view fields: text
 * views, six SwitchView controls, six FrameLayout rows and a few containers. Both inflate
 * overloads funnel into bind. bind looks up twenty-seven children in a fixed order and stops at
 * the first absent one, reporting its resource name in a NullPointerException. The root itself
 * fills two fields, rootView and scrollView, because scrollView is taken from the root rather than
 * found by id. Nothing is cached beyond the fields, so each call to bind performs a fresh lookup.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.widget.MonoView;
import com.zennorex.sixiangwuhenbrower.widget.ScoreRingView;
import com.zennorex.sixiangwuhenbrower.widget.SwitchView;

/**
 * Instances are only useful while the view tree they were bound from is alive, since the fields
 * reference those views directly.
 */
public final class FragmentShieldBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final MonoView engineMono;

  @NonNull
  public final TextView engineName;

  @NonNull
  public final TextView fontLabel;

  @NonNull
  public final FrameLayout rowClear;

  @NonNull
  public final FrameLayout rowClearCache;

  @NonNull
  public final FrameLayout rowEngine;

  @NonNull
  public final FrameLayout rowFont;

  @NonNull
  public final FrameLayout rowLockNow;

  @NonNull
  public final FrameLayout rowRestore;

  @NonNull
  public final ScoreRingView scoreRing;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final LinearLayout shieldContent;

  @NonNull
  public final LinearLayout shieldHeader;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, so it never fails a
   * lookup and has no id check of its own.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statAds;

  @NonNull
  public final TextView statCleared;

  @NonNull
  public final TextView statTrackers;

  @NonNull
  public final TextView statusSub;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SwitchView swAdBlock;

  @NonNull
  public final SwitchView swAntiTrack;

  @NonNull
  public final SwitchView swIncognito;

  @NonNull
  public final SwitchView swNight;

  @NonNull
  public final SwitchView swPc;

  @NonNull
  public final SwitchView swPrivacyLock;

  @NonNull
  public final TextView tvPrivacyLockDesc;

  public FragmentShieldBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView cacheSizeText,
      @NonNull MonoView engineMono, @NonNull TextView engineName, @NonNull TextView fontLabel,
      @NonNull FrameLayout rowClear, @NonNull FrameLayout rowClearCache,
      @NonNull FrameLayout rowEngine, @NonNull FrameLayout rowFont,
      @NonNull FrameLayout rowLockNow, @NonNull FrameLayout rowRestore,
      @NonNull ScoreRingView scoreRing, @NonNull TextView scoreText,
      @NonNull LinearLayout shieldContent, @NonNull LinearLayout shieldHeader,
      @NonNull NestedScrollView scrollView, @NonNull TextView statAds,
      @NonNull TextView statCleared, @NonNull TextView statTrackers, @NonNull TextView statusSub,
      @NonNull TextView statusText, @NonNull SwitchView swAdBlock, @NonNull SwitchView swAntiTrack,
      @NonNull SwitchView swIncognito, @NonNull SwitchView swNight, @NonNull SwitchView swPc,
      @NonNull SwitchView swPrivacyLock, @NonNull TextView tvPrivacyLockDesc) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cacheSizeText = cacheSizeText;
    this.engineMono = engineMono;
    this.engineName = engineName;
    this.fontLabel = fontLabel;
    this.rowClear = rowClear;
    this.rowClearCache = rowClearCache;
    this.rowEngine = rowEngine;
    this.rowFont = rowFont;
    this.rowLockNow = rowLockNow;
    this.rowRestore = rowRestore;
    this.scoreRing = scoreRing;
    this.scoreText = scoreText;
    this.shieldContent = shieldContent;
    this.shieldHeader = shieldHeader;
    this.scrollView = scrollView;
    this.statAds = statAds;
    this.statCleared = statCleared;
    this.statTrackers = statTrackers;
    this.statusSub = statusSub;
    this.statusText = statusText;
    this.swAdBlock = swAdBlock;
    this.swAntiTrack = swAntiTrack;
    this.swIncognito = swIncognito;
    this.swNight = swNight;
    this.swPc = swPc;
    this.swPrivacyLock = swPrivacyLock;
    this.tvPrivacyLockDesc = tvPrivacyLockDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without container layout parameters and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and then handled by hand, which keeps the
    // return value pointing at the layout root instead of the parent. A true flag with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated elsewhere. The root must be a NestedScrollView and must
   * contain every listed id among its descendants.
   */
  @NonNull
  public static FragmentShieldBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed sequence, so if several views are absent only the first is
      // named. For example, with both adContainer and statAds missing, the error names
      // adContainer.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cacheSizeText;
      TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.engineMono;
      // findChildViewById returns a generic type that is cast to the declared local type here. A
      // view under this id that is not a MonoView throws ClassCastException rather than reaching
      // the missing-view path; the same holds for each typed lookup.
      MonoView engineMono = ViewBindings.findChildViewById(rootView, id);
      if (engineMono == null) {
        break missingId;
      }

      id = R.id.engineName;
      TextView engineName = ViewBindings.findChildViewById(rootView, id);
      if (engineName == null) {
        break missingId;
      }

      id = R.id.fontLabel;
      TextView fontLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel == null) {
        break missingId;
      }

      id = R.id.rowClear;
      FrameLayout rowClear = ViewBindings.findChildViewById(rootView, id);
      if (rowClear == null) {
        break missingId;
      }

      id = R.id.rowClearCache;
      FrameLayout rowClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rowClearCache == null) {
        break missingId;
      }

      id = R.id.rowEngine;
      FrameLayout rowEngine = ViewBindings.findChildViewById(rootView, id);
      if (rowEngine == null) {
        break missingId;
      }

      id = R.id.rowFont;
      FrameLayout rowFont = ViewBindings.findChildViewById(rootView, id);
      if (rowFont == null) {
        break missingId;
      }

      id = R.id.rowLockNow;
      FrameLayout rowLockNow = ViewBindings.findChildViewById(rootView, id);
      if (rowLockNow == null) {
        break missingId;
      }

      id = R.id.rowRestore;
      FrameLayout rowRestore = ViewBindings.findChildViewById(rootView, id);
      if (rowRestore == null) {
        break missingId;
      }

      id = R.id.scoreRing;
      ScoreRingView scoreRing = ViewBindings.findChildViewById(rootView, id);
      if (scoreRing == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.shieldContent;
      LinearLayout shieldContent = ViewBindings.findChildViewById(rootView, id);
      if (shieldContent == null) {
        break missingId;
      }

      id = R.id.shieldHeader;
      LinearLayout shieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (shieldHeader == null) {
        break missingId;
      }

      // There is no lookup and no check here. The root is reused as scrollView, so id keeps its
      // previous value, R.id.shieldHeader, until the next assignment. If the root is not a
      // NestedScrollView, this cast throws ClassCastException before the remaining lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.statAds;
      TextView statAds = ViewBindings.findChildViewById(rootView, id);
      if (statAds == null) {
        break missingId;
      }

      id = R.id.statCleared;
      TextView statCleared = ViewBindings.findChildViewById(rootView, id);
      if (statCleared == null) {
        break missingId;
      }

      id = R.id.statTrackers;
      TextView statTrackers = ViewBindings.findChildViewById(rootView, id);
      if (statTrackers == null) {
        break missingId;
      }

      id = R.id.statusSub;
      TextView statusSub = ViewBindings.findChildViewById(rootView, id);
      if (statusSub == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.swAdBlock;
      SwitchView swAdBlock = ViewBindings.findChildViewById(rootView, id);
      if (swAdBlock == null) {
        break missingId;
      }

      id = R.id.swAntiTrack;
      SwitchView swAntiTrack = ViewBindings.findChildViewById(rootView, id);
      if (swAntiTrack == null) {
        break missingId;
      }

      id = R.id.swIncognito;
      SwitchView swIncognito = ViewBindings.findChildViewById(rootView, id);
      if (swIncognito == null) {
        break missingId;
      }

      id = R.id.swNight;
      SwitchView swNight = ViewBindings.findChildViewById(rootView, id);
      if (swNight == null) {
        break missingId;
      }

      id = R.id.swPc;
      SwitchView swPc = ViewBindings.findChildViewById(rootView, id);
      if (swPc == null) {
        break missingId;
      }

      id = R.id.swPrivacyLock;
      SwitchView swPrivacyLock = ViewBindings.findChildViewById(rootView, id);
      if (swPrivacyLock == null) {
        break missingId;
      }

      id = R.id.tvPrivacyLockDesc;
      TextView tvPrivacyLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLockDesc == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and scrollView end up as the same
      // instance.
      return new FragmentShieldBinding((NestedScrollView) rootView, adContainer, cacheSizeText,
          engineMono, engineName, fontLabel, rowClear, rowClearCache, rowEngine, rowFont,
          rowLockNow, rowRestore, scoreRing, scoreText, shieldContent, shieldHeader, scrollView,
          statAds, statCleared, statTrackers, statusSub, statusText, swAdBlock, swAntiTrack,
          swIncognito, swNight, swPc, swPrivacyLock, tvPrivacyLockDesc);
    }
    // id is the one whose lookup just failed, giving a message like
    // "com.zennorex.sixiangwuhenbrower:id/tvPrivacyLockDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
