/*
 * Eleven int identifiers named for margins, paddings, widths and text sizes, numbered 0x7f080000
 * through 0x7f08000a in declaration order; epg_item_text_size, the eleventh, is 0x7f080000 + 10.
 */
package com.drabenex.wifidvbt;

public final class DimenRes {
   public static final int activity_horizontal_margin = 0x7f080000;
   public static final int activity_vertical_margin = 0x7f080001;
   public static final int slidingmenu_offset = 0x7f080002;
   public static final int list_padding = 0x7f080003;
   public static final int shadow_width = 0x7f080004;
   public static final int bottom_tab_padding_drawable = 0x7f080005;
   public static final int bottom_tab_padding_up = 0x7f080006;
   public static final int bottom_tab_font_size = 0x7f080007;
   public static final int menu_padding = 0x7f080008;
   public static final int main_title_text_size = 0x7f080009;
   public static final int epg_item_text_size = 0x7f08000a;
}
