package com.zennorex.sixiangwuhenbrower;

public final class R {
    private R() {
    }

    /**
     * Holds the ids of array resources. Every value in these holders follows the package/type/entry
     * layout: 2130903041 is 0x7F030001, which is package 0x7F, type 0x03 (array) and entry 1.
     */
    public static final class array {
        public static int refund_m2_path = 2130903041;
        public static int refund_m3_path = 2130903042;
        public static int sx_font_scale_labels = 2130903043;
        public static int sx_font_scale_values = 2130903044;

        /**
         * The private constructor keeps this class from being instantiated; the fields are only read
         * statically.
         */
        private array() {
        }
    }

    /**
     * Holds the ids of the custom view attributes. 2130969816 is 0x7F0404D8, type 0x04. The same four
     * values appear, in the same order, in R$styleable.MonoView, so the two classes must always agree.
     */
    public static final class attr {
        public static int sx_glyph = 2130969816;
        public static int sx_mono_color = 2130969817;
        public static int sx_radius = 2130969818;
        public static int sx_text_size = 2130969819;

        /**
         * The private constructor makes this a static holder only.
         */
        private attr() {
        }
    }

    /**
     * Holds color resource ids of type 0x06; 2131099726 is 0x7F06004E. Each value is an id, not an
     * ARGB colour. It has to be resolved through getColor or ContextCompat.getColor before it is
     * painted. Passed straight to setColor(int), it is drawn as whatever colour its bits happen to
     * spell.
     */
    public static final class color {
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
        private color() {
        }
    }

    /**
     * Holds dimension ids of type 0x07; 2131167305 is 0x7F070849. The int is not a size. Use
     * getDimensionPixelSize, or getDimension for a float, to get pixels.
     */
    public static final class dimen {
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
        private dimen() {
        }
    }

