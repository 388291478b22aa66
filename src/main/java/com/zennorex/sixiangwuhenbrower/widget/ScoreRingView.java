/*
 * Draws a circular progress ring for a score from 0 to 100: a faint full-circle track with a white
 * arc that starts at twelve o'clock. setScore clamps and stores the score at once. The drawn 0..1
 * fraction, progress, either jumps to match it or is moved there by a ValueAnimator whose updates
 * trigger redraws. onMeasure keeps the view square, and onDraw scales the stroke and radius from
 * its size.
 */
package com.zennorex.sixiangwuhenbrower.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

public class ScoreRingView extends View {
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();
    public int score;
    /**
     * Fraction of the ring drawn; it lags behind score while an animation runs.
     */
    public float progress;
    public ValueAnimator animator;

    public ScoreRingView(Context context) {
        this(context, null);
    }

    public ScoreRingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(0x2effffff);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        setScore(score, true);
    }

    public void setScore(int score, boolean animate) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        int safeScore = Math.max(0, Math.min(100, score));
        // Skips only when both the score and the drawn progress already match, so a call with the
        // same score during an animation restarts it from the current progress.
        if (this.score == safeScore && progress == safeScore / 100f) {
            return;
        }
        this.score = safeScore;
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            progress = safeScore / 100f;
            invalidate();
            return;
        }
        // Starts from the current progress rather than the old score, so an interrupted animation
        // carries on from where the arc is.
        animator = ValueAnimator.ofFloat(progress, safeScore / 100f);
        animator.setDuration(700);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) dp(76);
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(preferred, heightMeasureSpec);
        // Uses the smaller resolved side for both dimensions; with no parent constraint, 76dp is
        // 228 px at density 3.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float size = Math.min(width, height);
        // Proportions come from a 76-unit design: at 152 px the stroke is 12 and the radius 66, so
        // the outer edge sits 72 px from the centre, inside the 76 px half-size.
        float stroke = size * 6f / 76f;
        float radius = size * 33f / 76f;
        trackPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        float cx = width / 2f;
        float cy = height / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawCircle(cx, cy, radius, trackPaint);
        float sweep = 360f * progress;
        // Skips the arc when progress is effectively zero, leaving only the track.
        if (sweep > 0.01f) {
            canvas.drawArc(arcBounds, -90f, sweep, false, arcPaint);
        }
    }

    public final float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
