/*
 * Twenty-six int color identifiers, one per name, numbered 0x7f070000 through 0x7f070019 without
 * gaps in declaration order. As static final int constants they are copied into calling code at
 * compile time, so a changed value reaches callers only after they are recompiled.
 */
package com.drabenex.wifidvbt;

public final class ColorRes {
   /**
    * Values rise by one per line: update_btn_sel, 25 entries below black_blue, is 0x7f070000 + 25
    * = 0x7f070019.
    */
   public static final int black_blue = 0x7f070000;
   public static final int black_overlay = 0x7f070001;
   public static final int gray_background = 0x7f070002;
   public static final int white = 0x7f070003;
   public static final int black = 0x7f070004;
   public static final int blue = 0x7f070005;
   public static final int red = 0x7f070006;
   public static final int line_color = 0x7f070007;
   public static final int bottom_text_color = 0x7f070008;
   public static final int transparent_background_black = 0x7f070009;
   public static final int transparent_background_withe = 0x7f07000a;
   public static final int text_color = 0x7f07000b;
   public static final int search_tab_nomarl = 0x7f07000c;
   public static final int search_tab_select = 0x7f07000d;
   public static final int menu_item_text_color = 0x7f07000e;
   public static final int news_item_has_read_textcolor = 0x7f07000f;
   public static final int news_item_no_read_textcolor = 0x7f070010;
   public static final int bg_activity_color = 0x7f070011;
   public static final int bg_epg_dialog = 0x7f070012;
   public static final int white_60 = 0x7f070013;
   public static final int white_80 = 0x7f070014;
   public static final int blue_45d8ca = 0x7f070015;
   public static final int tb_munion_item_force = 0x7f070016;
   public static final int settings_btn_txt_sel = 0x7f070017;
   public static final int settings_txt_sel = 0x7f070018;
   public static final int update_btn_sel = 0x7f070019;
}
