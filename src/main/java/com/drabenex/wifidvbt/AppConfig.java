/*
 * A single build-time flag fixed to true, copied by the compiler into any code that reads it.
 */
package com.drabenex.wifidvbt;

public final class AppConfig {
   public static final boolean DEBUG = true;
}
