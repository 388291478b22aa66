/*
 * Binds the activity_search layout to typed fields for 17 children, plus the LinearLayout root,
 * which is also exposed as rootContainer. inflate builds the tree from that layout and delegates
 * to bind. bind resolves children in a fixed order inside a labelled block and breaks out at the
 * first null. After the break, the remembered id is turned into its resource name for a
 * NullPointerException. The constructor is reached only when every lookup succeeds.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.widget.MonoView;

/**
 * 搜索页布局
 * Layout of the search page.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton btnClearHistory;

  @NonNull
  public final TextView btnScanEntry;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final NestedScrollView emptyScroll;

  @NonNull
  public final LinearLayout engineChips;

  /**
   * Typed as MonoView, so the view under id engineMono must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MonoView engineMono;

  /**
   * Material ChipGroup. bind only locates it and adds no chips.
   */
  @NonNull
  public final ChipGroup historyChips;

  @NonNull
  public final TextView historyEmpty;

  /**
   * Only located here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView hotWords;

  @NonNull
  public final TextView incognitoNote;

  @NonNull
  public final EditText input;

  /**
   * Same reference as rootView, taken by casting the root.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout suggestCard;

  @NonNull
  public final NestedScrollView suggestScroll;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Parameter order matches field order. bind is the one caller shown, and it passes the same root
   * for rootView and rootContainer.
   */
  public ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnClear, @NonNull ImageButton btnClearHistory,
      @NonNull TextView btnScanEntry, @NonNull TextView btnSubmit,
      @NonNull NestedScrollView emptyScroll, @NonNull LinearLayout engineChips,
      @NonNull MonoView engineMono, @NonNull ChipGroup historyChips,
      @NonNull TextView historyEmpty, @NonNull RecyclerView hotWords,
      @NonNull TextView incognitoNote, @NonNull EditText input,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout suggestCard,
      @NonNull NestedScrollView suggestScroll, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnClearHistory = btnClearHistory;
    this.btnScanEntry = btnScanEntry;
    this.btnSubmit = btnSubmit;
    this.emptyScroll = emptyScroll;
    this.engineChips = engineChips;
    this.engineMono = engineMono;
    this.historyChips = historyChips;
    this.historyEmpty = historyEmpty;
    this.hotWords = hotWords;
    this.incognitoNote = incognitoNote;
    this.input = input;
    this.rootContainer = rootContainer;
    this.suggestCard = suggestCard;
    this.suggestScroll = suggestScroll;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root. A non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // A successful bind returns from inside this block. Leaving it any other way is a break after
    // a failed lookup, so the code after the block runs only on failure.
    missingId: {
      // Lookups run top to bottom, with id updated first. If btnBack and input are both absent,
      // the break comes at btnBack and the message names it.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClearHistory;
      ImageButton btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.btnScanEntry;
      TextView btnScanEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnScanEntry == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.emptyScroll;
      NestedScrollView emptyScroll = ViewBindings.findChildViewById(rootView, id);
      if (emptyScroll == null) {
        break missingId;
      }

      id = R.id.engineChips;
      LinearLayout engineChips = ViewBindings.findChildViewById(rootView, id);
      if (engineChips == null) {
        break missingId;
      }

      id = R.id.engineMono;
      // The generic lookup infers MonoView from the assignment, so a differently typed view with
      // this id fails with a cast error rather than returning null.
      MonoView engineMono = ViewBindings.findChildViewById(rootView, id);
      if (engineMono == null) {
        break missingId;
      }

      id = R.id.historyChips;
      ChipGroup historyChips = ViewBindings.findChildViewById(rootView, id);
      if (historyChips == null) {
        break missingId;
      }

      id = R.id.historyEmpty;
      TextView historyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (historyEmpty == null) {
        break missingId;
      }

      id = R.id.hotWords;
      RecyclerView hotWords = ViewBindings.findChildViewById(rootView, id);
      if (hotWords == null) {
        break missingId;
      }

      id = R.id.incognitoNote;
      TextView incognitoNote = ViewBindings.findChildViewById(rootView, id);
      if (incognitoNote == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is not searched for by id, because findChildViewById checks descendants only. It
      // is cast directly and must be a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.suggestCard;
      LinearLayout suggestCard = ViewBindings.findChildViewById(rootView, id);
      if (suggestCard == null) {
        break missingId;
      }

      id = R.id.suggestScroll;
      NestedScrollView suggestScroll = ViewBindings.findChildViewById(rootView, id);
      if (suggestScroll == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All 17 lookups passed; the cast root fills both rootView and rootContainer.
      return new ActivitySearchBinding((LinearLayout) rootView, adContainer, btnBack, btnClear,
          btnClearHistory, btnScanEntry, btnSubmit, emptyScroll, engineChips, engineMono,
          historyChips, historyEmpty, hotWords, incognitoNote, input, rootContainer, suggestCard,
          suggestScroll, topBar);
    }
    // Only reached through a break. getResourceName gives the full name, for example
    // com.zennorex.sixiangwuhenbrower:id/input.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id; once one lookup fails, the views after it are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
