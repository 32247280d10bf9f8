/*
 * Eight animation identifiers from 0x7f040000 to 0x7f040007, an in and out pair for alpha and for
 * each of three directions, in before out.
 */
package com.drabenex.wifidvbt;

public final class AnimRes {
   public static final int alpha_in = 0x7f040000;
   public static final int alpha_out = 0x7f040001;
   public static final int bottom_in = 0x7f040002;
   public static final int bottom_out = 0x7f040003;
   public static final int left_in = 0x7f040004;
   public static final int left_out = 0x7f040005;
   public static final int top_in = 0x7f040006;
   public static final int top_out = 0x7f040007;
}
