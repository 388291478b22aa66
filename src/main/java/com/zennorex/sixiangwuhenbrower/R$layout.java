package com.zennorex.sixiangwuhenbrower;

/**
 * Holds layout ids of type 0x0D; 2131558429 is 0x7F0D001D. These go to setContentView or
 * LayoutInflater.inflate. A layout id and a view id from R$id belong to different types and are
 * never interchangeable.
 */
public final class R$layout {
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
    private R$layout() {
    }
}