    /**
     * Holds drawable ids of type 0x08; 2131230957 is 0x7F0800ED. Ids are ordered by name within a
     * type, so adding a resource can shift every later id. Code should always name the field and never
     * store a copied number.
     */
    public static final class drawable {
        public static int bg_add_image = 2131230957;
        public static int bg_address_pill = 2131230958;
        public static int bg_address_pill_incognito = 2131230959;
        public static int bg_alipay_circle = 2131230960;
        public static int bg_amber_soft_r20 = 2131230961;
        public static int bg_audio_radial = 2131230962;
        public static int bg_browser_progress = 2131230963;
        public static int bg_card_70_pill = 2131230964;
        public static int bg_card_pill = 2131230965;
        public static int bg_card_r18 = 2131230966;
        public static int bg_card_r22 = 2131230967;
        public static int bg_card_r24 = 2131230968;
        public static int bg_card_r26 = 2131230969;
        public static int bg_card_r28 = 2131230970;
        public static int bg_check_off_r8 = 2131230971;
        public static int bg_check_on_r8 = 2131230972;
        public static int bg_dot_jade = 2131230973;
        public static int bg_dot_veil2 = 2131230974;
        public static int bg_ember_pill = 2131230975;
        public static int bg_ember_r26 = 2131230976;
        public static int bg_ember_soft_r14 = 2131230977;
        public static int bg_ember_soft_r18 = 2131230978;
        public static int bg_ext_tag = 2131230979;
        public static int bg_field_error = 2131230980;
        public static int bg_font_dot_off = 2131230981;
        public static int bg_font_dot_on = 2131230982;
        public static int bg_font_thumb = 2131230983;
        public static int bg_font_track = 2131230984;
        public static int bg_home_hero = 2131230985;
        public static int bg_home_hero_incognito = 2131230986;
        public static int bg_incognito_note = 2131230987;
        public static int bg_incognito_pill = 2131230988;
        public static int bg_jade_circle = 2131230989;
        public static int bg_jade_pill = 2131230990;
        public static int bg_jade_progress = 2131230991;
        public static int bg_jade_r18 = 2131230992;
        public static int bg_jade_soft_circle = 2131230993;
        public static int bg_jade_soft_pill = 2131230994;
        public static int bg_jade_soft_r13 = 2131230995;
        public static int bg_jade_soft_r14 = 2131230996;
        public static int bg_jade_soft_r18 = 2131230997;
        public static int bg_jade_soft_r20 = 2131230998;
        public static int bg_jade_soft_r22 = 2131230999;
        public static int bg_jade_soft_r28 = 2131231000;
        public static int bg_media_bottom_scrim = 2131231001;
        public static int bg_media_image_scrim = 2131231002;
        public static int bg_media_play_circle = 2131231003;
        public static int bg_media_top_scrim = 2131231004;
        public static int bg_mine = 2131231005;
        public static int bg_news_badge = 2131231006;
        public static int bg_news_scrim = 2131231007;
        public static int bg_pc_badge = 2131231008;
        public static int bg_pill_veil2 = 2131231009;
        public static int bg_radio_off = 2131231010;
        public static int bg_radio_on = 2131231011;
        public static int bg_refund_banner = 2131231012;
        public static int bg_scan_circle_12 = 2131231013;
        public static int bg_scan_circle_14 = 2131231014;
        public static int bg_scan_clip = 2131231015;
        public static int bg_scan_found = 2131231016;
        public static int bg_scan_line = 2131231017;
        public static int bg_scan_mode_active = 2131231018;
        public static int bg_scan_pill_12 = 2131231019;
        public static int bg_scan_scrim = 2131231020;
        public static int bg_scan_torch_on = 2131231021;
        public static int bg_scrim_circle = 2131231022;
        public static int bg_search_pill_ring = 2131231023;
        public static int bg_sheet_top = 2131231024;
        public static int bg_shield_card = 2131231025;
        public static int bg_shield_overview = 2131231026;
        public static int bg_shield_stats = 2131231027;
        public static int bg_splash = 2131231028;
        public static int bg_tab_card = 2131231029;
        public static int bg_tab_card_active = 2131231030;
        public static int bg_tab_cell = 2131231031;
        public static int bg_tab_cell_dark = 2131231032;
        public static int bg_tab_fab_dark = 2131231033;
        public static int bg_tab_fab_jade = 2131231034;
        public static int bg_tab_head_incognito = 2131231035;
        public static int bg_tabs_fab_scrim = 2131231036;
        public static int bg_tag_hot = 2131231037;
        public static int bg_veil_70_r16 = 2131231038;
        public static int bg_veil_70_r20 = 2131231039;
        public static int bg_veil_circle = 2131231040;
        public static int bg_veil_pill = 2131231041;
        public static int bg_veil_r18 = 2131231042;
        public static int bg_veil_r8 = 2131231043;
        public static int bg_vinyl_disc = 2131231044;
        public static int bg_vinyl_halo = 2131231045;
        public static int bg_wechat_circle = 2131231046;
        /**
         * The values are not contiguous: bg_wechat_circle is 2131231046 and this field is 2131231048.
         * No code may step from one drawable to the next by adding 1.
         */
        public static int bg_white_12_circle = 2131231048;
        public static int bg_white_circle = 2131231049;
        public static int ic_arrow_up_left = 2131231172;
        public static int ic_back = 2131231173;
        public static int ic_back_10 = 2131231174;
        public static int ic_backspace = 2131231175;
        public static int ic_bookmark = 2131231176;
        public static int ic_bookmark_active = 2131231177;
        public static int ic_bookmark_selector = 2131231178;
        public static int ic_bulb = 2131231179;
        public static int ic_bulb_active = 2131231180;
        public static int ic_capture = 2131231187;
        public static int ic_capture_active = 2131231188;
        public static int ic_card = 2131231189;
        public static int ic_card_active = 2131231190;
        public static int ic_check = 2131231191;
        public static int ic_check_bold = 2131231192;
        public static int ic_chevron_down = 2131231193;
        public static int ic_chevron_right = 2131231194;
        public static int ic_chevron_right_bold = 2131231195;
        public static int ic_chevron_up = 2131231196;
        public static int ic_close = 2131231199;
        public static int ic_close_bold = 2131231200;
        public static int ic_confluence = 2131231201;
        public static int ic_copy = 2131231202;
        public static int ic_desktop = 2131231203;
        public static int ic_desktop_active = 2131231204;
        public static int ic_desktop_selector = 2131231205;
        public static int ic_doc = 2131231206;
        public static int ic_download = 2131231207;
        public static int ic_echo = 2131231208;
        public static int ic_echo_active = 2131231209;
        public static int ic_erase = 2131231210;
        public static int ic_erase_active = 2131231211;
        public static int ic_external = 2131231212;
        public static int ic_file = 2131231213;
        public static int ic_filter = 2131231214;
        public static int ic_filter_active = 2131231215;
        public static int ic_filter_selector = 2131231216;
        public static int ic_find = 2131231217;
        public static int ic_find_active = 2131231218;
        public static int ic_flame = 2131231219;
        public static int ic_flame_active = 2131231220;
        public static int ic_folder = 2131231221;
        public static int ic_font = 2131231222;
        public static int ic_forward = 2131231223;
        public static int ic_fwd_10 = 2131231224;
        public static int ic_gather = 2131231225;
        public static int ic_gather_active = 2131231226;
        public static int ic_gem = 2131231227;
        public static int ic_gem_active = 2131231228;
        public static int ic_gem_selector = 2131231229;
        public static int ic_globe = 2131231230;
        public static int ic_history = 2131231231;
        public static int ic_home = 2131231232;
        public static int ic_home_active = 2131231233;
        public static int ic_home_selector = 2131231234;
        public static int ic_image = 2131231235;
        public static int ic_image_plus = 2131231236;
        public static int ic_info = 2131231237;
        public static int ic_info_active = 2131231238;
        public static int ic_launcher_background = 2131231240;
        public static int ic_launcher_foreground = 2131231241;
        public static int ic_lock = 2131231242;
        public static int ic_lock_active = 2131231243;
        public static int ic_lock_small = 2131231244;
        public static int ic_logo = 2131231245;
        public static int ic_me = 2131231249;
        public static int ic_me_active = 2131231250;
        public static int ic_me_selector = 2131231251;
        public static int ic_megaphone = 2131231252;
        public static int ic_megaphone_active = 2131231253;
        public static int ic_moon = 2131231254;
        public static int ic_moon_active = 2131231255;
        public static int ic_moon_selector = 2131231256;
        public static int ic_more = 2131231257;
        public static int ic_music = 2131231262;
        public static int ic_orbit_key = 2131231263;
        public static int ic_orbit_key_active = 2131231264;
        public static int ic_package = 2131231265;
        public static int ic_panes = 2131231266;
        public static int ic_panes_active = 2131231267;
        public static int ic_panes_selector = 2131231268;
        public static int ic_pause = 2131231269;
        public static int ic_pause_fill = 2131231270;
        public static int ic_phone = 2131231271;
        public static int ic_phone_active = 2131231272;
        public static int ic_play = 2131231273;
        public static int ic_play_fill = 2131231274;
        public static int ic_plus = 2131231275;
        public static int ic_plus_bold = 2131231276;
        public static int ic_poster = 2131231277;
        public static int ic_radar = 2131231278;
        public static int ic_refresh = 2131231279;
        public static int ic_refund = 2131231280;
        public static int ic_refund_active = 2131231281;
        public static int ic_restore = 2131231282;
        public static int ic_scan = 2131231283;
        public static int ic_scan_corner_bl = 2131231284;
        public static int ic_scan_corner_br = 2131231285;
        public static int ic_scan_corner_tl = 2131231286;
        public static int ic_scan_corner_tr = 2131231287;
        public static int ic_scroll = 2131231288;
        public static int ic_scroll_active = 2131231289;
        public static int ic_search = 2131231290;
        public static int ic_send = 2131231292;
        public static int ic_send_active = 2131231293;
        public static int ic_share = 2131231294;
        public static int ic_share_active = 2131231295;
        public static int ic_shield = 2131231296;
        public static int ic_shield_active = 2131231297;
        public static int ic_shield_selector = 2131231298;
        public static int ic_sparkle = 2131231299;
        public static int ic_swap = 2131231301;
        public static int ic_tools = 2131231302;
        public static int ic_tools_active = 2131231303;
        public static int ic_torch = 2131231304;
        public static int ic_trace = 2131231305;
        public static int ic_trace_active = 2131231306;
        public static int ic_trace_selector = 2131231307;
        public static int ic_trash = 2131231308;
        public static int ic_tune = 2131231309;
        public static int ic_tune_active = 2131231310;
        public static int ic_video = 2131231311;
        public static int ic_zip = 2131231312;
        public static int media_seek_track_dark = 2131231591;
        public static int media_seek_track_light = 2131231592;
        public static int media_thumb_dark = 2131231593;
        public static int media_thumb_light = 2131231594;
        public static int sx_fog_card_radial = 2131231659;
        public static int sx_fog_jade_radial = 2131231660;
        public static int sx_fog_warm_radial = 2131231661;
        public static int sx_splash_halo_1 = 2131231662;
        public static int sx_splash_halo_2 = 2131231663;
        public static int sx_splash_progress_fill = 2131231664;
        public static int sx_splash_shimmer = 2131231665;
        public static int sx_splash_track = 2131231666;

        /**
         * The private constructor makes this a static holder only.
         */
        private drawable() {
        }
    }

