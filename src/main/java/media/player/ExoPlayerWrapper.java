/*
 * Drives one ExoPlayer at a time and publishes its position, its PlayerState and a playing flag
 * for observers. initPlayer builds a player and attaches a listener that turns ExoPlayer state
 * codes into PlayerState values. setUri and setUrl release the current player and build a new one
 * before loading media, so a reference taken from getPlayer earlier goes stale. play starts a 200
 * ms position poll on a lazily created handler. pause, stop and the end of media clear that
 * handler.
 */
package media.player;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.video.VideoSize;

import kotlin.Lazy;
import timber.log.Timber;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import kotlin.LazyKt;

/**
 * Wrapper around ExoPlayer that exposes playback position and state as live data.
 */
public final class ExoPlayerWrapper {

    public final Context context;

    /**
     * Replaced by every setUri or setUrl call after the old instance is released.
     */
    public ExoPlayer player;

    /**
     * Position in milliseconds, starting at 0. stateLive and playingLive hold no value until first
     * set.
     */
    public final MutableLiveData<Long> positionLive = new MutableLiveData<>(0L);
    public final MutableLiveData<PlayerState> stateLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> playingLive = new MutableLiveData<>();


    /**
     * Reposts itself every 200 ms, so it runs until the handler's callbacks are removed. It reads
     * the player field on each run, so after a player swap it polls the new player.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            positionLive.postValue(player.getCurrentPosition());
            getHandler().postDelayed(this, 200);
        }
    };


    /**
     * The handler is bound to the looper of the thread that first calls getHandler. It throws
     * NullPointerException if that thread has no Looper.
     */
    public final Lazy<Handler> handler = LazyKt.lazy(HandlerFactory.INSTANCE);

