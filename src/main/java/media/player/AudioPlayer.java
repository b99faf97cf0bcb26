/*
 * Wraps a MediaPlayer for one audio source at a time and reports its state to one PlayerListener.
 * setMedia clears the prepared flag, resets the player and prepares asynchronously; onPrepared
 * sets the flag, and play, playPause and pause do nothing until then. While playing,
 * progressTicker reports the current position every 100 ms on the main-thread handler; pausing,
 * completion and playPause errors remove it. Errors from start, pause, seek or loading are
 * reported through onError rather than thrown.
 */
package media.player;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import compat.PlayerSeekCompat;

public final class AudioPlayer implements MediaPlayer.OnPreparedListener {

    public MediaPlayer player;
    /**
     * False from setMedia until the player's prepared callback arrives; gates every start and
     * pause.
     */
    public boolean prepared;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself after each report, so one post keeps it running; an IllegalStateException
     * skips the repost and ends the loop.
     */
    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            try {
                if (player != null && listener != null) {
                    listener.onProgress(player.getCurrentPosition());
                }
                if (handler != null) {
                    handler.postDelayed(this, 100);
                }
            } catch (IllegalStateException ex) {

            }
        }
    };
    public PlayerListener listener;

    public AudioPlayer() {
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (handler != null) {
                    // Ends the position loop at end of playback so no stale positions follow
                    // completion.
                    handler.removeCallbacks(progressTicker);
                }
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
    }

    public void playPause() {
        try {
            if (prepared && player != null) {
                if (player.isPlaying()) {
                    player.pause();
                    if (listener != null) {
                        listener.onPaused();
                    }
                    if (handler != null) {
                        handler.removeCallbacks(progressTicker);
                    }
                } else {
                    player.start();
                    if (listener != null) {
                        listener.onPlay();
                    }
                    if (handler != null) {
                        // A zero delay sends the first position report as soon as the main looper
                        // runs it.
                        handler.postDelayed(progressTicker, 0);
                    }
                }
            }
        } catch (Exception e) {
            // The ticker is removed before onError so no position reports follow the error.
            if (handler != null) {
                handler.removeCallbacks(progressTicker);
            }
            if (listener != null) {
                listener.onError();
            }
            e.printStackTrace();
        }
    }

    public void play() {
        try {
            if (prepared && player != null) {
                // When already playing there is no start, callback or second ticker post, so the
                // loop is never doubled.
                if (!player.isPlaying()) {
                    player.start();
                    if (listener != null) {
                        listener.onPlay();
                    }
                    if (handler != null) {
                        handler.postDelayed(progressTicker, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public void seekTime(int time) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (player != null) {
                    PlayerSeekCompat.seekTo(player, time);
                }
            } else {
                if (player != null) {
                    player.seekTo(time);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        if (listener != null) {
            listener.onPrepared();
        }
    }

    // The names the picker's bottom player uses for the members above.
    public MediaPlayer getMediaPlayer() {
        return player;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        player = mediaPlayer;
    }

    public Runnable getProgressRunnable() {
        return progressTicker;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        // Checks prepared first, so a player still preparing reports false without being queried.
        return prepared && player != null && player.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            // Only a playing player is passed on, so playPause takes its pause branch here.
            playPause();
        }
    }

    public void seekTo(int time) {
        seekTime(time);
    }

    public void setSource(String path) {
        setMedia(path);
    }

    public interface PlayerListener {
        void onPrepared();

        void onCompletion();

        void onPlay();

        void onPaused();

        void onReset();

        void onProgress(int progress);

        void onError();
    }

    public void setMedia(String path) {
        // Cleared first, so play calls made while loading are ignored until onPrepared; after a
        // load error it stays false.
        prepared = false;
        if (player != null) {
            try {
                if (listener != null) {
                    // onReset is sent before the player is reset, even when the load that follows
                    // fails.
                    listener.onReset();
                }
                player.reset();
                player.setDataSource(path);
                player.prepareAsync();
            } catch (Exception ignored) {
                if (listener != null) {
                    listener.onError();
                }
            }
        }
    }
}
