package com.drabenex.wifidvbt;

/**
 * Holds no style ids.
 */
public final class StyleRes {
}
