/*
 * Seven attribute identifiers from 0x7f010000 to 0x7f010006: main and sub pairs for text, size and
 * color, then textAppearance.
 */
package com.drabenex.wifidvbt;

public final class AttrRes {
   public static final int mainText = 0x7f010000;
   public static final int subText = 0x7f010001;
   public static final int mainTextSize = 0x7f010002;
   public static final int subTextSize = 0x7f010003;
   public static final int mainTextColor = 0x7f010004;
   public static final int subTextColor = 0x7f010005;
   public static final int textAppearance = 0x7f010006;
}
