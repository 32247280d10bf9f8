/*
 * Gives a popup a setter for the PlayerController that opens it and restarts its hide countdown.
 */
package com.drabenex.wifidvbt.player;

public interface ControllerAware {
    void setController(PlayerController controller);
}
