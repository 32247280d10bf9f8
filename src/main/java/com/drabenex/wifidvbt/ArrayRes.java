/*
 * Holds one int identifier, arrays_weeks, equal to 0x7f060000.
 */
package com.drabenex.wifidvbt;

public final class ArrayRes {
   public static final int arrays_weeks = 0x7f060000;
}
