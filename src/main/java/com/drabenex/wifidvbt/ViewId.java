/*
 * Gives each view a fixed int identifier by name through public static final int fields and
 * nothing else. The 125 values form one unbroken run from lv_country_listview at 2131492864 to
 * umeng_update_id_ignore at 2131492988, so no two fields collide. Fields are sorted by name with
 * capital letters first, not by value.
 */
package com.drabenex.wifidvbt;

/**
 * Each field is a compile-time constant inlined into the classes that use it, so a renumbered id
 * leaves already compiled callers holding the former value until they are rebuilt.
 */
public final class ViewId {
    /**
     * VideoView, video_view and vv_player are three separate ids (2131492880, 2131492912,
     * 2131492922); looking up one cannot find a view registered under another.
     */
    public static final int VideoView = 2131492880;
    public static final int ad_image = 2131492969;
    public static final int back_btn = 2131492914;
    public static final int battery_iv = 2131492923;
    /**
     * btn_0, btn_1 and btn_2 are consecutive (2131492951 to 2131492953), so btn_0 + n gives btn_n
     * for n from 0 to 2, and only that range stays inside the group.
     */
    public static final int btn_0 = 2131492951;
    public static final int btn_1 = 2131492952;
    public static final int btn_2 = 2131492953;
    public static final int btn_location = 2131492966;
    public static final int btn_restore_default_settings = 2131492965;
    public static final int btn_scan = 2131492967;
    public static final int btn_search_radio_right = 2131492905;
    public static final int channel_btn = 2131492920;
    public static final int channel_lv = 2131492921;
    public static final int channel_name = 2131492915;
    public static final int controlbar = 2131492917;
    public static final int dot_parent = 2131492874;
    /**
     * The epg_ ids from epg_tv_title to epg_lv_infor take 2131492865 to 2131492872 but not in name
     * order; epg_btn_down is 2131492867 while epg_btn_up is 2131492869, so their numbers cannot be
     * used to step between them by name.
     */
    public static final int epg_btn_down = 2131492867;
    public static final int epg_btn_exit = 2131492870;
    public static final int epg_btn_now = 2131492866;
    public static final int epg_btn_up = 2131492869;
    public static final int epg_lv_channel = 2131492871;
    public static final int epg_lv_infor = 2131492872;
    public static final int epg_tv_data = 2131492868;
    public static final int epg_tv_descr_title = 2131492946;
    public static final int epg_tv_descr_value = 2131492947;
    public static final int epg_tv_title = 2131492865;
    public static final int event_name = 2131492916;
    /**
     * Each ib_ name has an _f twin with its own value, e.g. ib_epg 2131492885 and ib_epg_f
     * 2131492890, so the two are not interchangeable.
     */
    public static final int ib_channel_manager = 2131492883;
    public static final int ib_channel_manager_f = 2131492889;
    public static final int ib_dtv_settings = 2131492886;
    public static final int ib_dtv_settings_f = 2131492891;
    public static final int ib_epg = 2131492885;
    public static final int ib_epg_f = 2131492890;
    public static final int ib_installation = 2131492884;
    public static final int ib_installation_f = 2131492893;
    public static final int ib_pvr = 2131492887;
    public static final int ib_pvr_f = 2131492892;
    public static final int id_img = 2131492907;
    public static final int id_img_down = 2131492908;
    public static final int id_img_left = 2131492934;
    public static final int id_img_line1 = 2131492938;
    public static final int id_img_right = 2131492937;
    public static final int id_ll_1 = 2131492900;
    public static final int id_rl_button_right = 2131492936;
    public static final int id_rl_video_left = 2131492933;
    public static final int id_rl_video_right = 2131492935;
    public static final int id_rl_video_top = 2131492930;
    public static final int id_text_county = 2131492909;
    public static final int iv_country_flag = 2131492943;
    public static final int iv_icon = 2131492940;
    public static final int iv_nosignal = 2131492929;
    public static final int iv_search_bg = 2131492902;
    public static final int iv_startFirst = 2131492925;
    public static final int iv_top_left_back = 2131492931;
    public static final int layout_content = 2131492879;
    public static final int list_item_ll = 2131492942;
    /**
     * list_view, lv_tv_list, lv_list_radio, channel_lv and lv_country_listview are five distinct
     * ids, each matching only the view given that exact id.
     */
    public static final int list_view = 2131492955;
    public static final int ll_bottom = 2131492881;
    public static final int ll_sec = 2131492882;
    public static final int ll_sec_f = 2131492888;
    public static final int ll_thd = 2131492894;
    public static final int lv_country_listview = 2131492864;
    public static final int lv_list_radio = 2131492939;
    public static final int lv_tv_list = 2131492968;
    public static final int main_radio = 2131492875;
    public static final int r_layout_update = 2131492962;
    public static final int radio_group = 2131492957;
    public static final int rb_EPG = 2131492877;
    public static final int rb_Setting = 2131492878;
    /**
     * rb_TV, rb_EPG and rb_Setting are consecutive from 2131492876 in that order, unlike the
     * alphabetical order they appear in.
     */
    public static final int rb_TV = 2131492876;
    public static final int rb_about = 2131492960;
    public static final int rb_channel_scan = 2131492959;
    public static final int rb_sort_channel = 2131492958;
    public static final int record_btn = 2131492924;
    public static final int root1 = 2131492910;
    public static final int screen_btn = 2131492918;
    public static final int setting_btn = 2131492919;
    public static final int sum_content = 2131492928;
    public static final int titlebar = 2131492913;
    public static final int tv_channel_manager = 2131492895;
    public static final int tv_country_name = 2131492944;
    public static final int tv_dtv_settings = 2131492897;
    public static final int tv_epg = 2131492896;
    public static final int tv_epg_channel_item = 2131492945;
    public static final int tv_epg_info_item = 2131492948;
    public static final int tv_firstText = 2131492901;
    public static final int tv_installation = 2131492899;
    public static final int tv_pvr = 2131492898;
    public static final int tv_radio_desc = 2131492971;
    public static final int tv_radio_name = 2131492956;
    public static final int tv_search_tp = 2131492903;
    /**
     * tv_secondText (2131492927) and tv_secondText3 (2131492906) are unrelated numbers despite the
     * shared stem.
     */
    public static final int tv_secondText = 2131492927;
    public static final int tv_secondText3 = 2131492906;
    public static final int tv_startFirst = 2131492926;
    public static final int tv_thridText = 2131492904;
    public static final int tv_txt_top = 2131492932;
    /**
     * txt_Title (2131492982) and txt_title (2131492950) differ only in case, yet Java treats them
     * as two fields with different values, so a one-letter slip picks another view.
     */
    public static final int txt_Title = 2131492982;
    public static final int txt_description = 2131492941;
    public static final int txt_descriptions = 2131492949;
    public static final int txt_information = 2131492961;
    public static final int txt_radio_index = 2131492970;
    public static final int txt_sub_title = 2131492954;
    public static final int txt_title = 2131492950;
    public static final int txt_update = 2131492963;
    public static final int txt_version = 2131492964;
    /**
     * The umeng_common_ and umeng_update_ ids occupy the top of the run, 2131492972 to 2131492988,
     * with txt_Title at 2131492982 sitting inside that span.
     */
    public static final int umeng_common_icon_view = 2131492972;
    public static final int umeng_common_notification = 2131492976;
    public static final int umeng_common_notification_controller = 2131492973;
    public static final int umeng_common_progress_bar = 2131492979;
    public static final int umeng_common_progress_text = 2131492978;
    public static final int umeng_common_rich_notification_cancel = 2131492975;
    public static final int umeng_common_rich_notification_continue = 2131492974;
    public static final int umeng_common_title = 2131492977;
    public static final int umeng_update_content = 2131492984;
    public static final int umeng_update_frame = 2131492980;
    public static final int umeng_update_id_cancel = 2131492987;
    public static final int umeng_update_id_check = 2131492985;
    public static final int umeng_update_id_close = 2131492983;
    public static final int umeng_update_id_ignore = 2131492988;
    public static final int umeng_update_id_ok = 2131492986;
    public static final int umeng_update_wifi_indicator = 2131492981;
    public static final int video_view = 2131492912;
    public static final int videoviewholder = 2131492911;
    /**
     * view_pager is 2131492873, near the bottom of the run, between epg_lv_infor and dot_parent.
     */
    public static final int view_pager = 2131492873;
    public static final int vv_player = 2131492922;
}
