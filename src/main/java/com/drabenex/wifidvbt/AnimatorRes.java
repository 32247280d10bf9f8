/*
 * Two public integer constants, read by name through the class.
 */
package com.drabenex.wifidvbt;

public final class AnimatorRes {
   public static final int connecting_animation = 0x7f050000;
   public static final int search_radio = 0x7f050001;
}
