/*
 * Collects typed references to every view of the activity_media_viewer layout that callers need:
 * the image, audio and video panes, their controls, the missing-file panel, the top bar and the ad
 * container. inflate builds the tree without attaching it first and then calls bind on the root.
 * bind looks up each id in a fixed sequence and stops at the first one it cannot find. Only when
 * every lookup succeeds does it pass all the views, in constructor order, to the constructor. The
 * fields are final, so a binding keeps these references for its whole life and never re-reads the
 * layout.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;

public final class ActivityMediaViewerBinding implements ViewBinding {
  /**
   * The scroll view that getRoot hands to callers. rootScrollView refers to the same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout audioBox;

  @NonNull
  public final TextView audioExt;

  @NonNull
  public final TextView audioHint;

  @NonNull
  public final ImageView audioHintIcon;

  @NonNull
  public final TextView audioMeta;

  /**
   * Bound as SeekBar, so the layout must declare a SeekBar or a subclass at this id; videoSeek has
   * the same rule.
   */
  @NonNull
  public final SeekBar audioSeek;

  @NonNull
  public final TextView audioTimeCur;

  @NonNull
  public final TextView audioTimeDur;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBack10;

  @NonNull
  public final ImageView btnFwd10;

  @NonNull
  public final ImageView btnPlayAudio;

  @NonNull
  public final ImageView btnPlayCenter;

  @NonNull
  public final ImageView btnPlayVideo;

  /**
   * btnRetry is a TextView, unlike the other btn fields, which are ImageViews, so a layout change
   * to an image here would fail the cast in bind.
   */
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final FrameLayout imageBox;

  @NonNull
  public final TextView imageDims;

  @NonNull
  public final LinearLayout imageFooter;

  @NonNull
  public final TextView imageHint;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound as ProgressBar, so a view of another class at this id throws ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout mediaStage;

  @NonNull
  public final TextView mediaSub;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final LinearLayout missingBox;

  @NonNull
  public final TextView missingDesc;

  @NonNull
  public final ImageView missingIcon;

  @NonNull
  public final FrameLayout missingTile;

  @NonNull
  public final TextView missingTitle;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout videoControls;

  @NonNull
  public final SeekBar videoSeek;

  @NonNull
  public final TextView videoState;

  /**
   * Declared as plain View, so any view class with this id binds. The other fields need their
   * exact class or a subclass.
   */
  @NonNull
  public final View videoTap;

  @NonNull
  public final TextView videoTimeCur;

  @NonNull
  public final TextView videoTimeDur;

  /**
   * A media3 PlayerView; the layout must declare that class or a subclass at this id.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Points to the same object as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final FrameLayout vinylLabel;

  @NonNull
  public final FrameLayout vinylRotator;

  /**
   * Arguments are positional, and many share a type (TextView, ImageView, FrameLayout,
   * LinearLayout). Swapping two of them still compiles but stores the wrong view in a field, so
   * this order must match the call at the end of bind.
   */
  public ActivityMediaViewerBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout audioBox, @NonNull TextView audioExt,
      @NonNull TextView audioHint, @NonNull ImageView audioHintIcon, @NonNull TextView audioMeta,
      @NonNull SeekBar audioSeek, @NonNull TextView audioTimeCur, @NonNull TextView audioTimeDur,
      @NonNull TextView audioTitle, @NonNull ImageView btnBack, @NonNull ImageView btnBack10,
      @NonNull ImageView btnFwd10, @NonNull ImageView btnPlayAudio,
      @NonNull ImageView btnPlayCenter, @NonNull ImageView btnPlayVideo, @NonNull TextView btnRetry,
      @NonNull FrameLayout imageBox, @NonNull TextView imageDims,
      @NonNull LinearLayout imageFooter, @NonNull TextView imageHint,
      @NonNull ImageView imageView, @NonNull ProgressBar loading,
      @NonNull FrameLayout mediaStage, @NonNull TextView mediaSub,
      @NonNull TextView mediaTitle, @NonNull LinearLayout missingBox,
      @NonNull TextView missingDesc, @NonNull ImageView missingIcon,
      @NonNull FrameLayout missingTile, @NonNull TextView missingTitle,
      @NonNull LinearLayout topBar, @NonNull LinearLayout videoControls,
      @NonNull SeekBar videoSeek, @NonNull TextView videoState, @NonNull View videoTap,
      @NonNull TextView videoTimeCur, @NonNull TextView videoTimeDur,
      @NonNull PlayerView videoView, @NonNull NestedScrollView rootScrollView,
      @NonNull FrameLayout vinylLabel, @NonNull FrameLayout vinylRotator) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.audioBox = audioBox;
    this.audioExt = audioExt;
    this.audioHint = audioHint;
    this.audioHintIcon = audioHintIcon;
    this.audioMeta = audioMeta;
    this.audioSeek = audioSeek;
    this.audioTimeCur = audioTimeCur;
    this.audioTimeDur = audioTimeDur;
    this.audioTitle = audioTitle;
    this.btnBack = btnBack;
    this.btnBack10 = btnBack10;
    this.btnFwd10 = btnFwd10;
    this.btnPlayAudio = btnPlayAudio;
    this.btnPlayCenter = btnPlayCenter;
    this.btnPlayVideo = btnPlayVideo;
    this.btnRetry = btnRetry;
    this.imageBox = imageBox;
    this.imageDims = imageDims;
    this.imageFooter = imageFooter;
    this.imageHint = imageHint;
    this.imageView = imageView;
    this.loading = loading;
    this.mediaStage = mediaStage;
    this.mediaSub = mediaSub;
    this.mediaTitle = mediaTitle;
    this.missingBox = missingBox;
    this.missingDesc = missingDesc;
    this.missingIcon = missingIcon;
    this.missingTile = missingTile;
    this.missingTitle = missingTitle;
    this.topBar = topBar;
    this.videoControls = videoControls;
    this.videoSeek = videoSeek;
    this.videoState = videoState;
    this.videoTap = videoTap;
    this.videoTimeCur = videoTimeCur;
    this.videoTimeDur = videoTimeDur;
    this.videoView = videoView;
    this.rootScrollView = rootScrollView;
    this.vinylLabel = vinylLabel;
    this.vinylRotator = vinylRotator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the narrowed NestedScrollView type, so callers can use scroll-view methods or pass
    // it to setContentView without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. With true it would
    // return the parent, and bind would then search the wrong tree. Attaching is done by hand just
    // below instead.
    View root = inflater.inflate(R.layout.activity_media_viewer, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in the order below and stop at the first miss, so when several views are absent
    // only the earliest is reported. For example, a layout lacking both audioSeek and videoSeek
    // reports audioSeek.
    missingId: {
      id = R.id.adContainer;
      // A null result jumps to the error path with id still set to adContainer's id.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.audioBox;
      LinearLayout audioBox = ViewBindings.findChildViewById(rootView, id);
      if (audioBox == null) {
        break missingId;
      }

      id = R.id.audioExt;
      // Assigning to a TextView local casts the found view. A view of another class under this id
      // throws ClassCastException, not the missing-view NullPointerException.
      TextView audioExt = ViewBindings.findChildViewById(rootView, id);
      if (audioExt == null) {
        break missingId;
      }

      id = R.id.audioHint;
      TextView audioHint = ViewBindings.findChildViewById(rootView, id);
      if (audioHint == null) {
        break missingId;
      }

      id = R.id.audioHintIcon;
      ImageView audioHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioHintIcon == null) {
        break missingId;
      }

      id = R.id.audioMeta;
      TextView audioMeta = ViewBindings.findChildViewById(rootView, id);
      if (audioMeta == null) {
        break missingId;
      }

      id = R.id.audioSeek;
      SeekBar audioSeek = ViewBindings.findChildViewById(rootView, id);
      if (audioSeek == null) {
        break missingId;
      }

      id = R.id.audioTimeCur;
      TextView audioTimeCur = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeCur == null) {
        break missingId;
      }

      id = R.id.audioTimeDur;
      TextView audioTimeDur = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeDur == null) {
        break missingId;
      }

      id = R.id.audioTitle;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBack10;
      ImageView btnBack10 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack10 == null) {
        break missingId;
      }

      id = R.id.btnFwd10;
      ImageView btnFwd10 = ViewBindings.findChildViewById(rootView, id);
      if (btnFwd10 == null) {
        break missingId;
      }

      id = R.id.btnPlayAudio;
      ImageView btnPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAudio == null) {
        break missingId;
      }

      id = R.id.btnPlayCenter;
      ImageView btnPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayCenter == null) {
        break missingId;
      }

      id = R.id.btnPlayVideo;
      ImageView btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      // The cast here is to TextView, matching the field type, even though the name starts with
      // btn like the ImageView fields above.
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.imageBox;
      FrameLayout imageBox = ViewBindings.findChildViewById(rootView, id);
      if (imageBox == null) {
        break missingId;
      }

      id = R.id.imageDims;
      TextView imageDims = ViewBindings.findChildViewById(rootView, id);
      if (imageDims == null) {
        break missingId;
      }

      id = R.id.imageFooter;
      LinearLayout imageFooter = ViewBindings.findChildViewById(rootView, id);
      if (imageFooter == null) {
        break missingId;
      }

      id = R.id.imageHint;
      TextView imageHint = ViewBindings.findChildViewById(rootView, id);
      if (imageHint == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mediaStage;
      FrameLayout mediaStage = ViewBindings.findChildViewById(rootView, id);
      if (mediaStage == null) {
        break missingId;
      }

      id = R.id.mediaSub;
      TextView mediaSub = ViewBindings.findChildViewById(rootView, id);
      if (mediaSub == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.missingBox;
      LinearLayout missingBox = ViewBindings.findChildViewById(rootView, id);
      if (missingBox == null) {
        break missingId;
      }

      id = R.id.missingDesc;
      TextView missingDesc = ViewBindings.findChildViewById(rootView, id);
      if (missingDesc == null) {
        break missingId;
      }

      id = R.id.missingIcon;
      ImageView missingIcon = ViewBindings.findChildViewById(rootView, id);
      if (missingIcon == null) {
        break missingId;
      }

      id = R.id.missingTile;
      FrameLayout missingTile = ViewBindings.findChildViewById(rootView, id);
      if (missingTile == null) {
        break missingId;
      }

      id = R.id.missingTitle;
      TextView missingTitle = ViewBindings.findChildViewById(rootView, id);
      if (missingTitle == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.videoControls;
      LinearLayout videoControls = ViewBindings.findChildViewById(rootView, id);
      if (videoControls == null) {
        break missingId;
      }

      id = R.id.videoSeek;
      SeekBar videoSeek = ViewBindings.findChildViewById(rootView, id);
      if (videoSeek == null) {
        break missingId;
      }

      id = R.id.videoState;
      TextView videoState = ViewBindings.findChildViewById(rootView, id);
      if (videoState == null) {
        break missingId;
      }

      id = R.id.videoTap;
      // Because the type is plain View, only absence can fail here; no class mismatch is possible.
      View videoTap = ViewBindings.findChildViewById(rootView, id);
      if (videoTap == null) {
        break missingId;
      }

      id = R.id.videoTimeCur;
      TextView videoTimeCur = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeCur == null) {
        break missingId;
      }

      id = R.id.videoTimeDur;
      TextView videoTimeDur = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeDur == null) {
        break missingId;
      }

      id = R.id.videoView;
      // A view with this id that is not a PlayerView throws ClassCastException here.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast rather than searched for because it is the root itself. A root that is
      // not a NestedScrollView fails here, after all earlier lookups have passed, and fails again
      // at the constructor call below.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      id = R.id.vinylLabel;
      FrameLayout vinylLabel = ViewBindings.findChildViewById(rootView, id);
      if (vinylLabel == null) {
        break missingId;
      }

      id = R.id.vinylRotator;
      FrameLayout vinylRotator = ViewBindings.findChildViewById(rootView, id);
      if (vinylRotator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order exactly, so adding a view means changing both in step.
      return new ActivityMediaViewerBinding((NestedScrollView) rootView, adContainer, audioBox,
          audioExt, audioHint, audioHintIcon, audioMeta, audioSeek, audioTimeCur, audioTimeDur,
          audioTitle, btnBack, btnBack10, btnFwd10, btnPlayAudio, btnPlayCenter, btnPlayVideo,
          btnRetry, imageBox, imageDims, imageFooter, imageHint, imageView, loading, mediaStage,
          mediaSub, mediaTitle, missingBox, missingDesc, missingIcon, missingTile, missingTitle,
          topBar, videoControls, videoSeek, videoState, videoTap, videoTimeCur, videoTimeDur,
          videoView, rootScrollView, vinylLabel, vinylRotator);
    }
    // getResourceName turns the failing id into its package:id/name form. A missing vinylRotator
    // gives a message ending in id/vinylRotator.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws and the failure
    // surfaces in whichever caller inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
