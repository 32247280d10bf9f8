/*
 * Selects which text and icon PlayerHintPopup.showHint displays, one value per hint kind.
 */
package com.drabenex.wifidvbt.player;

public enum HintType {
    NO_SIGNAL,
    ENCRIPTION
}
