/*
 * Maps names to fixed int string identifiers through public static final int fields, with no
 * methods or state. The 76 values fill one unbroken run from app_name at 2131296256 to
 * UMUpdateCheck at 2131296331, and no two fields share a value. Fields are sorted by name with
 * capitals first, so a name's place in the file says nothing about its number.
 */
package com.drabenex.wifidvbt;

/**
 * Each field is a compile-time constant, so Java copies its value into every class that reads it,
 * and a changed number only reaches callers after they are recompiled.
 */
public final class StringRes {
    /**
     * The UM-prefixed names take the top of the run, offsets 62 to 75 above app_name;
     * UMBreak_Network at 2131296318 is the lowest of them and UMUpdateCheck the highest.
     */
    public static final int UMAppUpdate = 2131296326;
    public static final int UMBreak_Network = 2131296318;
    public static final int UMDialog_InstallAPK = 2131296330;
    public static final int UMGprsCondition = 2131296324;
    public static final int UMIgnore = 2131296328;
    public static final int UMNewVersion = 2131296320;
    public static final int UMNotNow = 2131296327;
    public static final int UMTargetSize = 2131296323;
    public static final int UMToast_IsUpdating = 2131296329;
    public static final int UMUpdateCheck = 2131296331;
    public static final int UMUpdateContent = 2131296321;
    public static final int UMUpdateNow = 2131296325;
    public static final int UMUpdateSize = 2131296322;
    public static final int UMUpdateTitle = 2131296319;
    public static final int about = 2131296278;
    public static final int action_settings = 2131296257;
    /**
     * app_name holds the lowest value in the class and action_settings the next one up, so any id
     * below app_name is outside this set.
     */
    public static final int app_name = 2131296256;
    public static final int audio_track = 2131296285;
    public static final int cancle = 2131296288;
    public static final int channel_scan = 2131296276;
    public static final int conntect_the_antenna = 2131296296;
    public static final int device_information = 2131296282;
    public static final int device_information_not_found = 2131296281;
    public static final int discovering_new_version = 2131296293;
    public static final int encription = 2131296300;
    public static final int friday = 2131296269;
    public static final int hard_ware = 2131296289;
    public static final int ignore_update = 2131296283;
    public static final int invalid_signal = 2131296298;
    public static final int mhard_ware = 2131296291;
    public static final int mhard_ware_auto = 2131296292;
    public static final int monday = 2131296265;
    public static final int no_signal = 2131296299;
    public static final int no_update = 2131296273;
    public static final int no_wifi = 2131296274;
    public static final int removeItem = 2131296263;
    public static final int restor_default_settings = 2131296272;
    public static final int saturday = 2131296270;
    public static final int scan = 2131296271;
    public static final int scramble_alter = 2131296301;
    public static final int settings = 2131296284;
    public static final int share_content = 2131296262;
    public static final int soft_ware = 2131296290;
    public static final int sort_channel = 2131296277;
    public static final int subtitle = 2131296286;
    /**
     * The weekday ids run in order from sunday (2131296264) to saturday (2131296270), so sunday
     * plus a day index 0 to 6 yields that day's id; for example sunday + 3 = 2131296267, the value
     * of wednesday.
     */
    public static final int sunday = 2131296264;
    public static final int tab_function = 2131296258;
    public static final int tab_gov_affairs = 2131296261;
    public static final int tab_news_center = 2131296259;
    public static final int tab_smart_service = 2131296260;
    public static final int tb_munion_tip_download_prefix = 2131296302;
    public static final int test_description = 2131296280;
    public static final int test_information = 2131296279;
    public static final int the_lastest_version_has_been_downloaded = 2131296294;
    public static final int the_lastest_version_update = 2131296295;
    public static final int thursday = 2131296268;
    public static final int time_out = 2131296275;
    public static final int tuesday = 2131296266;
    /**
     * The umeng_common_ group spans 2131296303 to 2131296317, with tb_munion_tip_download_prefix
     * directly below it at 2131296302.
     */
    public static final int umeng_common_action_cancel = 2131296307;
    public static final int umeng_common_action_continue = 2131296306;
    public static final int umeng_common_action_info_exist = 2131296303;
    public static final int umeng_common_action_pause = 2131296305;
    public static final int umeng_common_download_failed = 2131296313;
    public static final int umeng_common_download_finish = 2131296314;
    public static final int umeng_common_download_notification_prefix = 2131296308;
    public static final int umeng_common_icon = 2131296317;
    public static final int umeng_common_info_interrupt = 2131296304;
    public static final int umeng_common_network_break_alert = 2131296312;
    public static final int umeng_common_patch_finish = 2131296315;
    public static final int umeng_common_pause_notification_prefix = 2131296309;
    public static final int umeng_common_silent_download_finish = 2131296316;
    public static final int umeng_common_start_download_notification = 2131296310;
    public static final int umeng_common_start_patch_notification = 2131296311;
    public static final int video_decoder = 2131296287;
    public static final int wednesday = 2131296267;
    public static final int wifi_connectting = 2131296297;
}
