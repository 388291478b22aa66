/*
 * Draws a filled rounded rectangle with an optional single centred text glyph, taking its colours
 * from a mix of one accent colour with the app's card and ink colours. Values come from XML
 * attributes in the constructor or from the setters, and each setter stores the value and requests
 * a redraw. onDraw works out colours, corner radius and text size again from the current size on
 * every pass, so the setters can be called in any order.
 */
package com.zennorex.sixiangwuhenbrower.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zennorex.sixiangwuhenbrower.R;

public class MonoView extends View {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    /**
     * Never null: both the attribute read and setGlyph replace null with an empty string, and an
     * empty glyph skips text drawing.
     */
    public String glyph = "";
    public int monoColor = 0xFF2C8C7B;
    public float radiusPx;
    /**
     * Zero or less means the text is sized from the view's size in onDraw.
     */
    public float textSizePx = -1f;

    public MonoView(Context context) {
        this(context, null);
    }

    public MonoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default radius is 14dp converted to pixels; an XML sx_radius value overrides it.
        radiusPx = dp(14f);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MonoView, defStyleAttr, 0);
            glyph = array.getString(R.styleable.MonoView_sx_glyph);
            if (glyph == null) {
                glyph = "";
            }
            monoColor = array.getColor(R.styleable.MonoView_sx_mono_color, monoColor);
            radiusPx = array.getDimension(R.styleable.MonoView_sx_radius, radiusPx);
            textSizePx = array.getDimension(R.styleable.MonoView_sx_text_size, textSizePx);
            // Returns the TypedArray, so every attribute read must come before this line.
            array.recycle();
        }
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setGlyph(String value) {
        glyph = value == null ? "" : value;
        invalidate();
    }

    public void setMonoColor(int color) {
        monoColor = color;
        invalidate();
    }

    public void setRadiusPx(float radiusPx) {
        this.radiusPx = radiusPx;
        invalidate();
    }

    public void setTextSizePx(float textSizePx) {
        this.textSizePx = textSizePx;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        int card = ContextCompat.getColor(getContext(), R.color.sx_card);
        int ink = ContextCompat.getColor(getContext(), R.color.sx_ink);
        // Fill is 16% accent and 84% card colour; a red channel of 200 over 100 gives round(32 +
        // 84) = 116.
        fillPaint.setColor(blendColor(monoColor, card, 0.16f));
        textPaint.setColor(blendColor(monoColor, ink, 0.82f));

        // Caps the corner radius at half the shorter side, so a 40x30 px view with a 28 px radius
        // gets 15 and draws pill-shaped ends.
        float radius = Math.min(radiusPx, Math.min(width, height) / 2f);
        bounds.set(0f, 0f, width, height);
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        if (TextUtils.isEmpty(glyph)) {
            return;
        }
        // The automatic size is 42% of the shorter side, e.g. 21 px in a 50 px tall view.
        float size = textSizePx > 0f ? textSizePx : Math.min(width, height) * 0.42f;
        textPaint.setTextSize(size);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the glyph vertically: ascent is negative, so for height 100, ascent -40 and
        // descent 10 the baseline is (100 + 40 - 10) / 2 = 65.
        float baseline = (height - fm.ascent - fm.descent) / 2f;
        canvas.drawText(glyph, width / 2f, baseline, textPaint);
    }

    public final float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Mixes each RGB channel by weight and ignores the alpha of both inputs, so the result is
     * always opaque; weights outside 0..1 can push channels out of range, and clampChannel cuts
     * them back to 0..255.
     */
    public static int blendColor(int first, int second, float firstWeight) {
        float secondWeight = 1f - firstWeight;
        int red = Math.round(Color.red(first) * firstWeight + Color.red(second) * secondWeight);
        int green = Math.round(Color.green(first) * firstWeight + Color.green(second) * secondWeight);
        int blue = Math.round(Color.blue(first) * firstWeight + Color.blue(second) * secondWeight);
        return 0xFF000000 | (clampChannel(red) << 16) | (clampChannel(green) << 8) | clampChannel(blue);
    }

    public static int clampChannel(int value) {
        if (value < 0) {
            return 0;
        }
        if (value > 255) {
            return 255;
        }
        return value;
    }
}
