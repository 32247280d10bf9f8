package com.drabenex.wifidvbt.activity;

/**
 * State of ServicePlayActivity's video player: stopped, started on the stream file, or prepared.
 */
enum PlayerStatus {
	PLAYER_IDLE,
	PLAYER_PREPARING,
	PLAYER_PREPARED
}
