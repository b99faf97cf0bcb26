/*
 * Playback states that ExoPlayerWrapper publishes through its state LiveData.
 */
package com.norderel.addmusictovideo.exo

enum class PlayerState {
    STOPPED, PLAYING, PAUSE, PREPARING, STATE_READY, ENDED, STATE_IDLE, STATE_BUFFERING, STATE_ERROR
}
