package com.zennorex.sixiangwuhenbrower;

/**
 * Holds the ids of the custom view attributes. 2130969816 is 0x7F0404D8, type 0x04. The same four
 * values appear, in the same order, in R$styleable.MonoView, so the two classes must always agree.
 */
public final class R$attr {
    public static int sx_glyph = 2130969816;
    public static int sx_mono_color = 2130969817;
    public static int sx_radius = 2130969818;
    public static int sx_text_size = 2130969819;

    /**
     * The private constructor makes this a static holder only.
     */
    private R$attr() {
    }
}
