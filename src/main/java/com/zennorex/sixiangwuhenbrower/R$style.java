package com.zennorex.sixiangwuhenbrower;

/**
 * Holds style ids of type 0x13; 2131951920 is 0x7F130130. Dots in a style name become underscores
 * in the field name. Theme_Sixiangwuhen_Splash therefore stands for the style
 * Theme.Sixiangwuhen.Splash, and ShapeAppearance_Sx_Full for ShapeAppearance.Sx.Full.
 */
public final class R$style {
    public static int DialogTheme = 2131951920;
    public static int ShapeAppearance_Sx_Full = 2131952059;
    public static int ShapeAppearance_Sx_Large = 2131952060;
    public static int ShapeAppearance_Sx_Medium = 2131952061;
    public static int ShapeAppearance_Sx_Sheet = 2131952062;
    public static int ShapeAppearance_Sx_Small = 2131952063;
    public static int TextAppearance_Sx_Nav = 2131952207;
    public static int TextAppearance_Sx_Tabular = 2131952208;
    public static int Theme_Sixiangwuhen = 2131952314;
    public static int Theme_Sixiangwuhen_Dark = 2131952315;
    public static int Theme_Sixiangwuhen_Secure = 2131952316;
    public static int Theme_Sixiangwuhen_Splash = 2131952317;

    /**
     * The private constructor makes this a static holder only.
     */
    private R$style() {
    }
}
