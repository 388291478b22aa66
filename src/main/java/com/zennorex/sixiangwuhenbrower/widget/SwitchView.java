/*
 * Draws and drives an animated on/off switch: a pill-shaped track, a thumb circle that grows and
 * slides, and a check mark that fades in on the thumb. A click goes through performClick to
 * toggle, which flips the state, animates progress toward 1 or 0, and then notifies the listener.
 * Every visual value in onDraw is interpolated from progress, so the animator's updates only need
 * to store progress and invalidate. The four colours are read from resources once, at
 * construction.
 */
package com.zennorex.sixiangwuhenbrower.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zennorex.sixiangwuhenbrower.R;

public class SwitchView extends View {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView view, boolean checked);
    }

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF trackBounds = new RectF();
    public final Path checkPath = new Path();
    public final int checkedColor;
    public final int uncheckedColor;
    public final int borderColor;
    public final int thumbColor;
    public boolean checked;
    /**
     * 0 when unchecked and 1 when checked, with values in between during the 200 ms animation.
     */
    public float progress;
    public ValueAnimator animator;
    public OnCheckedChangeListener changeListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkedColor = ContextCompat.getColor(context, R.color.sx_jade);
        uncheckedColor = ContextCompat.getColor(context, R.color.sx_veil_2);
        borderColor = ContextCompat.getColor(context, R.color.sx_ink_3);
        thumbColor = ContextCompat.getColor(context, R.color.sx_card);
        trackStrokePaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
        checkPaint.setStrokeJoin(Paint.Join.ROUND);
        // Check mark drawn in a 24x24 unit box, scaled onto the thumb
        checkPath.moveTo(5.5f, 12.5f);
        checkPath.lineTo(9.7f, 16.7f);
        checkPath.lineTo(18.5f, 8.0f);
        // Lets taps reach performClick, which toggles the state.
        setClickable(true);
        setFocusable(true);
    }

    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    public void setChecked(boolean checked, boolean animate) {
        // Returns early only when the state and the drawn progress already agree, so calling again
        // during an animation restarts it from the current position.
        if (this.checked == checked && progress == (checked ? 1f : 0f)) {
            return;
        }
        this.checked = checked;
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            progress = checked ? 1f : 0f;
            invalidate();
            return;
        }
        // Animates from the current progress, so reversing partway turns back from where the thumb
        // is instead of jumping.
        animator = ValueAnimator.ofFloat(progress, checked ? 1f : 0f);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        changeListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(52f), widthMeasureSpec);
        int height = resolveSize((int) dp(32f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean performClick() {
        // Toggles before the superclass runs any OnClickListener, so that listener already sees
        // the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        if (width <= 0f || height <= 0f) {
            return;
        }

        // Track colour moves linearly from the unchecked to the checked colour as progress goes
        // from 0 to 1.
        trackPaint.setColor(blendColor(uncheckedColor, checkedColor, progress));
        float radiusAll = height / 2f;
        trackBounds.set(0f, 0f, width, height);
        canvas.drawRoundRect(trackBounds, radiusAll, radiusAll, trackPaint);

        // The border fades out as the switch turns on: 0.45 opacity when off, 0.225 halfway, and
        // none when fully on.
        float borderAlpha = (1f - progress) * 0.45f;
        if (borderAlpha > 0.001f) {
            float stroke = dp(2f);
            trackStrokePaint.setStrokeWidth(stroke);
            trackStrokePaint.setColor(withAlpha(borderColor, borderAlpha));
            // Insets by half the stroke width so the whole stroke stays inside the view;
            // trackBounds is reused here, after the fill has been drawn.
            trackBounds.set(stroke / 2f, stroke / 2f, width - stroke / 2f, height - stroke / 2f);
            float rectRadius = (height - stroke) / 2f;
            canvas.drawRoundRect(trackBounds, rectRadius, rectRadius, trackStrokePaint);
        }

        // Positions are in fixed dp, not relative to the width: the thumb grows from 16dp to 24dp
        // across and its centre moves from 16dp to 36dp, so at the default 52dp width the checked
        // thumb ends 4dp from the right edge (36 + 12 = 48).
        float thumbSize = dp(16f) + (dp(24f) - dp(16f)) * progress;
        float centerX = dp(16f) + (dp(36f) - dp(16f)) * progress;
        float centerY = height / 2f;
        thumbPaint.setColor(blendColor(borderColor, thumbColor, progress));
        float thumbRadius = thumbSize / 2f;
        canvas.drawCircle(centerX, centerY, thumbRadius, thumbPaint);

        if (progress > 0.001f) {
            // Thumb size relative to its full 24dp, e.g. 2/3 when unchecked.
            float thumbScale = thumbSize / dp(24f);
            canvas.save();
            float left = centerX - thumbRadius;
            float top = centerY - thumbRadius;
            // Moves the origin 5dp inside the thumb's top-left corner, scaled with the thumb, so
            // at full size the 14dp check box leaves 5dp on each side of the 24dp thumb.
            canvas.translate(left + dp(5f) * thumbScale, top + dp(5f) * thumbScale);
            // Maps the 24-unit path box onto 14dp times the thumb scale; the stroke width set next
            // is in path units and is scaled by the same factor.
            canvas.scale(dp(14f) / 24f * thumbScale, dp(14f) / 24f * thumbScale);
            checkPaint.setStrokeWidth(2.6f);
            // Check mark opacity follows progress, so the mark cannot be seen when off and is
            // fully opaque when on.
            checkPaint.setColor(withAlpha(checkedColor, progress));
            canvas.drawPath(checkPath, checkPaint);
            // Undoes the translate and scale so they do not affect later drawing.
            canvas.restore();
        }
    }

    public final void toggle() {
        boolean next = !checked;
        // Sets the field before setChecked, so its early-return test compares against the new
        // state; setChecked then still animates because progress has not yet reached the new end.
        checked = next;
        setChecked(next, true);
        if (changeListener != null) {
            // The listener runs right after the animation starts, not when it finishes, and only
            // on toggle; setChecked never calls it.
            changeListener.onCheckedChanged(this, next);
        }
    }

    public final float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public static int blendColor(int from, int to, float progress) {
        int red = Math.round(Color.red(from) * (1f - progress) + Color.red(to) * progress);
        int green = Math.round(Color.green(from) * (1f - progress) + Color.green(to) * progress);
        int blue = Math.round(Color.blue(from) * (1f - progress) + Color.blue(to) * progress);
        return 0xff000000 | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
    }

    /**
     * Clamps alpha to 0..1 and replaces the colour's alpha byte; 0.225 becomes round(57.375) = 57.
     */
    public static int withAlpha(int color, float alpha) {
        int safeAlpha = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (safeAlpha << 24) | (color & 0x00ffffff);
    }

    public static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
