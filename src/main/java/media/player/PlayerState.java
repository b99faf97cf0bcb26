/*
 * States a media player can take, from idle, preparing and buffering through playing, paused,
 * ended, stopped and error.
 */
package media.player;

public enum PlayerState {
    STOPPED,
    PLAYING,
    PAUSE,
    PREPARING,
    STATE_READY,
    ENDED,
    STATE_IDLE,
    STATE_BUFFERING,
    STATE_ERROR,
}
