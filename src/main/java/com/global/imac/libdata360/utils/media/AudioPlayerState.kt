/*
 * Player states published by AudioPlayerManager. Every non-idle state names its audio id, and
 * positions are in milliseconds.
 */
package com.global.imac.libdata360.utils.media

sealed class AudioPlayerState {
    object Idle : AudioPlayerState()
    data class Buffering(val audioId: String) : AudioPlayerState()
    data class Playing(val audioId: String, val position: Long, val duration: Long) : AudioPlayerState()
    data class Paused(val audioId: String, val position: Long, val duration: Long) : AudioPlayerState()
}
