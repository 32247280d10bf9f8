/*
 * Thirty-seven layout identifiers written in decimal, listed in name order and rising by one from
 * 2130903040, which is 0x7f030000, the same hex pattern the other identifier classes start from.
 * Because they are compile-time int constants, they are copied into callers, so any change here
 * needs those callers rebuilt.
 */
package com.drabenex.wifidvbt;

public final class LayoutRes {
    /**
     * An entry's value is 2130903040 plus its zero-based position: activity_main, the fourth
     * entry, is 2130903043.
     */
    public static final int activity_country_list = 2130903040;
    public static final int activity_epg = 2130903041;
    public static final int activity_guide_page = 2130903042;
    public static final int activity_main = 2130903043;
    public static final int activity_main_player = 2130903044;
    public static final int activity_search_radio = 2130903045;
    public static final int activity_select_area = 2130903046;
    public static final int activity_service_play = 2130903047;
    /**
     * Directly follows activity_service_play, so the two differ by one: 2130903047 and 2130903048.
     */
    public static final int activity_service_play_vitamio = 2130903048;
    public static final int activity_start_first = 2130903049;
    public static final int activity_start_second = 2130903050;
    public static final int activity_video_player = 2130903051;
    public static final int connecting_device = 2130903052;
    public static final int controllerplaying = 2130903053;
    public static final int countrys_list_item = 2130903054;
    public static final int epg_channel_list_item = 2130903055;
    public static final int epg_descr_view = 2130903056;
    public static final int epg_info_list_item = 2130903057;
    public static final int ly_dot = 2130903058;
    public static final int not_connect_device = 2130903059;
    public static final int player_hint = 2130903060;
    public static final int player_settings = 2130903061;
    public static final int player_settings_button = 2130903062;
    public static final int player_settings_list = 2130903063;
    public static final int player_settings_list_item = 2130903064;
    public static final int player_video_list_item = 2130903065;
    public static final int settings_pager = 2130903066;
    public static final int settings_pager_about = 2130903067;
    public static final int settings_pager_channel_scan = 2130903068;
    public static final int settings_pager_sort_channel = 2130903069;
    public static final int tb_munion_aditem = 2130903070;
    public static final int toast_txt = 2130903071;
    public static final int tv_frame = 2130903072;
    public static final int tv_list_item = 2130903073;
    public static final int umeng_common_download_notification = 2130903074;
    public static final int umeng_update_dialog = 2130903075;
    /**
     * Last entry, 36 places after the first, so 2130903040 + 36 = 2130903076 ends the run.
     */
    public static final int widget_mytextview = 2130903076;
}
