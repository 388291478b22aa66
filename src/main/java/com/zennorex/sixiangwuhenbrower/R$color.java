package com.zennorex.sixiangwuhenbrower;

/**
 * Holds color resource ids of type 0x06; 2131099726 is 0x7F06004E. Each value is an id, not an
 * ARGB colour. It has to be resolved through getColor or ContextCompat.getColor before it is
 * painted. Passed straight to setColor(int), it is drawn as whatever colour its bits happen to
 * spell.
 */
public final class R$color {
    public static int black = 2131099726;
    /**
     * This shares its name with R$drawable.ic_launcher_background but is a separate resource. This
     * one is 2131099896, type 0x06, while the drawable is 2131231240, type 0x08, so the two ids
     * cannot collide.
     */
    public static int ic_launcher_background = 2131099896;
    public static int scan_corner = 2131100611;
    public static int scan_line = 2131100612;
    public static int scan_line_bright = 2131100613;
    public static int scan_scrim_bottom = 2131100614;
    public static int scan_scrim_top = 2131100615;
    public static int sx_alipay = 2131100626;
    public static int sx_amber = 2131100627;
    public static int sx_amber_soft = 2131100628;
    public static int sx_black_15 = 2131100629;
    public static int sx_brand_grad_end = 2131100630;
    public static int sx_brand_grad_start = 2131100631;
    public static int sx_card = 2131100632;
    public static int sx_card_70 = 2131100633;
    public static int sx_cat_apk = 2131100634;
    public static int sx_cat_doc = 2131100635;
    public static int sx_cat_image = 2131100636;
    public static int sx_cat_music = 2131100637;
    public static int sx_cat_other = 2131100638;
    public static int sx_cat_video = 2131100639;
    public static int sx_cat_zip = 2131100640;
    public static int sx_ember = 2131100641;
    public static int sx_ember_soft = 2131100642;
    public static int sx_fog_card = 2131100643;
    public static int sx_fog_jade = 2131100644;
    public static int sx_fog_warm = 2131100645;
    public static int sx_gesture_dark = 2131100646;
    public static int sx_gesture_day = 2131100647;
    public static int sx_halo_jade_soft = 2131100648;
    public static int sx_halo_jade_strong = 2131100649;
    public static int sx_hero_bg = 2131100650;
    public static int sx_hero_fog_a = 2131100651;
    public static int sx_hero_fog_b = 2131100652;
    public static int sx_icon_tint = 2131100653;
    public static int sx_incognito_accent = 2131100654;
    public static int sx_incognito_badge_text = 2131100655;
    public static int sx_incognito_fog_a = 2131100656;
    public static int sx_incognito_fog_b = 2131100657;
    public static int sx_incognito_hero = 2131100658;
    public static int sx_incognito_thumb = 2131100659;
    public static int sx_ink = 2131100660;
    public static int sx_ink_2 = 2131100661;
    public static int sx_ink_3 = 2131100662;
    public static int sx_ink_3_60 = 2131100663;
    public static int sx_ink_3_info = 2131100664;
    public static int sx_jade = 2131100665;
    public static int sx_jade_30 = 2131100666;
    public static int sx_jade_deep = 2131100667;
    public static int sx_jade_on = 2131100668;
    public static int sx_jade_ring = 2131100669;
    public static int sx_jade_soft = 2131100670;
    public static int sx_jade_soft_70 = 2131100671;
    public static int sx_line = 2131100672;
    public static int sx_media_bg = 2131100673;
    public static int sx_mist = 2131100674;
    public static int sx_news_badge_bg = 2131100675;
    public static int sx_news_badge_text = 2131100676;
    public static int sx_on_ember = 2131100677;
    public static int sx_on_jade = 2131100678;
    public static int sx_progress_start = 2131100679;
    public static int sx_rank_2 = 2131100680;
    public static int sx_scrim = 2131100681;
    public static int sx_shadow = 2131100682;
    public static int sx_shield_grad_end = 2131100683;
    public static int sx_shield_grad_start = 2131100684;
    public static int sx_veil = 2131100685;
    public static int sx_veil_2 = 2131100686;
    public static int sx_veil_70 = 2131100687;
    public static int sx_viewport_bg = 2131100688;
    public static int sx_wechat = 2131100689;
    public static int sx_white_10 = 2131100690;
    public static int sx_white_12 = 2131100691;
    public static int sx_white_14 = 2131100692;
    public static int sx_white_15 = 2131100693;
    public static int sx_white_18 = 2131100694;
    public static int sx_white_45 = 2131100695;
    public static int sx_white_55 = 2131100696;
    public static int sx_white_65 = 2131100697;
    public static int sx_white_75 = 2131100698;
    public static int sx_white_80 = 2131100699;
    public static int sx_white_85 = 2131100700;
    public static int transparent = 2131100705;
    public static int white = 2131100706;

    /**
     * The private constructor makes this a static holder only.
     */
    private R$color() {
    }
}
