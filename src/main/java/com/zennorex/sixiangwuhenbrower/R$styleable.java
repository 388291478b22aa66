package com.zennorex.sixiangwuhenbrower;

/**
 * Holds the index table for the MonoView attribute set.
 */
public final class R$styleable {
    /**
     * This array lists the four R$attr ids in ascending order, from 2130969816 (sx_glyph) to
     * 2130969819 (sx_text_size). It is the array passed to obtainStyledAttributes, and the
     * returned TypedArray keeps this same order.
     */
    public static int[] MonoView = {2130969816, 2130969817, 2130969818, 2130969819};
    /**
     * These four fields are positions, not resource ids. MonoView_sx_radius is 2, and MonoView[2]
     * is 2130969818, which is R$attr.sx_radius. Used as a resource id, index 0 names no resource
     * at all.
     */
    public static int MonoView_sx_glyph = 0;
    public static int MonoView_sx_mono_color = 1;
    public static int MonoView_sx_radius = 2;
    public static int MonoView_sx_text_size = 3;

    /**
     * The private constructor makes this a static holder only.
     */
    private R$styleable() {
    }
}
