/*
 * Lists the attributes of PlayerSettingsButton in one int array, with each named index constant
 * picking its entry.
 */
package com.drabenex.wifidvbt;

public final class StyleableRes {
    public static final int PlayerSettingsButton_mainText = 0;
    public static final int PlayerSettingsButton_mainTextColor = 4;
    public static final int PlayerSettingsButton_mainTextSize = 2;
    public static final int PlayerSettingsButton_subText = 1;
    public static final int PlayerSettingsButton_subTextColor = 5;
    public static final int PlayerSettingsButton_subTextSize = 3;
    public static final int PlayerSettingsButton_textAppearance = 6;
    /**
     * Indices 0 to 6 each name one element; PlayerSettingsButton_mainTextColor = 4 selects
     * 2130771972.
     */
    public static final int[] PlayerSettingsButton = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974};
}
