/*
 * Holds one int constant, main, fixed at compile time.
 */
package com.drabenex.wifidvbt;

public final class MenuRes {
    public static final int main = 2131427328;
}