    /**
     * Holds view ids of type 0x0A; 2131361863 is 0x7F0A0047. findViewById searches only the hierarchy
     * it is called on. One id can therefore appear in several layouts, and each lookup finds the view
     * in whichever layout is inflated there.
     */
    public static final class id {
        /**
         * These fields are public static but not final, so they are not compile-time constants. They
         * cannot be used as switch case labels, and every use reads the field at run time. Compare
         * them with if/else instead.
         */
        public static int activeBadge = 2131361863;
        public static int adContainer = 2131361865;
        public static int addRoot = 2131361868;
        public static int addressBar = 2131361869;
        public static int addressIcon = 2131361870;
        public static int addressPill = 2131361871;
        public static int addressRow = 2131361872;
        public static int addressText = 2131361873;
        public static int appGroup = 2131361885;
        public static int audioBox = 2131361889;
        public static int audioExt = 2131361890;
        public static int audioHint = 2131361891;
        public static int audioHintIcon = 2131361892;
        public static int audioMeta = 2131361893;
        public static int audioSeek = 2131361894;
        public static int audioTimeCur = 2131361895;
        public static int audioTimeDur = 2131361896;
        public static int audioTitle = 2131361897;
        public static int bottomArea = 2131361912;
        public static int browserRoot = 2131361917;
        public static int browserScroll = 2131361918;
        public static int btnAlbum = 2131361919;
        public static int btnBack = 2131361920;
        public static int btnBack10 = 2131361921;
        public static int btnBookmark = 2131361922;
        public static int btnCancel = 2131361923;
        public static int btnClear = 2131361924;
        public static int btnClearHistory = 2131361925;
        public static int btnClose = 2131361926;
        public static int btnCloseAll = 2131361927;
        public static int btnCollapse = 2131361928;
        public static int btnContinue = 2131361929;
        public static int btnCopy = 2131361930;
        public static int btnCopyLink = 2131361931;
        public static int btnDone = 2131361932;
        public static int btnExternal = 2131361933;
        public static int btnFindClose = 2131361934;
        public static int btnFindNext = 2131361935;
        public static int btnFindPrev = 2131361936;
        public static int btnForgot = 2131361937;
        public static int btnForward = 2131361938;
        public static int btnFwd10 = 2131361939;
        public static int btnGuide = 2131361940;
        public static int btnHome = 2131361941;
        public static int btnIncognitoTab = 2131361942;
        public static int btnNewTab = 2131361943;
        public static int btnOk = 2131361944;
        public static int btnOpen = 2131361945;
        public static int btnPlayAudio = 2131361946;
        public static int btnPlayCenter = 2131361947;
        public static int btnPlayVideo = 2131361948;
        public static int btnRefresh = 2131361949;
        public static int btnRefund = 2131361950;
        public static int btnRemove = 2131361951;
        public static int btnRetry = 2131361952;
        public static int btnScanEntry = 2131361953;
        public static int btnShareCancel = 2131361954;
        public static int btnSubmit = 2131361955;
        public static int btnSwap = 2131361956;
        public static int btnTabs = 2131361957;
        public static int btnTools = 2131361958;
        public static int btnTorch = 2131361959;
        public static int cacheSizeText = 2131361970;
        public static int card = 2131361975;
        public static int cardClose = 2131361976;
        public static int cardHeader = 2131361977;
        public static int cardIconHome = 2131361978;
        public static int cardIconTrace = 2131361979;
        public static int cardMono = 2131361980;
        public static int cardRoot = 2131361981;
        public static int cardTitle = 2131361982;
        public static int catCount = 2131361984;
        public static int catIcon = 2131361985;
        public static int catIconBox = 2131361986;
        public static int catLabel = 2131361987;
        public static int catTile = 2131361988;
        /**
         * cell0 to cell7 happen to be consecutive, from 2131361989 to 2131361996, but nothing
         * guarantees that. To reach the n-th cell, index an explicit array of these fields rather than
         * computing cell0 + n.
         */
        public static int cell0 = 2131361989;
        public static int cell1 = 2131361990;
        public static int cell2 = 2131361991;
        public static int cell3 = 2131361992;
        public static int cell4 = 2131361993;
        public static int cell5 = 2131361994;
        public static int cell6 = 2131361995;
        public static int cell7 = 2131361996;
        public static int cellRoot = 2131361997;
        public static int chipMono = 2131362008;
        public static int chipName = 2131362009;
        public static int clearList = 2131362012;
        public static int clearRowCheck = 2131362013;
        public static int clearRowCheckIcon = 2131362014;
        public static int clearRowDesc = 2131362015;
        public static int clearRowLabel = 2131362016;
        public static int collectContent = 2131362023;
        public static int collectHeader = 2131362024;
        public static int collectScroll = 2131362025;
        public static int collectedRoot = 2131362026;
        public static int collectedScroll = 2131362027;
        public static int collectionRoot = 2131362028;
        public static int complaintRoot = 2131362031;
        public static int complaintScroll = 2131362032;
        public static int deviceGroup = 2131362066;
        public static int directUrl = 2131362070;
        public static int dlAction = 2131362076;
        public static int dlDivider = 2131362077;
        public static int dlIcon = 2131362078;
        public static int dlIconBox = 2131362079;
        public static int dlMeta = 2131362080;
        public static int dlName = 2131362081;
        public static int dlOpen = 2131362082;
        public static int dlProgress = 2131362083;
        public static int dlProgressWrap = 2131362084;
        public static int dlRow = 2131362085;
        public static int dlSizeText = 2131362086;
        public static int dlStatusText = 2131362087;
        /**
         * dot0 to dot3 run from 2131362088 to 2131362091, and dotCircle0 follows at 2131362092. So
         * dot0 + 4 lands on dotCircle0, not on a fifth dot, and no error is raised.
         */
        public static int dot0 = 2131362088;
        public static int dot1 = 2131362089;
        public static int dot2 = 2131362090;
        public static int dot3 = 2131362091;
        public static int dotCircle0 = 2131362092;
        public static int dotCircle1 = 2131362093;
        public static int dotCircle2 = 2131362094;
        public static int dotCircle3 = 2131362095;
        public static int emptyDesc = 2131362115;
        public static int emptyIcon = 2131362116;
        public static int emptyScroll = 2131362117;
        public static int emptyTitle = 2131362118;
        public static int engineBtn = 2131362122;
        public static int engineCheck = 2131362123;
        public static int engineCheckIcon = 2131362124;
        public static int engineChevron = 2131362125;
        public static int engineChips = 2131362126;
        public static int engineDesc = 2131362127;
        public static int engineList = 2131362128;
        public static int engineMono = 2131362129;
        public static int engineName = 2131362130;
        public static int entryComplaint = 2131362133;
        public static int entryProduct = 2131362134;
        public static int errorBox = 2131362135;
        public static int etContact = 2131362136;
        public static int etDesc = 2131362137;
        public static int favCard = 2131362191;
        public static int favMeta = 2131362192;
        public static int favMono = 2131362193;
        public static int favTitle = 2131362194;
        public static int favTrash = 2131362195;
        public static int fill = 2131362196;
        public static int findBar = 2131362203;
        public static int findCount = 2131362204;
        public static int findInput = 2131362205;
        public static int fog1 = 2131362217;
        public static int fog2 = 2131362218;
        public static int fog3 = 2131362219;
        public static int fontLabel = 2131362220;
        public static int fontPreviewBody = 2131362221;
        public static int fontPreviewTitle = 2131362222;
        public static int fontRoot = 2131362223;
        public static int footer = 2131362224;
        public static int foundMark = 2131362226;
        public static int frameBox = 2131362228;
        public static int groupCard = 2131362237;
        public static int groupLabel = 2131362238;
        public static int halo1 = 2131362242;
        public static int halo2 = 2131362243;
        public static int header = 2131362244;
        public static int heroBadge = 2131362246;
        public static int heroBrandTitle = 2131362247;
        public static int heroDate = 2131362248;
        public static int heroScan = 2131362249;
        public static int heroSection = 2131362250;
        public static int heroTitle1 = 2131362251;
        public static int heroTitle2 = 2131362252;
        public static int heroTools = 2131362253;
        public static int histClear = 2131362256;
        public static int histCount = 2131362257;
        public static int historyChips = 2131362258;
        public static int historyEmpty = 2131362259;
        public static int homeFooter = 2131362262;
        public static int homeHeader = 2131362263;
        public static int homeScroll = 2131362264;
        public static int homeSub = 2131362265;
        public static int homeThumb = 2131362266;
        public static int hotHeat = 2131362270;
        public static int hotList = 2131362271;
        public static int hotProgress = 2131362272;
        public static int hotState = 2131362273;
        public static int hotStateText = 2131362274;
        public static int hotTag = 2131362275;
        public static int hotTitle = 2131362276;
        public static int hotWordRank = 2131362277;
        public static int hotWordTitle = 2131362278;
        public static int hotWords = 2131362279;
        public static int hubRoot = 2131362280;
        public static int hubScroll = 2131362281;
        public static int imageBox = 2131362289;
        public static int imageDims = 2131362290;
        public static int imageFooter = 2131362291;
        public static int imageHint = 2131362292;
        public static int imageView = 2131362293;
        public static int incognitoHint = 2131362296;
        public static int incognitoLabel = 2131362297;
        public static int incognitoNote = 2131362298;
        public static int incognitoToggle = 2131362299;
        public static int incognitoToggleIcon = 2131362300;
        public static int incognitoToggleText = 2131362301;
        public static int input = 2131362304;
        public static int ivBannerIcon = 2131362310;
        public static int keypad = 2131362315;
        /**
         * label0 is 2131363017 while the field before it, keypad, is 2131362315. Neighbouring fields
         * need not hold neighbouring numbers.
         */
        public static int label0 = 2131363017;
        public static int label1 = 2131363018;
        public static int label2 = 2131363019;
        public static int label3 = 2131363020;
        public static int listCard = 2131363034;
        public static int loading = 2131363043;
        public static int mainRoot = 2131363045;
        public static int mediaStage = 2131363071;
        public static int mediaSub = 2131363072;
        public static int mediaTitle = 2131363073;
        public static int mineContent = 2131363079;
        public static int mineHeader = 2131363080;
        public static int mineScroll = 2131363081;
        public static int missingBox = 2131363083;
        public static int missingDesc = 2131363084;
        public static int missingIcon = 2131363085;
        public static int missingTile = 2131363086;
        public static int missingTitle = 2131363087;
        public static int modeBar = 2131363088;
        public static int modePill = 2131363089;
        public static int modeQr = 2131363090;
        public static int newsHeadImg = 2131363135;
        public static int newsHeadMeta = 2131363136;
        public static int newsHeadTitle = 2131363137;
        public static int newsRowMeta = 2131363138;
        public static int newsRowThumb = 2131363139;
        public static int newsRowTitle = 2131363140;
        public static int ovBar = 2131363176;
        public static int ovGrid = 2131363177;
        public static int ovSummary = 2131363178;
        public static int ovTotal = 2131363179;
        public static int pageHeader = 2131363182;
        public static int pcBadge = 2131363191;
        public static int percentText = 2131363194;
        public static int permissionBanner = 2131363196;
        public static int pinDots = 2131363201;
        public static int pinHalo = 2131363202;
        public static int pinRoot = 2131363203;
        public static int pinSub = 2131363204;
        public static int pinTitle = 2131363205;
        public static int pinTopBar = 2131363206;
        public static int previewView = 2131363213;
        public static int productRoot = 2131363214;
        public static int productScroll = 2131363215;
        public static int progress = 2131363216;
        public static int progressBar = 2131363217;
        public static int quickMono = 2131363221;
        public static int quickName = 2131363222;
        public static int quickSites = 2131363223;
        public static int rankBadge = 2131363225;
        public static int refundRoot = 2131363230;
        public static int refundScroll = 2131363231;
        public static int resultCard = 2131363233;
        public static int rowClear = 2131363246;
        public static int rowClearCache = 2131363247;
        public static int rowClose = 2131363248;
        public static int rowCollected = 2131363249;
        public static int rowDivider = 2131363250;
        public static int rowDots = 2131363251;
        public static int rowEngine = 2131363252;
        public static int rowFeedback = 2131363253;
        public static int rowFont = 2131363254;
        public static int rowHost = 2131363255;
        public static int rowLabels = 2131363256;
        public static int rowLockNow = 2131363257;
        public static int rowMono = 2131363258;
        public static int rowOpen = 2131363259;
        public static int rowPrivacy = 2131363260;
        public static int rowRestore = 2131363261;
        public static int rowShared = 2131363262;
        public static int rowTime = 2131363263;
        public static int rowTitle = 2131363264;
        public static int rowUser = 2131363265;
        public static int runDot = 2131363267;
        public static int runText = 2131363268;
        public static int scanLine = 2131363274;
        public static int scanLineClip = 2131363275;
        public static int scanRoot = 2131363276;
        public static int scanScroll = 2131363277;
        public static int scanUi = 2131363278;
        public static int scanningControls = 2131363279;
        public static int scoreRing = 2131363280;
        public static int scoreText = 2131363281;
        public static int scrim = 2131363283;
        public static int searchBox = 2131363289;
        public static int searchHintText = 2131363290;
        public static int searchRoot = 2131363291;
        public static int searchScanBtn = 2131363292;
        public static int segAll = 2131363303;
        public static int segDownload = 2131363304;
        public static int segFav = 2131363305;
        public static int segHistory = 2131363306;
        public static int segIncognito = 2131363307;
        public static int segNormal = 2131363308;
        public static int shareHost = 2131363313;
        public static int shareMono = 2131363314;
        public static int shareQr = 2131363315;
        public static int shareTargets = 2131363316;
        public static int shareTitle = 2131363317;
        public static int shieldBanner = 2131363320;
        public static int shieldCard = 2131363321;
        public static int shieldContent = 2131363322;
        public static int shieldDesc = 2131363323;
        public static int shieldHeader = 2131363324;
        public static int shieldScroll = 2131363325;
        public static int shieldText = 2131363326;
        public static int shieldTitle = 2131363327;
        public static int shimmer = 2131363328;
        public static int shotImage = 2131363330;
        public static int shotsGrid = 2131363331;
        public static int splashLogo = 2131363351;
        public static int splashRoot = 2131363352;
        public static int stageText = 2131363367;
        public static int statAds = 2131363373;
        public static int statCleared = 2131363374;
        public static int statTrackers = 2131363375;
        public static int statusSub = 2131363378;
        public static int statusText = 2131363379;
        public static int sugFill = 2131363385;
        public static int sugIcon = 2131363386;
        public static int sugText = 2131363387;
        public static int suggestCard = 2131363388;
        public static int suggestScroll = 2131363389;
        public static int swAdBlock = 2131363392;
        public static int swAntiTrack = 2131363393;
        public static int swIncognito = 2131363394;
        public static int swNight = 2131363395;
        public static int swPc = 2131363396;
        public static int swPrivacyLock = 2131363397;
        public static int swapIcon = 2131363398;
        public static int tabBaidu = 2131363399;
        public static int tabBaiduIcon = 2131363400;
        public static int tabBaiduText = 2131363401;
        public static int tabIndicator = 2131363402;
        public static int tabLayout = 2131363403;
        public static int tabNetease = 2131363405;
        public static int tabNeteaseIcon = 2131363406;
        public static int tabNeteaseText = 2131363407;
        public static int tabsEmpty = 2131363408;
        public static int tabsEmptyDesc = 2131363409;
        public static int tabsEmptyTitle = 2131363410;
        public static int tabsGrid = 2131363411;
        public static int tabsHeader = 2131363412;
        public static int tabsRoot = 2131363413;
        public static int tabsSub = 2131363414;
        public static int tabsTitle = 2131363415;
        public static int targetIcon = 2131363429;
        public static int targetLabel = 2131363430;
        public static int thumbBox = 2131363448;
        public static int toolGrid = 2131363454;
        public static int toolHost = 2131363455;
        public static int toolIcon = 2131363456;
        public static int toolIconWrap = 2131363457;
        public static int toolLabel = 2131363458;
        public static int toolMono = 2131363459;
        public static int toolTitle = 2131363460;
        public static int toolbar = 2131363461;
        public static int topBar = 2131363463;
        public static int torchCircle = 2131363465;
        public static int torchIcon = 2131363466;
        public static int torchLabel = 2131363467;
        public static int track = 2131363469;
        public static int trackBg = 2131363470;
        public static int trackProgress = 2131363471;
        public static int tvBannerDesc = 2131363504;
        public static int tvBannerTitle = 2131363505;
        public static int tvDescCount = 2131363506;
        public static int tvHint = 2131363507;
        public static int tvM1S2 = 2131363508;
        public static int tvM3S3 = 2131363509;
        public static int tvName = 2131363510;
        public static int tvP1 = 2131363511;
        public static int tvP2 = 2131363512;
        public static int tvP3 = 2131363513;
        public static int tvPrivacyLockDesc = 2131363514;
        public static int tvPurpose = 2131363515;
        public static int tvResultUrl = 2131363516;
        public static int tvScene = 2131363517;
        public static int tvStatus = 2131363518;
        public static int tvTip = 2131363519;
        public static int tvTipM2 = 2131363520;
        public static int tvTipM3 = 2131363521;
        public static int tvTitle = 2131363522;
        public static int tvUploadCount = 2131363523;
        public static int tvValue = 2131363524;
        public static int tvVersion = 2131363525;
        public static int videoControls = 2131363540;
        public static int videoSeek = 2131363541;
        public static int videoState = 2131363542;
        public static int videoTap = 2131363543;
        public static int videoTimeCur = 2131363544;
        public static int videoTimeDur = 2131363545;
        public static int videoView = 2131363546;
        public static int viewPager = 2131363549;
        public static int viewerRoot = 2131363558;
        public static int vinylLabel = 2131363559;
        public static int vinylRotator = 2131363560;
        public static int webBlock = 2131363563;
        public static int webDocContent = 2131363564;
        public static int webDocRoot = 2131363565;
        public static int webDocScroll = 2131363566;
        public static int webHost = 2131363567;
        public static int webThumb = 2131363568;
        public static int webTitle = 2131363569;
        public static int webView = 2131363570;
        public static int webViewport = 2131363571;

