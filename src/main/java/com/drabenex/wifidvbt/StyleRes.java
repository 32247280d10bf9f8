/*
 * Eight style identifiers filling 2131361792 (0x7f0a0000) to 2131361799 with no gaps; names are
 * sorted with uppercase first, so values are out of order, e.g. AppTheme 2131361794.
 */
package com.drabenex.wifidvbt;

public final class StyleRes {
    public static final int AppBaseTheme = 2131361792;
    public static final int AppTheme = 2131361794;
    public static final int Dialog = 2131361798;
    public static final int Setting_RadiobuttonStyle = 2131361796;
    public static final int btn_style = 2131361797;
    public static final int main_tab_bottom = 2131361793;
    public static final int menu_animation = 2131361799;
    public static final int second_layout = 2131361795;
}
