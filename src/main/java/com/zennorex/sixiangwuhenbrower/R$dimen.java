package com.zennorex.sixiangwuhenbrower;

/**
 * Holds dimension ids of type 0x07; 2131167305 is 0x7F070849. The int is not a size. Use
 * getDimensionPixelSize, or getDimension for a float, to get pixels.
 */
public final class R$dimen {
    public static int sx_bottom_nav_pad_bottom = 2131167305;
    public static int sx_bottom_nav_pad_top = 2131167306;
    public static int sx_btn_complaint_h = 2131167307;
    public static int sx_btn_primary_h = 2131167308;
    public static int sx_btn_secondary_h = 2131167309;
    public static int sx_canvas_w = 2131167310;
    public static int sx_dialog_padding = 2131167311;
    public static int sx_drag_bar_h = 2131167312;
    public static int sx_drag_bar_w = 2131167313;
    public static int sx_fs_banner_title = 2131167314;
    public static int sx_fs_body = 2131167315;
    public static int sx_fs_button = 2131167316;
    public static int sx_fs_caption = 2131167317;
    public static int sx_fs_card_title = 2131167318;
    public static int sx_fs_dialog_title = 2131167319;
    public static int sx_fs_ext_tag = 2131167320;
    public static int sx_fs_form_title = 2131167321;
    public static int sx_fs_input = 2131167322;
    public static int sx_fs_list = 2131167323;
    public static int sx_fs_meta = 2131167324;
    public static int sx_fs_nav_label = 2131167325;
    public static int sx_fs_status_time = 2131167326;
    public static int sx_fs_subpage_title = 2131167327;
    public static int sx_fs_title = 2131167328;
    public static int sx_fs_tool_label = 2131167329;
    public static int sx_ic_entry = 2131167330;
    public static int sx_ic_list = 2131167331;
    public static int sx_ic_play = 2131167332;
    public static int sx_ic_toolbar = 2131167333;
    public static int sx_icon_box = 2131167334;
    public static int sx_icon_box_44 = 2131167335;
    public static int sx_icon_box_56 = 2131167336;
    public static int sx_icon_button = 2131167337;
    public static int sx_list_row_min = 2131167338;
    public static int sx_logo_home = 2131167339;
    public static int sx_logo_mine = 2131167340;
    public static int sx_logo_share = 2131167341;
    public static int sx_logo_splash = 2131167342;
    public static int sx_logo_tabs = 2131167343;
    public static int sx_max_content_w = 2131167344;
    public static int sx_mono_size = 2131167345;
    public static int sx_page_margin = 2131167346;
    public static int sx_pin_key = 2131167347;
    public static int sx_radius_collect_card = 2131167348;
    public static int sx_radius_dialog = 2131167349;
    public static int sx_radius_feedback_card = 2131167350;
    public static int sx_radius_full = 2131167351;
    public static int sx_radius_group = 2131167352;
    public static int sx_radius_hero_bottom = 2131167353;
    public static int sx_radius_icon_box = 2131167354;
    public static int sx_radius_icon_box_56 = 2131167355;
    public static int sx_radius_input = 2131167356;
    public static int sx_radius_mono = 2131167357;
    public static int sx_radius_news_img = 2131167358;
    public static int sx_radius_sheet = 2131167359;
    public static int sx_radius_shield_card = 2131167360;
    /**
     * Ids follow name order, not the number in the name. sx_sp_10 (2131167361) comes before
     * sx_sp_2 (2131167364), so comparing these ids says nothing about which spacing is larger.
     */
    public static int sx_sp_10 = 2131167361;
    public static int sx_sp_12 = 2131167362;
    public static int sx_sp_16 = 2131167363;
    public static int sx_sp_2 = 2131167364;
    public static int sx_sp_20 = 2131167365;
    public static int sx_sp_24 = 2131167366;
    public static int sx_sp_32 = 2131167367;
    public static int sx_sp_4 = 2131167368;
    public static int sx_sp_6 = 2131167369;
    public static int sx_sp_8 = 2131167370;
    public static int sx_splash_fog_1 = 2131167371;
    public static int sx_splash_fog_2 = 2131167372;
    public static int sx_splash_fog_3_w = 2131167373;
    public static int sx_splash_halo_inset_1 = 2131167374;
    public static int sx_splash_halo_inset_2 = 2131167375;
    public static int sx_splash_halo_radius_1 = 2131167376;
    public static int sx_splash_halo_radius_2 = 2131167377;
    public static int sx_splash_logo_shadow_dy = 2131167378;
    public static int sx_splash_pad_top = 2131167379;
    public static int sx_splash_pad_x = 2131167380;
    public static int sx_splash_progress_bottom = 2131167381;
    public static int sx_splash_progress_row_mb = 2131167382;
    public static int sx_splash_progress_text_size = 2131167383;
    public static int sx_splash_progress_x = 2131167384;
    public static int sx_splash_slogan_bottom = 2131167385;
    public static int sx_splash_slogan_size = 2131167386;
    public static int sx_splash_subtitle_mt = 2131167387;
    public static int sx_splash_subtitle_size = 2131167388;
    public static int sx_splash_tagline_gap = 2131167389;
    public static int sx_splash_tagline_line_w = 2131167390;
    public static int sx_splash_tagline_mt = 2131167391;
    public static int sx_splash_tagline_size = 2131167392;
    public static int sx_splash_title_mt = 2131167393;
    public static int sx_splash_title_size = 2131167394;
    public static int sx_splash_track_h = 2131167395;
    public static int sx_switch_h = 2131167396;
    public static int sx_switch_w = 2131167397;
    public static int sx_toolbox_pill_h = 2131167398;
    public static int sx_toolbox_pill_w = 2131167399;
    public static int sx_touch_min = 2131167400;

    /**
     * The private constructor makes this a static holder only.
     */
    private R$dimen() {
    }
}