        /**
         * The private constructor makes this a static holder only.
         */
        private id() {
        }
    }

    /**
     * Holds interpolator ids of type 0x0C; 2131492882 is 0x7F0C0012. Load one with
     * AnimationUtils.loadInterpolator before handing it to an animator.
     */
    public static final class interpolator {
        public static int sx_pop = 2131492882;
        public static int sx_rise = 2131492883;
        public static int sx_sheet = 2131492884;

        /**
         * The private constructor makes this a static holder only.
         */
        private interpolator() {
        }
    }

    /**
     * Holds layout ids of type 0x0D; 2131558429 is 0x7F0D001D. These go to setContentView or
     * LayoutInflater.inflate. A layout id and a view id from R$id belong to different types and are
     * never interchangeable.
     */
    public static final class layout {
        public static int activity_browser = 2131558429;
        public static int activity_collected = 2131558430;
        public static int activity_complaint = 2131558431;
        public static int activity_feedback_hub = 2131558433;
        public static int activity_main = 2131558434;
        public static int activity_media_viewer = 2131558435;
        public static int activity_pin_lock = 2131558436;
        public static int activity_product_feedback = 2131558438;
        public static int activity_refund_guide = 2131558439;
        public static int activity_scanner = 2131558440;
        public static int activity_search = 2131558441;
        public static int activity_splash = 2131558442;
        public static int activity_web_doc = 2131558443;
        public static int dialog_ad_notice = 2131558462;
        public static int dialog_product_notice = 2131558466;
        public static int fragment_clear_sheet = 2131558478;
        public static int fragment_collection = 2131558479;
        public static int fragment_engine_sheet = 2131558480;
        public static int fragment_font_sheet = 2131558481;
        public static int fragment_home = 2131558482;
        public static int fragment_mine = 2131558483;
        public static int fragment_share_sheet = 2131558484;
        public static int fragment_shield = 2131558485;
        public static int fragment_tabs = 2131558486;
        public static int fragment_tool_menu = 2131558487;
        public static int item_clear_row = 2131558490;
        public static int item_collect = 2131558491;
        public static int item_collect_empty = 2131558492;
        public static int item_complaint_add = 2131558493;
        public static int item_complaint_shot = 2131558494;
        public static int item_direct = 2131558495;
        public static int item_download_cattile = 2131558496;
        public static int item_download_overview = 2131558497;
        public static int item_download_row = 2131558498;
        public static int item_download_running = 2131558499;
        public static int item_engine = 2131558500;
        public static int item_engine_chip = 2131558501;
        public static int item_favorite = 2131558502;
        public static int item_history_count = 2131558503;
        public static int item_history_group = 2131558504;
        public static int item_history_note = 2131558505;
        public static int item_history_row = 2131558506;
        public static int item_hot_baidu = 2131558507;
        public static int item_hot_word = 2131558508;
        public static int item_news_head = 2131558510;
        public static int item_news_row = 2131558511;
        public static int item_quick_site = 2131558512;
        public static int item_share_target = 2131558513;
        public static int item_suggestion = 2131558514;
        public static int item_tab_card = 2131558515;
        public static int item_tool = 2131558516;
        public static int view_list_card = 2131558795;
        public static int view_permission_banner = 2131558796;
        public static int view_subpage_header = 2131558797;