    public ExoPlayerWrapper(Context context) {
        this.context = context;
        // The first player exists as soon as construction ends, so player is never null
        // afterwards.
        initPlayer(context);

    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public Handler getHandler() {
        return handler.getValue();
    }


    /**
     * Does not release any existing player, which is why setUri and setUrl release it first.
     */
    public void initPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        Timber.d("initPlayer: " + player);

        // Each new player gets this listener. Only onPlaybackStateChanged and onPlayerError
        // act; the rest are empty.
        player.addListener(new Player.Listener() {
            @Override
            public void onAvailableCommandsChanged(Player.Commands commands) {

            }


            @Override
            public void onPositionDiscontinuity(Player.PositionInfo from, Player.PositionInfo to, int reason) {

            }

            @Override
            public void onEvents(Player player, Player.Events value) {

            }

            @Override
            public void onVideoSizeChanged(VideoSize t) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onTimelineChanged(Timeline value, int reason) {

            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata value) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onMetadata(Metadata value) {

            }

            public void onSeekProcessed() {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onCues(List list) {

            }

            @Override
            public void onTracksChanged(Tracks value) {

            }

            @Override
            public void onRenderedFirstFrame() {

            }

            // playingLive is set to true on every call, whatever the code.
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                playingLive.setValue(true);
                Timber.d("State: " + playbackState);
                // Each ExoPlayer state maps to a PlayerState. On STATE_ENDED, observers see ENDED,
                // then the player rewinds to 0, polling stops, play-when-ready turns off, and the
                // state becomes PAUSE.
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        stateLive.setValue(PlayerState.STATE_IDLE);
                        break;
                    case Player.STATE_BUFFERING:
                        stateLive.setValue(PlayerState.STATE_BUFFERING);
                        break;
                    case Player.STATE_READY:
                        stateLive.setValue(PlayerState.STATE_READY);
                        break;
                    case Player.STATE_ENDED:
                        stateLive.setValue(PlayerState.ENDED);
                        ((Player) player).seekTo(0);
                        positionLive.postValue(0L);
                        // Passing null clears every pending callback on this handler, including
                        // progressUpdater. It also creates the handler if none exists yet.
                        getHandler().removeCallbacksAndMessages(null);
                        player.setPlayWhenReady(false);
                        onStateChanged.invoke(playbackState);
                        stateLive.setValue(PlayerState.PAUSE);
                        break;
                }

                // A playing player overrides the mapped state. For example, STATE_READY while
                // playing ends as PLAYING.
                if (((Player) player).isPlaying()) {
                    stateLive.setValue(PlayerState.PLAYING);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // An error only sets STATE_ERROR here, and any running position poll is not
                // stopped.
                stateLive.setValue(PlayerState.STATE_ERROR);
                playingLive.setValue(true);
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo value) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            }

            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException exoPlaybackException) {
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters value) {
            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters value) {
            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
            }



            @Override
            public void onCues(CueGroup value) {

            }


            @Override
            public void onVolumeChanged(float value) {

            }
        });
    }


    /**
     * If the player is already playing, this only logs. Otherwise it starts polling at once, and
     * PLAYING is posted before the player has actually begun.
     */
    public void play() {
        if (!isPlaying()) {
            Timber.d("Play from " + player);
            getHandler().postDelayed(progressUpdater, 0);
            this.player.setPlayWhenReady(true);
            stateLive.postValue(PlayerState.PLAYING);

        } else {
            Timber.d("Cannot play from exo player wrapper");
        }
        this.playingLive.setValue(true);
    }

    /**
     * Clears every callback on the handler, not only progressUpdater, then turns off
     * play-when-ready. Nothing happens unless the player is playing.
     */
    public void pause() {
        if (isPlaying()) {
            Timber.d("Pause from " + player);
            player.getCurrentPosition();
            getHandler().removeCallbacksAndMessages(null);
            this.player.setPlayWhenReady(false);
            stateLive.postValue(PlayerState.PAUSE);
        } else {
            Timber.d("Cannot pause because state is " + stateLive.getValue());

        }

        this.playingLive.setValue(true);
    }

    /**
     * Acts only while playing, so a paused player stays prepared and its state stays PAUSE.
     */
    public void stop() {
        if (isPlaying()) {
            getHandler().removeCallbacksAndMessages(null);
            player.stop();
            stateLive.postValue(PlayerState.STOPPED);
        }
        this.playingLive.setValue(true);
    }


    /**
     * Seeks only up to the duration. With a duration of 60000, seekTo(61000) is ignored. When the
     * duration is unknown, ExoPlayer reports C.TIME_UNSET, a negative value, so every seek is
     * skipped.
     */
    public void seekTo(int time) {

        long milliseconds = time;

        if (milliseconds <= player.getDuration()) {
            ((Player) player).seekTo(milliseconds);
        }
    }

    /**
     * Called when playback ends; its invoke reads the state code and returns Unit.
     */
    public final PlayerStateAction onStateChanged = PlayerStateAction.INSTANCE;

    public void togglePlayback() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }


    /**
     * Playback does not start here, so play must still be called. A poll that is already running
     * continues against the new player.
     */
    public void setUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        player.release();
        initPlayer(context);
        stateLive.setValue(PlayerState.PREPARING);
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(uri);
        MediaItem build = builder.build();
        player.setMediaItems(Collections.singletonList(build));
        player.prepare();
    }

    /**
     * Same steps as setUri, except that the string goes through Uri.parse first.
     */
    public void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        player.release();
        initPlayer(context);
        stateLive.setValue(PlayerState.PREPARING);
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(Uri.parse(url));
        MediaItem build = builder.build();
        player.setMediaItems(Collections.singletonList(build));
        player.prepare();
    }

    public boolean isPlaying() {
        return ((Player) player).isPlaying();
    }

    /**
     * The isInitialized check keeps release from creating a handler just to clear it. Only
     * progressUpdater is removed. Unlike setUri, no new player is built.
     */
    public void release() {
        if (handler.isInitialized()) {
            handler.getValue().removeCallbacks(progressUpdater);
        }
        player.stop();
        player.release();
        Timber.d("release: " + player);
    }

}
