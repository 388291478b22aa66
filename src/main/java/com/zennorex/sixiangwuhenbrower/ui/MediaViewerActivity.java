/*
 * Shows one saved download full screen as an image, a video or an audio track, looked up by the id
 * passed in the launch intent. onCreate picks a theme, then loadMedia resolves a URI and hands it
 * to the image, video or audio setup; any unresolved URI, load failure or player error ends in
 * showMissing, whose retry reloads from the web source. Image mode keeps zoom and pan in fields
 * that gestures update and applyTransform applies to the view. Video and audio share one
 * ExoPlayer, a 250 ms progress loop and the seeking and videoMode flags, which decide which seek
 * bar and controls are updated.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.OptIn;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.base.BaseActivity;
import com.zennorex.sixiangwuhenbrower.data.model.DownloadItem;
import com.zennorex.sixiangwuhenbrower.data.pref.DownloadPref;
import com.zennorex.sixiangwuhenbrower.databinding.ActivityMediaViewerBinding;

import java.io.File;
import java.util.Locale;

import app.session.BrowserUtils;
import app.session.FileTypes;

import app.ui.EdgeToEdge;

@OptIn(markerClass = UnstableApi.class)
public class MediaViewerActivity extends BaseActivity {

    /**
     * Launches the viewer; the id travels under the same "download_id" key that onCreate reads
     * back.
     */
    public static void start(Context ctx, String downloadId) {
        Intent i = new Intent(ctx, MediaViewerActivity.class);
        i.putExtra("download_id", downloadId);
        ctx.startActivity(i);
    }

    private ActivityMediaViewerBinding binding;
    private DownloadItem download;
    /**
     * False only for audio, which uses the light layout; drives every light/dark colour choice
     * below.
     */
    private boolean darkTheme = true;
    /**
     * Video-only flag for the auto-hiding controls; image mode reuses it for its tap-to-toggle
     * bars.
     */
    private boolean controlsVisible = true;
    /**
     * Set while the user drags either seek bar so the progress loop does not move the thumb under
     * the finger.
     */
    private boolean seeking = false;
    /**
     * Selects the video widgets over the audio ones in the player, progress and control code.
     */
    private boolean videoMode = false;

    private ExoPlayer player;
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Image zoom factor and translation in pixels; scale 1 with zero pan is the fitted, unzoomed
     * state.
     */
    private float zoomScale = 1f, panX = 0, panY = 0;
    /**
     * Intrinsic image size, zero until Glide delivers the image; clampPan does nothing while
     * either is zero.
     */
    private int mediaW = 0, mediaH = 0;

    private ObjectAnimator rotAnim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMediaViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra or an id no longer in DownloadPref closes the screen at once, so later
        // code can assume download is non-null.
        String id = getIntent().getStringExtra("download_id");
        download = id == null ? null : DownloadPref.getInstance(this).findById(id);
        if (download == null) { finish(); return; }

        darkTheme = !"audio".equals(download.category);
        applyTheme();
        EdgeToEdge.applyContentPadding(this, R.id.topBar);

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnBack.setImageTintList(ColorStateList.valueOf(colorOf(darkTheme ? R.color.white : R.color.sx_ink)));
        binding.mediaTitle.setText(download.name);
        binding.mediaTitle.setTextColor(colorOf(darkTheme ? R.color.white : R.color.sx_ink));
        binding.mediaSub.setText(buildMetaText());
        binding.mediaSub.setTextColor(darkTheme ? 0x99FFFFFF : colorOf(R.color.sx_ink_3));
        loadMedia(false);
    }

    private void applyTheme() {
        // The root's background, the status and navigation bar icon style and the top bar scrim
        // all follow darkTheme, so icons stay readable on the chosen background.
        binding.rootScrollView.setBackgroundColor(colorOf(darkTheme ? R.color.sx_media_bg : R.color.sx_mist));
        if (darkTheme) {
            binding.topBar.setBackgroundResource(R.drawable.bg_media_top_scrim);
        }
        WindowInsetsControllerCompat ic = WindowCompat.getInsetsController(getWindow(), binding.rootScrollView);
        ic.setAppearanceLightStatusBars(!darkTheme);
        ic.setAppearanceLightNavigationBars(!darkTheme);
    }

    private int colorOf(int resId) {
        return ContextCompat.getColor(this, resId);
    }

    private String buildMetaText() {
        // When no source label was stored, the host of the download URL stands in for it.
        String from = TextUtils.isEmpty(download.from) ? BrowserUtils.extractHost(download.src) : download.from;
        return getString(R.string.media_meta_fmt, BrowserUtils.formatSize(download.sizeMB), from, BrowserUtils.formatRelativeDate(download.time));
    }

    private void loadMedia(boolean fromSrc) {
        // One-element array used as an out-parameter so resolveUri can report whether the URI
        // points at a saved copy.
        boolean[] playable = new boolean[]{false};
        Uri uri = resolveUri(download, playable, fromSrc);
        // Clears any earlier missing state first, which matters when a retry calls this again
        // after showMissing.
        binding.missingBox.setVisibility(View.GONE);
        binding.mediaStage.setVisibility(View.VISIBLE);
        if (uri == null) {
            showMissing();
            return;
        }
        String category = download.category;
        if ("image".equals(category)) {
            showImage(uri);
        } else if ("video".equals(category)) {
            showVideo(uri);
        } else if ("audio".equals(category)) {
            showAudio(uri, playable[0]);
        } else {
            showMissing();
        }
    }

    /** A retry (fromSrc) skips the saved copy, which showed missing, and goes to the http src. */
    private Uri resolveUri(DownloadItem item, boolean[] playable, boolean fromSrc) {
        if (!fromSrc && !TextUtils.isEmpty(item.contentUri)) {
            playable[0] = true;
            return Uri.parse(item.contentUri);
        }
        if (!fromSrc && !TextUtils.isEmpty(item.localPath)) {
            if (item.localPath.startsWith("content://")) {
                playable[0] = true;
                return Uri.parse(item.localPath);
            }
            File f = new File(item.localPath);
            if (f.exists()) {
                playable[0] = true;
                return Uri.fromFile(f);
            }
        }
        // A remote source is accepted only when it starts with "http", so a retry with any other
        // src resolves to null and shows missing again.
        if (!TextUtils.isEmpty(item.src) && item.src.startsWith("http")) {
            playable[0] = false;
            return Uri.parse(item.src);
        }
        return null;
    }

    private void showImage(Uri uri) {
        videoMode = false;
        binding.imageBox.setVisibility(View.VISIBLE);
        binding.imageFooter.setVisibility(View.VISIBLE);
        binding.loading.setVisibility(View.VISIBLE);
        binding.loading.setIndeterminateTintList(ColorStateList.valueOf(colorOf(darkTheme ? R.color.white : R.color.sx_jade)));
        binding.imageHint.setText(R.string.media_hint_zoom_in);

        // Gestures are wired before loading, but panning is clamped against mediaW and mediaH only
        // once the image is ready.
        setupGestures();
        Glide.with(this).load(uri).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
            // Returning false lets Glide carry on with its own failure handling after the missing
            // state is shown.
            @Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirst) {
                showMissing();
                return false;
            }
            @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirst) {
                binding.loading.setVisibility(View.GONE);
                // The intrinsic size feeds both the dimensions label and clampPan's fit
                // calculation.
                mediaW = resource.getIntrinsicWidth();
                mediaH = resource.getIntrinsicHeight();
                binding.imageDims.setText(getString(R.string.media_dims_fmt, mediaW, mediaH));
                applyTransform(true);
                return false;
            }
        }).into(binding.imageView);
    }

    private void applyTransform(boolean animated) {
        // Scaling about the box centre is what zoomAt's pan formula assumes, so both must change
        // together.
        binding.imageView.setPivotX(binding.imageBox.getWidth() / 2f);
        binding.imageView.setPivotY(binding.imageBox.getHeight() / 2f);
        if (animated) {
            // Animated for load and double tap (280 ms); drag updates set values directly so the
            // image tracks the finger without lag.
            binding.imageView.animate().scaleX(zoomScale).scaleY(zoomScale)
                    .translationX(panX).translationY(panY).setDuration(280).start();
        } else {
            binding.imageView.setScaleX(zoomScale);
            binding.imageView.setScaleY(zoomScale);
            binding.imageView.setTranslationX(panX);
            binding.imageView.setTranslationY(panY);
        }
    }

    private void setupGestures() {
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDoubleTap(MotionEvent e) {
                zoomAt(e.getX(), e.getY());
                return true;
            }
            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleControls();
                return true;
            }
            // The distances are old minus new position, so subtracting them moves the image with
            // the finger; at scale 1 drags are swallowed and nothing moves.
            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoomScale > 1f) {
                    panX -= dx;
                    panY -= dy;
                    clampPan();
                    applyTransform(false);
                }
                return true;
            }
        });
        binding.imageBox.setOnTouchListener((v, event) -> {
            // While zoomed, the parent is asked not to intercept the gesture so drags pan the
            // image instead of scrolling; the request is lifted on up or cancel.
            v.getParent().requestDisallowInterceptTouchEvent(
                    zoomScale > 1f && event.getActionMasked() != MotionEvent.ACTION_UP
                            && event.getActionMasked() != MotionEvent.ACTION_CANCEL
            );
            detector.onTouchEvent(event);
            // Consuming every event keeps the whole gesture coming, which double-tap detection
            // needs.
            return true;
        });
    }

    private void zoomAt(float x, float y) {
        // Double tap toggles between fit (scale 1, no pan) and 2.5x.
        if (zoomScale > 1f) {
            zoomScale = 1f;
            panX = 0;
            panY = 0;
        } else {
            zoomScale = 2.5f;
            float cx = binding.imageBox.getWidth() / 2f;
            float cy = binding.imageBox.getHeight() / 2f;
            // With the pivot at the centre, a point d from the centre lands at 2.5d, and a pan of
            // -1.5d brings it back to d, so the tapped spot stays under the finger; tapping at
            // x=800 in a 1000 px box gives panX = (800-500) * -1.5 = -450 before clamping.
            panX = (x - cx) * -1.5f;
            panY = (y - cy) * -1.5f;
            clampPan();
        }
        binding.imageHint.setText(zoomScale > 1f ? R.string.media_hint_zoomed : R.string.media_hint_zoom_in);
        applyTransform(true);
    }

    private void clampPan() {
        float maxX;
        float maxY;
        float vw = binding.imageBox.getWidth();
        float vh = binding.imageBox.getHeight();
        // Before the image has loaded or the box has been laid out there is nothing to clamp
        // against, so the pan is kept as is.
        if (mediaW <= 0 || mediaH <= 0 || vw <= 0 || vh <= 0) return;
        // Example: a 2000x1000 image in a 1000x2000 box fits at 0.5 to 1000x500; at 2.5x it is
        // 2500x1250, so maxX = (2500-1000)/2 = 750 and maxY = 0, because the image is still
        // shorter than the box and may not move vertically.
        float fit = Math.min(vw / mediaW, vh / mediaH);
        float baseW = mediaW * fit;
        float baseH = mediaH * fit;
        maxX = Math.max(0, (baseW * zoomScale - vw) / 2f);
        maxY = Math.max(0, (baseH * zoomScale - vh) / 2f);
        panX = Math.max(-maxX, Math.min(maxX, panX));
        panY = Math.max(-maxY, Math.min(maxY, panY));
    }

    private void showVideo(Uri uri) {
        videoMode = true;
        binding.videoView.setVisibility(View.VISIBLE);
        binding.videoTap.setVisibility(View.VISIBLE);
        binding.btnPlayCenter.setVisibility(View.VISIBLE);
        binding.videoControls.setVisibility(View.VISIBLE);

        binding.videoTap.setOnClickListener(v -> {
            // When paused, or when playing with the controls hidden, a tap shows the controls and
            // restarts the hide timer; a tap while playing with the controls shown hides them.
            if (!controlsVisible && isPlaying() || !isPlaying()) {
                scheduleHideControls();
            } else {
                controlsVisible = false;
            }
            updateControlsVisibility();
        });
        binding.btnPlayCenter.setOnClickListener(v -> {
            togglePlayback();
            scheduleHideControls();
        });
        binding.btnPlayVideo.setOnClickListener(v -> {
            togglePlayback();
            scheduleHideControls();
        });
        // Seek bar values are milliseconds, since updateProgress sets the max to the duration in
        // ms.
        binding.videoSeek.setOnSeekBarChangeListener(new SeekBarAdapter() {
            @Override public void onProgressChanged(SeekBar s, int p, boolean fromUser) {
                if (fromUser) binding.videoTimeCur.setText(formatTime(p));
            }
            @Override public void onStartTrackingTouch(SeekBar s) { seeking = true; }
            @Override public void onStopTrackingTouch(SeekBar s) {
                seeking = false;
                // The seek happens only on release, so dragging moves the thumb and time label
                // without repeated seeks.
                if (player != null) player.seekTo(s.getProgress());
                scheduleHideControls();
            }
        });
        startPlayer(uri);
        scheduleHideControls();
    }

    private void showAudio(Uri uri, boolean saved) {
        videoMode = false;
        binding.audioBox.setVisibility(View.VISIBLE);
        // In audio mode the ad container is moved into the audio box, just before the seek bar.
        moveAdView(true);
        binding.mediaTitle.setText(R.string.media_now_playing);
        binding.mediaSub.setVisibility(View.GONE);

        // Strips only the last extension, and the extension is upper-cased: "song.live.mp3" shows
        // as "song.live" with badge "MP3".
        String name = download.name == null ? "" : download.name.replaceFirst("\\.[^.]+$", "");
        String ext = "";
        if (download.name != null && download.name.contains(".")) {
            ext = download.name.substring(download.name.lastIndexOf('.') + 1).toUpperCase(Locale.US);
        }
        binding.audioTitle.setText(name);
        if (ext.isEmpty()) {
            binding.audioExt.setVisibility(View.GONE);
        } else {
            binding.audioExt.setText(ext);
        }
        binding.audioMeta.setText(buildMetaText());
        // hue is derived from the full file name so each file gets a stable colour
        int hue = Math.floorMod(BrowserUtils.fnvHash(download.name == null ? "" : download.name), 360);
        android.graphics.drawable.GradientDrawable vinyl = new android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.TL_BR,
                new int[]{
                        Color.HSVToColor(new float[]{hue, 0.58f, 0.66f}),
                        colorOf(R.color.sx_cat_music)
                });
        // A 999 dp radius exceeds any side of the label, so the gradient is drawn as a fully
        // rounded shape.
        vinyl.setCornerRadius(999f * getResources().getDisplayMetrics().density);
        binding.vinylLabel.setBackground(vinyl);
        if (saved) {
            binding.audioHintIcon.setVisibility(View.VISIBLE);
            binding.audioHint.setText(R.string.media_audio_saved);
        } else {
            binding.audioHintIcon.setVisibility(View.GONE);
            binding.audioHint.setText(R.string.media_audio_online);
        }

        binding.btnPlayAudio.setOnClickListener(v -> togglePlayback());
        binding.btnBack10.setOnClickListener(v -> seekBy(-10000L));
        binding.btnFwd10.setOnClickListener(v -> seekBy(10000L));
        binding.audioSeek.setOnSeekBarChangeListener(new SeekBarAdapter() {
            @Override public void onProgressChanged(SeekBar s, int p, boolean fromUser) {
                if (fromUser) binding.audioTimeCur.setText(formatTime(p));
            }
            @Override public void onStartTrackingTouch(SeekBar s) { seeking = true; }
            @Override public void onStopTrackingTouch(SeekBar s) {
                seeking = false;
                if (player != null) player.seekTo(s.getProgress());
            }
        });
        // One turn every 9 s at constant speed, repeating forever; it is only built here and is
        // started, paused and resumed by updatePlayPauseIcon as playback changes.
        rotAnim = ObjectAnimator.ofFloat(binding.vinylRotator, View.ROTATION, 0f, 360f);
        rotAnim.setDuration(9000);
        rotAnim.setRepeatCount(ObjectAnimator.INFINITE);
        rotAnim.setInterpolator(new LinearInterpolator());
        startPlayer(uri);
    }

    private void startPlayer(Uri uri) {
        // Releasing first means a retry never leaves an earlier player running alongside the new
        // one.
        releasePlayer();
        player = new ExoPlayer.Builder(this).build();
        if (videoMode) {
            binding.videoView.setPlayer(player);
        }
        MediaItem item = MediaItem.fromUri(uri);
        player.setMediaItem(item);
        player.addListener(new Player.Listener() {
            @Override public void onIsPlayingChanged(boolean isPlaying) {
                updatePlayPauseIcon();
            }
            @Override public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) updatePlayPauseIcon();
                // Refreshing on READY sets the seek bar max as soon as the duration is known
                // instead of waiting for the next tick.
                if (state == Player.STATE_READY) updateProgress();
            }
            @Override public void onPlayerError(PlaybackException error) {
                // Any playback error, such as an unreachable or unsupported source, switches to
                // the missing screen.
                showMissing();
            }
        });
        player.prepare();
        player.setPlayWhenReady(true);
        // Starts the 250 ms progress loop; showMissing removes it, so the retry path that comes
        // back here runs only one loop.
        mainHandler.post(progressTask);
    }

    private void releasePlayer() {
        // The record stops turning with its player, also when no not-playing callback came first.
        if (rotAnim != null) rotAnim.cancel();
        if (player != null) {
            // The video view is unbound before release so it no longer points at the released
            // player.
            if (videoMode) binding.videoView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    private void togglePlayback() {
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
        } else {
            // The player is captured so that, if it was released or replaced by the time the
            // callback runs, nothing is played.
            ExoPlayer p = player;
            showRewardAdThen("media_play", () -> {
                if (player != p) return;
                // A finished item restarts from the beginning instead of calling play at the end.
                if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(0);
                player.play();
                if (videoMode) scheduleHideControls();
            });
        }
    }

    private boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    private void updatePlayPauseIcon() {
        boolean playing = isPlaying();
        int icon = playing ? R.drawable.ic_pause_fill : R.drawable.ic_play_fill;
        if (videoMode) {
            binding.btnPlayCenter.setImageResource(icon);
            binding.btnPlayVideo.setImageResource(icon);
            updateControlsVisibility();
        } else {
            binding.btnPlayAudio.setImageResource(icon);
            if (rotAnim != null) {
                if (playing) {
                    // A paused animation resumes from its current angle; a never-started one is
                    // started, so the record keeps its position across pauses.
                    if (rotAnim.isPaused()) rotAnim.resume();
                    else if (!rotAnim.isStarted()) rotAnim.start();
                } else {
                    rotAnim.pause();
                }
            }
        }
    }

    private void seekBy(long offset) {
        if (player == null) return;
        long dur = player.getDuration();
        // The new position is clamped to between 0 and the duration, so ten seconds back from 0:04
        // goes to 0:00.
        long target = Math.max(0, Math.min(dur, player.getCurrentPosition() + offset));
        player.seekTo(target);
        updateProgress();
    }

    /**
     * Shows the controls now and hides them after 2.6 s; removing the pending task first keeps
     * only one timer alive.
     */
    private void scheduleHideControls() {
        controlsVisible = true;
        updateControlsVisibility();
        mainHandler.removeCallbacks(hideControlsTask);
        mainHandler.postDelayed(hideControlsTask, 2600);
    }

    private final Runnable hideControlsTask = () -> {
        controlsVisible = false;
        updateControlsVisibility();
    };

    /**
     * Used only by image mode's single tap, so it toggles the top bar and footer without touching
     * video controls.
     */
    private void toggleControls() {
        controlsVisible = !controlsVisible;
        binding.topBar.setVisibility(controlsVisible ? View.VISIBLE : View.INVISIBLE);
        binding.imageFooter.setVisibility(controlsVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateControlsVisibility() {
        if (!videoMode) return;
        // While not playing the controls stay shown regardless of controlsVisible, so a paused
        // video never hides its play button.
        boolean show = controlsVisible || !isPlaying();
        int vis = show ? View.VISIBLE : View.INVISIBLE;
        binding.topBar.setVisibility(vis);
        binding.videoControls.setVisibility(vis);
        binding.btnPlayCenter.setVisibility(vis);
        // Once hidden, a pending hide task is no longer needed and is dropped.
        if (!show) mainHandler.removeCallbacks(hideControlsTask);
    }

    /**
     * Reposts itself every 250 ms until showMissing or onDestroy removes it from mainHandler.
     */
    private final Runnable progressTask = new Runnable() {
        @Override public void run() {
            updateProgress();
            mainHandler.postDelayed(this, 250);
        }
    };

    private void updateProgress() {
        if (player == null) return;
        long pos = player.getCurrentPosition();
        long dur = player.getDuration();
        // An unknown or unset duration is treated as 0, so the bar has max 0 instead of a negative
        // value.
        if (dur <= 0 || dur == Long.MIN_VALUE) dur = 0;
        ProgressBar bar = videoMode ? binding.videoSeek : binding.audioSeek;
        bar.setMax((int) dur);
        if (!seeking) bar.setProgress((int) pos);
        if (videoMode) {
            if (!seeking) binding.videoTimeCur.setText(formatTime((int) pos));
            binding.videoTimeDur.setText("/ " + formatTime((int) dur));
            String state;
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                state = getString(R.string.media_state_ended);
            } else if (!isPlaying() && pos > 0) {
                state = getString(R.string.media_state_paused);
            } else {
                state = "";
            }
            binding.videoState.setText(state);
        } else {
            if (!seeking) binding.audioTimeCur.setText(formatTime((int) pos));
            binding.audioTimeDur.setText(formatTime((int) dur));
        }
    }

    private String formatTime(long ms) {
        if (ms < 0) ms = 0;
        long sec = ms / 1000;
        // Minutes are not capped at 60: 125000 ms shows as "2:05" and 3725000 ms as "62:05".
        return String.format(Locale.US, "%d:%02d", sec / 60, sec % 60);
    }

    private void showMissing() {
        // Stops playback and the progress loop before hiding every media widget, so no callback
        // updates views that are gone.
        releasePlayer();
        mainHandler.removeCallbacks(progressTask);
        binding.loading.setVisibility(View.GONE);
        binding.imageBox.setVisibility(View.GONE);
        binding.imageFooter.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.GONE);
        binding.videoTap.setVisibility(View.GONE);
        binding.btnPlayCenter.setVisibility(View.GONE);
        binding.videoControls.setVisibility(View.GONE);
        binding.audioBox.setVisibility(View.GONE);
        moveAdView(false);
        binding.mediaStage.setVisibility(View.GONE);
        binding.topBar.setVisibility(View.VISIBLE);
        binding.missingBox.setVisibility(View.VISIBLE);

        int catColor = colorOf(FileTypes.categoryColor(download.category));
        // The category colour keeps its RGB but gets a fixed alpha, 0x4D in dark mode and 0x26 in
        // light; a colour of 0xFF3366AA becomes 0x4D3366AA on the dark theme.
        int tintAlpha = darkTheme ? 0x4D : 0x26;
        int tile = (tintAlpha << 24) | (catColor & 0x00FFFFFF);
        android.graphics.drawable.GradientDrawable tileBg = new android.graphics.drawable.GradientDrawable();
        tileBg.setCornerRadius(22f * getResources().getDisplayMetrics().density);
        tileBg.setColor(tile);
        binding.missingTile.setBackground(tileBg);
        binding.missingIcon.setImageResource(iconForCategory(download.category));
        binding.missingIcon.setImageTintList(ColorStateList.valueOf(darkTheme ? Color.WHITE : catColor));

        binding.missingTitle.setTextColor(colorOf(darkTheme ? R.color.white : R.color.sx_ink));
        // Retry is offered whenever any source URL was stored; without one the text points at the
        // missing local file instead.
        boolean canRetry = !TextUtils.isEmpty(download.src);
        binding.missingDesc.setText(canRetry ? R.string.media_missing_desc_src : R.string.media_missing_desc_local);
        binding.missingDesc.setTextColor(darkTheme ? 0x8CFFFFFF : colorOf(R.color.sx_ink_3));

        if (canRetry) {
            binding.btnRetry.setVisibility(View.VISIBLE);
            binding.btnRetry.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_refresh, 0, 0, 0);
            if (darkTheme) {
                android.graphics.drawable.GradientDrawable btnBg = new android.graphics.drawable.GradientDrawable();
                btnBg.setCornerRadius(999f * getResources().getDisplayMetrics().density);
                btnBg.setColor(0x1FFFFFFF);
                binding.btnRetry.setBackground(btnBg);
                binding.btnRetry.setTextColor(Color.WHITE);
            } else {
                binding.btnRetry.setBackgroundResource(R.drawable.bg_jade_pill);
                binding.btnRetry.setTextColor(Color.WHITE);
            }
            Drawable[] rel = binding.btnRetry.getCompoundDrawablesRelative();
            Drawable d = rel[0];
            // The start drawable is mutated before tinting so the white tint does not change other
            // users of the same icon resource.
            if (d != null) d.mutate().setTint(Color.WHITE);
            // The retry passes fromSrc=true so resolveUri skips the saved copy that just failed.
            binding.btnRetry.setOnClickListener(v -> showRewardAdThen("media_retry", () -> loadMedia(true)));
        } else {
            binding.btnRetry.setVisibility(View.GONE);
        }
    }

    private int iconForCategory(String category) {
        if ("video".equals(category)) return R.drawable.ic_video;
        if ("audio".equals(category)) return R.drawable.ic_music;
        // Images and any other category share the image icon.
        return R.drawable.ic_image;
    }

    /**
     * A view can have only one parent, so the ad container is removed from its current one before
     * being added elsewhere; otherwise it goes back right after mediaStage in that stage's parent
     * layout.
     */
    private void moveAdView(boolean toAudioBox) {
        android.view.ViewParent parent = binding.adContainer.getParent();
        if (parent instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) parent).removeView(binding.adContainer);
        }
        android.view.ViewGroup target = toAudioBox ? binding.audioBox
                : (android.widget.LinearLayout) binding.mediaStage.getParent();
        int index = toAudioBox ? target.indexOfChild(binding.audioSeek)
                : target.indexOfChild(binding.mediaStage) + 1;
        target.addView(binding.adContainer, index);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground but is not resumed automatically
        // on return.
        if (player != null && player.isPlaying()) player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFinishing()) {
            OutNativeProcessor.showNativeAd(this, binding.adContainer, "media_viewer");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the progress loop and any pending hide-controls task before the player is
        // released.
        mainHandler.removeCallbacksAndMessages(null);
        releasePlayer();
    }

    /**
     * No-op defaults so the seek bar listeners above override only the callbacks they use.
     */
    private static abstract class SeekBarAdapter implements SeekBar.OnSeekBarChangeListener {
        @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
        @Override public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override public void onStopTrackingTouch(SeekBar seekBar) {}
    }
}
