package com.zennorex.sixiangwuhenbrower;

/**
 * Holds interpolator ids of type 0x0C; 2131492882 is 0x7F0C0012. Load one with
 * AnimationUtils.loadInterpolator before handing it to an animator.
 */
public final class R$interpolator {
    public static int sx_pop = 2131492882;
    public static int sx_rise = 2131492883;
    public static int sx_sheet = 2131492884;

    /**
     * The private constructor makes this a static holder only.
     */
    private R$interpolator() {
    }
}
