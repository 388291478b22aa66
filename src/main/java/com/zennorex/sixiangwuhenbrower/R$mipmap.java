package com.zennorex.sixiangwuhenbrower;

/**
 * Holds mipmap ids of type 0x0F; 2131689474 is 0x7F0F0002. The launcher icon lives here, not among
 * the drawables, so R$drawable has no ic_launcher field.
 */
public final class R$mipmap {
    public static int ic_launcher = 2131689474;

    /**
     * The private constructor makes this a static holder only.
     */
    private R$mipmap() {
    }
}
