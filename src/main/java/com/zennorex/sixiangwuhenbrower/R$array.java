package com.zennorex.sixiangwuhenbrower;

/**
 * Holds the ids of array resources. Every value in these holders follows the package/type/entry
 * layout: 2130903041 is 0x7F030001, which is package 0x7F, type 0x03 (array) and entry 1.
 */
public final class R$array {
    public static int refund_m2_path = 2130903041;
    public static int refund_m3_path = 2130903042;
    public static int sx_font_scale_labels = 2130903043;
    public static int sx_font_scale_values = 2130903044;

    /**
     * The private constructor keeps this class from being instantiated; the fields are only read
     * statically.
     */
    private R$array() {
    }
}