        /**
         * The private constructor makes this a static holder only.
         */
        private layout() {
        }
    }

    /**
     * Holds mipmap ids of type 0x0F; 2131689474 is 0x7F0F0002. The launcher icon lives here, not among
     * the drawables, so R$drawable has no ic_launcher field.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131689474;

        /**
         * The private constructor makes this a static holder only.
         */
        private mipmap() {
        }
    }

    /**
     * Holds string ids of type 0x12; 2131886107 is 0x7F12001B. Text comes from getString or
     * TextView.setText(int). Concatenating the field into a message prints the number instead of the
     * text.
     */
    public static final class string {
        public static int action_allow = 2131886107;
        public static int action_cancel = 2131886108;
        public static int action_confirm = 2131886109;
        public static int action_deny = 2131886110;
        public static int action_go_settings = 2131886111;
        public static int action_submit = 2131886112;
        public static int action_submitting = 2131886113;
        public static int ad_notice_close = 2131886114;
        public static int ad_notice_guide = 2131886115;
        public static int ad_notice_p1_lead = 2131886116;
        public static int ad_notice_p1_strong = 2131886117;
        public static int ad_notice_p2 = 2131886118;
        public static int ad_notice_p3 = 2131886119;
        public static int ad_notice_p4 = 2131886120;
        public static int ad_notice_title = 2131886121;
        public static int app_icp = 2131886123;
        public static int app_name = 2131886124;
        public static int app_short = 2131886125;
        public static int app_version = 2131886126;
        public static int browser_incognito_label = 2131886138;
        public static int browser_pc_badge = 2131886139;
        public static int browser_untitled = 2131886140;
        public static int cd_address = 2131886148;
        public static int cd_back = 2131886149;
        public static int cd_bookmark_add = 2131886150;
        public static int cd_bookmark_remove = 2131886151;
        public static int cd_browser_back = 2131886152;
        public static int cd_browser_forward = 2131886153;
        public static int cd_browser_home = 2131886154;
        public static int cd_clear_history = 2131886155;
        public static int cd_clear_input = 2131886156;
        public static int cd_collapse = 2131886157;
        public static int cd_complaint_remove_image = 2131886158;
        public static int cd_download_action = 2131886159;
        public static int cd_external = 2131886160;
        public static int cd_fav_remove = 2131886161;
        public static int cd_fill_input = 2131886162;
        public static int cd_find_close = 2131886163;
        public static int cd_find_next = 2131886164;
        public static int cd_find_prev = 2131886165;
        public static int cd_history_remove = 2131886166;
        public static int cd_media_back10 = 2131886167;
        public static int cd_media_fwd10 = 2131886168;
        public static int cd_media_play = 2131886169;
        public static int cd_pin_close = 2131886170;
        public static int cd_pin_delete = 2131886171;
        public static int cd_refresh = 2131886172;
        public static int cd_scan = 2131886173;
        public static int cd_scan_close = 2131886174;
        public static int cd_scan_copy = 2131886175;
        public static int cd_scan_torch = 2131886176;
        public static int cd_stop = 2131886177;
        public static int cd_tab_close = 2131886178;
        public static int cd_tools = 2131886179;
        public static int clear_action_now = 2131886183;
        public static int clear_row_cache = 2131886184;
        public static int clear_row_cache_fmt = 2131886185;
        public static int clear_row_cookies = 2131886186;
        public static int clear_row_cookies_desc = 2131886187;
        public static int clear_row_downloads = 2131886188;
        public static int clear_row_downloads_desc = 2131886189;
        public static int clear_row_history = 2131886190;
        public static int clear_row_history_fmt = 2131886191;
        public static int clear_row_search = 2131886192;
        public static int clear_row_search_fmt = 2131886193;
        public static int clear_sheet_sub = 2131886194;
        public static int clear_toast_done = 2131886196;
        public static int collect_seg_download_fmt = 2131886197;
        public static int collect_seg_fav_fmt = 2131886198;
        public static int collect_seg_history_fmt = 2131886199;
        public static int collect_sub = 2131886200;
        public static int collect_title = 2131886201;
        public static int collected_field_content = 2131886202;
        public static int collected_field_purpose = 2131886203;
        public static int collected_field_scene = 2131886204;
        public static int collected_field_status = 2131886205;
        public static int collected_group_app = 2131886206;
        public static int collected_group_device = 2131886207;
        public static int collected_none = 2131886208;
        public static int collected_status_count_fmt = 2131886209;
        public static int collected_status_none = 2131886210;
        public static int collected_title = 2131886211;
        public static int complaint_add_image = 2131886230;
        public static int complaint_contact_hint = 2131886231;
        public static int complaint_contact_label = 2131886232;
        public static int complaint_desc_hint = 2131886233;
        public static int complaint_desc_label = 2131886234;
        public static int complaint_err_contact = 2131886235;
        public static int complaint_err_desc = 2131886236;
        public static int complaint_err_shots = 2131886237;
        public static int complaint_max_images_fmt = 2131886238;
        public static int complaint_only_image = 2131886239;
        public static int complaint_refund_link = 2131886240;
        public static int complaint_size_limit = 2131886241;
        public static int complaint_success = 2131886242;
        public static int complaint_tip_lead = 2131886243;
        public static int complaint_tip_strong = 2131886244;
        public static int complaint_title = 2131886245;
        public static int complaint_upload_count_fmt = 2131886246;
        public static int complaint_upload_label = 2131886247;
        public static int complaint_upload_note = 2131886248;
        public static int doc_privacy_policy = 2131886249;
        public static int doc_user_agreement = 2131886250;
        public static int download_capacity = 2131886251;
        public static int download_cat_all = 2131886252;
        public static int download_cat_count_fmt = 2131886253;
        public static int download_complete_fmt = 2131886254;
        public static int download_empty_cat_fmt = 2131886255;
        public static int download_empty_desc = 2131886256;
        public static int download_empty_title = 2131886257;
        public static int download_failed_fmt = 2131886258;
        public static int download_meta_fmt = 2131886259;
        public static int download_open_system_fmt = 2131886260;
        public static int download_overview_fmt = 2131886261;
        public static int download_path_label = 2131886262;
        public static int download_progress_size_fmt = 2131886263;
        public static int download_running_fmt = 2131886264;
        public static int download_size_unknown = 2131886265;
        public static int download_started_fmt = 2131886266;
        public static int download_status_failed = 2131886267;
        public static int download_status_paused = 2131886268;
        public static int download_status_pending = 2131886269;
        public static int download_status_progress_fmt = 2131886270;
        public static int download_status_running = 2131886271;
        public static int download_system_managed = 2131886272;
        public static int engine_sheet_desc = 2131886273;
        public static int engine_sheet_title = 2131886274;
        public static int engine_switched_fmt = 2131886275;
        public static int fav_empty_desc = 2131886334;
        public static int fav_empty_title = 2131886335;
        public static int feedback_hub_title = 2131886336;
        public static int field_optional = 2131886337;
        public static int find_count_fmt = 2131886338;
        public static int find_hint = 2131886339;
        public static int find_no_result = 2131886340;
        public static int font_done = 2131886341;
        public static int font_preview_body = 2131886342;
        public static int font_preview_title = 2131886343;
        public static int font_step_huge = 2131886344;
        public static int font_step_large = 2131886345;
        public static int font_step_small = 2131886346;
        public static int font_step_standard = 2131886347;
        public static int font_title = 2131886348;
        public static int hero_incognito_line1 = 2131886350;
        public static int hero_incognito_line2 = 2131886351;
        public static int hero_normal_line1 = 2131886352;
        public static int hero_normal_line2 = 2131886353;
        public static int history_clear = 2131886355;
        public static int history_clear_msg = 2131886356;
        public static int history_clear_title = 2131886357;
        public static int history_count_fmt = 2131886358;
        public static int history_empty_desc = 2131886359;
        public static int history_empty_title = 2131886360;
        public static int history_incognito_note = 2131886361;
        public static int home_footer_incognito = 2131886362;
        public static int home_footer_normal = 2131886363;
        public static int home_incognito_badge = 2131886364;
        public static int hot_empty = 2131886365;
        public static int hot_failed = 2131886366;
        public static int hot_loading = 2131886367;
        public static int hot_refresh = 2131886368;
        public static int hot_tab_baidu = 2131886369;
        public static int hot_tab_netease = 2131886370;
        public static int hot_tag_hot = 2131886371;
        public static int incognito_enter = 2131886375;
        public static int incognito_exit = 2131886376;
        public static int incognito_hint_off = 2131886377;
        public static int incognito_hint_on = 2131886378;
        public static int media_audio_online = 2131886462;
        public static int media_audio_saved = 2131886463;
        public static int media_dims_fmt = 2131886464;
        public static int media_hint_zoom_in = 2131886465;
        public static int media_hint_zoomed = 2131886466;
        public static int media_meta_fmt = 2131886467;
        public static int media_missing_desc_local = 2131886468;
        public static int media_missing_desc_src = 2131886469;
        public static int media_missing_title = 2131886470;
        public static int media_now_playing = 2131886471;
        public static int media_retry = 2131886472;
        public static int media_state_ended = 2131886473;
        public static int media_state_paused = 2131886474;
        public static int media_time_fmt = 2131886475;
        public static int mine_ad_complaint = 2131886476;
        public static int mine_ad_complaint_desc = 2131886477;
        public static int mine_collected = 2131886478;
        public static int mine_feedback = 2131886479;
        public static int mine_product_feedback = 2131886480;
        public static int mine_product_feedback_desc = 2131886481;
        public static int mine_shared = 2131886482;
        public static int mine_version_fmt = 2131886483;
        public static int news_badge = 2131886547;
        public static int news_meta_fmt = 2131886548;
        public static int permission_camera_desc = 2131886554;
        public static int permission_camera_title = 2131886555;
        public static int permission_denied = 2131886556;
        public static int permission_open_settings = 2131886557;
        public static int permission_permanently_denied = 2131886558;
        public static int permission_request_in_progress = 2131886559;
        public static int permission_settings_unavailable = 2131886560;
        public static int permission_storage_desc = 2131886561;
        public static int permission_storage_title = 2131886562;
        public static int pin_err_mismatch = 2131886570;
        public static int pin_err_wrong = 2131886571;
        public static int pin_forgot = 2131886572;
        public static int pin_forgot_hint = 2131886573;
        public static int pin_sub_collect = 2131886574;
        public static int pin_sub_disable = 2131886575;
        public static int pin_sub_launch = 2131886576;
        public static int pin_sub_setup = 2131886577;
        public static int pin_sub_tabs = 2131886578;
        public static int pin_title_disable = 2131886579;
        public static int pin_title_setup = 2131886580;
        public static int pin_title_setup_confirm = 2131886581;
        public static int pin_title_unlock = 2131886582;
        public static int pin_toast_disabled = 2131886583;
        public static int pin_toast_enabled = 2131886584;
        public static int product_contact_hint = 2131886585;
        public static int product_desc_hint = 2131886586;
        public static int product_desc_label = 2131886587;
        public static int product_err_desc = 2131886588;
        public static int product_notice_ok = 2131886589;
        public static int product_notice_p1_lead = 2131886590;
        public static int product_notice_p1_strong = 2131886591;
        public static int product_notice_p1_tail = 2131886592;
        public static int product_notice_p2 = 2131886593;
        public static int product_notice_p3 = 2131886594;
        public static int product_notice_title = 2131886595;
        public static int product_success = 2131886596;
        public static int product_title = 2131886597;
        public static int refund_banner_sub = 2131886598;
        public static int refund_banner_title = 2131886599;
        public static int refund_m1_s1 = 2131886600;
        public static int refund_m1_s2 = 2131886601;
        public static int refund_m1_s3 = 2131886602;
        public static int refund_m1_s4 = 2131886603;
        public static int refund_m1_s5 = 2131886604;
        public static int refund_m1_s6 = 2131886605;
        public static int refund_m1_tag = 2131886606;
        public static int refund_m1_title = 2131886607;
        public static int refund_m2_s1 = 2131886608;
        public static int refund_m2_s2 = 2131886609;
        public static int refund_m2_s3 = 2131886610;
        public static int refund_m2_tag = 2131886611;
        public static int refund_m2_tip = 2131886612;
        public static int refund_m2_title = 2131886613;
        public static int refund_m3_s1 = 2131886614;
        public static int refund_m3_s2 = 2131886615;
        public static int refund_m3_s3 = 2131886616;
        public static int refund_m3_tag = 2131886617;
        public static int refund_m3_tip = 2131886618;
        public static int refund_m3_title = 2131886619;
        public static int refund_title = 2131886620;
        public static int scan_album = 2131886623;
        public static int scan_album_no_result = 2131886624;
        public static int scan_camera_unavailable = 2131886625;
        public static int scan_continue = 2131886626;
        public static int scan_copied = 2131886627;
        public static int scan_found = 2131886628;
        public static int scan_hint_bar = 2131886629;
        public static int scan_hint_qr = 2131886630;
        public static int scan_mode_bar = 2131886631;
        public static int scan_mode_qr = 2131886632;
        public static int scan_open = 2131886633;
        public static int scan_perm_denied = 2131886634;
        public static int scan_result_title = 2131886635;
        public static int scan_title = 2131886636;
        public static int scan_torch_off = 2131886637;
        public static int scan_torch_on = 2131886638;
        public static int search_action = 2131886639;
        public static int search_direct = 2131886640;
        public static int search_hint = 2131886641;
        public static int search_hint_incognito = 2131886642;
        public static int search_history_empty = 2131886643;
        public static int search_incognito_note = 2131886644;
        public static int search_scan_entry = 2131886646;
        public static int search_section_engine = 2131886647;
        public static int search_section_history = 2131886648;
        public static int search_section_hot = 2131886649;
        public static int search_sug_suffix_1 = 2131886650;
        public static int search_sug_suffix_2 = 2131886651;
        public static int search_sug_suffix_3 = 2131886652;
        public static int search_sug_suffix_4 = 2131886653;
        public static int search_visit = 2131886654;
        public static int share_chooser_title = 2131886658;
        public static int share_copied = 2131886659;
        public static int share_copy = 2131886660;
        public static int share_more = 2131886661;
        public static int share_poster = 2131886662;
        public static int share_poster_failed = 2131886663;
        public static int share_poster_saved = 2131886664;
        public static int share_qr_hint = 2131886665;
        public static int share_send = 2131886666;
        public static int share_title = 2131886667;
        public static int shield_banner_fmt = 2131886668;
        public static int shield_banner_track = 2131886669;
        public static int shield_cache_cleared_fmt = 2131886670;
        public static int shield_cache_confirm_btn = 2131886671;
        public static int shield_cache_confirm_msg_fmt = 2131886672;
        public static int shield_cache_confirm_title = 2131886673;
        public static int shield_cache_none = 2131886674;
        public static int shield_desc_off = 2131886675;
        public static int shield_desc_on = 2131886676;
        public static int shield_group_general = 2131886677;
        public static int shield_group_prefs = 2131886678;
        public static int shield_group_privacy = 2131886679;
        public static int shield_guarding = 2131886680;
        public static int shield_page_sub = 2131886681;
        public static int shield_paused = 2131886682;
        public static int shield_restore_confirm_btn = 2131886683;
        public static int shield_restore_confirm_msg = 2131886684;
        public static int shield_restore_confirm_title = 2131886685;
        public static int shield_row_adblock_desc = 2131886686;
        public static int shield_row_antitrack = 2131886687;
        public static int shield_row_antitrack_desc = 2131886688;
        public static int shield_row_cache = 2131886689;
        public static int shield_row_clear = 2131886690;
        public static int shield_row_clear_desc = 2131886691;
        public static int shield_row_incognito_desc = 2131886692;
        public static int shield_row_locknow = 2131886693;
        public static int shield_row_locknow_desc = 2131886694;
        public static int shield_row_night_desc = 2131886695;
        public static int shield_row_pc = 2131886696;
        public static int shield_row_pc_desc = 2131886697;
        public static int shield_row_privacylock = 2131886698;
        public static int shield_row_privacylock_desc_off = 2131886699;
        public static int shield_row_privacylock_desc_on = 2131886700;
        public static int shield_row_restore = 2131886701;
        public static int shield_stat_ads = 2131886702;
        public static int shield_stat_cleared = 2131886703;
        public static int shield_stat_cleared_fmt = 2131886704;
        public static int shield_stat_trackers = 2131886705;
        public static int shield_stats_fmt = 2131886706;
        public static int shield_status_off = 2131886707;
        public static int shield_status_on = 2131886708;
        public static int shield_status_sub_full = 2131886709;
        public static int shield_status_sub_more = 2131886710;
        public static int shield_toast_incognito_on = 2131886711;
        public static int shield_toast_locknow = 2131886712;
        public static int shield_toast_restored = 2131886713;
        public static int splash_percent = 2131886719;
        public static int splash_slogan = 2131886720;
        /**
         * splash_stage_0 to splash_stage_3 are consecutive, from 2131886721 to 2131886724. The next
         * field, splash_tagline, is 2131886725, so a loop that runs one step past stage 3 quietly
         * reads the tagline string. Bound any such loop by the four fields, not by arithmetic on the
         * ids.
         */
        public static int splash_stage_0 = 2131886721;
        public static int splash_stage_1 = 2131886722;
        public static int splash_stage_2 = 2131886723;
        public static int splash_stage_3 = 2131886724;
        public static int splash_tagline = 2131886725;
        public static int tab_close_all = 2131886732;
        public static int tab_close_confirm = 2131886733;
        public static int tab_close_msg_incognito = 2131886734;
        public static int tab_close_msg_normal = 2131886735;
        public static int tab_close_title_all = 2131886736;
        public static int tab_close_title_incognito = 2131886737;
        public static int tab_close_title_normal = 2131886738;
        public static int tab_collect = 2131886739;
        public static int tab_current_badge = 2131886740;
        public static int tab_empty_all = 2131886741;
        public static int tab_empty_desc = 2131886742;
        public static int tab_empty_incognito = 2131886743;
        public static int tab_home = 2131886744;
        public static int tab_home_pane = 2131886745;
        public static int tab_mine = 2131886746;
        public static int tab_new = 2131886747;
        public static int tab_new_incognito = 2131886748;
        public static int tab_panes = 2131886749;
        public static int tab_seg_all_fmt = 2131886750;
        public static int tab_seg_incognito_fmt = 2131886751;
        public static int tab_seg_normal_fmt = 2131886752;
        public static int tab_shield = 2131886753;
        public static int tab_sub_fmt = 2131886754;
        public static int tab_sub_incognito_fmt = 2131886755;
        public static int toast_adblock_off = 2131886756;
        public static int toast_adblock_on = 2131886757;
        public static int toast_bookmark_added = 2131886758;
        public static int toast_bookmark_removed = 2131886759;
        public static int toast_copied = 2131886760;
        public static int toast_incognito_off = 2131886761;
        public static int toast_incognito_on = 2131886762;
        public static int toast_night_off = 2131886763;
        public static int toast_night_on = 2131886764;
        public static int toast_pc_off = 2131886765;
        public static int toast_pc_on = 2131886766;
        public static int toast_screenshot_failed = 2131886767;
        public static int toast_screenshot_saved = 2131886768;
        public static int tool_adblock = 2131886769;
        public static int tool_bookmark_add = 2131886770;
        public static int tool_bookmark_done = 2131886771;
        public static int tool_collection = 2131886772;
        public static int tool_copy_link = 2131886773;
        public static int tool_download = 2131886774;
        public static int tool_find = 2131886775;
        public static int tool_font = 2131886776;
        public static int tool_history = 2131886777;
        public static int tool_home_sub_incognito = 2131886778;
        public static int tool_home_sub_normal = 2131886779;
        public static int tool_home_title = 2131886780;
        public static int tool_incognito = 2131886781;
        public static int tool_night = 2131886782;
        public static int tool_pc = 2131886783;
        public static int tool_reload = 2131886784;
        public static int tool_scan = 2131886785;
        public static int tool_screenshot = 2131886786;
        public static int tool_settings = 2131886787;
        public static int tool_share = 2131886788;
        public static int url_privacy = 2131886790;
        public static int url_shared = 2131886791;
        public static int url_user = 2131886792;
        public static int webdoc_load_failed = 2131886793;
        public static int webdoc_retry = 2131886794;

        /**
         * The private constructor makes this a static holder only.
         */
        private string() {
        }
    }

    /**
     * Holds style ids of type 0x13; 2131951920 is 0x7F130130. Dots in a style name become underscores
     * in the field name. Theme_Sixiangwuhen_Splash therefore stands for the style
     * Theme.Sixiangwuhen.Splash, and ShapeAppearance_Sx_Full for ShapeAppearance.Sx.Full.
     */
    public static final class style {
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
        private style() {
        }
    }

    /**
     * Holds the index table for the MonoView attribute set.
     */
    public static final class styleable {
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
        private styleable() {
        }
    }

    /**
     * Holds XML resource ids of type 0x15; 2132082689 is 0x7F150001.
     */
    public static final class xml {
        public static int data_extraction_rules = 2132082689;
        public static int file_paths = 2132082690;
        public static int network_security_config = 2132082695;

        /**
         * The private constructor makes this a static holder only.
         */
        private xml() {
        }
    }
}
