/*
 * Base fragment that plays one Video's url with ExoPlayer in a PlayerView that the subclass
 * provides, and reports the playback position every 100 ms. initializePlayer builds the player,
 * its media source and two listeners, then binds the view and prepares. The lifecycle overrides
 * call it and tear it down: in onResume and onPause up to API 23, and in onStart and onStop above
 * that. The player field and the positionUpdater loop are the shared state. Each teardown removes
 * the loop, releases the player and nulls the field. video must be set before initializePlayer
 * runs, because getVideo throws while it is null.
 */
package app.player;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.model.Video;

import com.google.android.exoplayer2.util.Util;

import java.util.List;

import kotlin.jvm.functions.Function0;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class BasePlayerFragment<T extends ViewBinding> extends BindingFragment<T> {

    /**
     * Null before initializePlayer and after teardown in onPause or onStop, and every reader here
     * checks for null first.
     */
    public ExoPlayer player;

    /**
     * This is passed to setPlayWhenReady in initializePlayer, so playback starts by itself once
     * prepare has buffered enough.
     */
    public final boolean playWhenReady = true;

    /**
     * The handler is bound to the main looper, so positionUpdater and every one of its ticks run
     * on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reschedules itself, so once posted it keeps running until removeCallbacks in onPause or
     * onStop, or until isDetached() is true. While player is null it reports 0.
     */
    public final Runnable positionUpdater = new Runnable() {

        @Override
        public final void run() {
            BasePlayerFragment<T> fragment = BasePlayerFragment.this;

            // Once the fragment is detached, the loop stops without rescheduling, even if
            // removeCallbacks was never called.
            if (fragment.isDetached()) {
                return;
            }

            ExoPlayer player = fragment.player;
            fragment.onPositionUpdated(player != null ? player.getCurrentPosition() : 0L);

            // A 100 ms delay gives about ten onPositionUpdated calls per second.
            fragment.handler.postDelayed(this, 100L);
        }
    };

    public Video video;

    public abstract PlayerView getPlayerView();

    /**
     * A null video throws UninitializedPropertyAccessException naming video, so this getter never
     * returns null.
     */
    public final Video getVideo() {
        Video video = this.video;
        if (video == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }
        return video;
    }

    /* -------------------------------------------------- */
    /*  Position updates                                   */
    /* -------------------------------------------------- */
    public void onPositionUpdated(long position) {
    }

    /* -------------------------------------------------- */
    /*  ExoPlayer setup                                    */
    /* -------------------------------------------------- */

    public final Lazy playerView;

    {
        // getPlayerView runs on the first read of playerView, not when the fragment is
        // constructed; later reads reuse that first result.
        final class PlayerViewProvider extends Lambda implements Function0 {
            public PlayerViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return BasePlayerFragment.this.getPlayerView();
            }
        }

        this.playerView = LazyKt.lazy(new PlayerViewProvider());
    }

    /**
     * The null check means a second call while a player exists neither builds another player nor
     * posts positionUpdater again.
     */
    public final void initializePlayer() {
        if (this.player != null) {
            return;
        }

        // post queues the loop instead of running it; when called on the main thread, its first
        // tick comes after this method has assigned player.
        handler.post(positionUpdater);

        // Create ExoPlayer instance
        ExoPlayer exoPlayer;
        {

            // One data source factory feeds both the progressive source and the builder's media
            // source factory.
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(BasePlayerFragment.this.requireContext());

            // getVideo throws here if video was never set; by then positionUpdater is already
            // posted but no player exists.
            String url = BasePlayerFragment.this.getVideo().url;

            {
                MediaItem.Builder builder = new MediaItem.Builder();
                // A null url gives a MediaItem with no URI instead of reaching Uri.parse.
                builder.setUri(url == null ? null : Uri.parse(url));
                MediaItem mediaItem = builder.build();

                {
                    // setMediaSource installs this source below, so the DefaultMediaSourceFactory
                    // given to the builder does not build it.
                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(mediaItem);

                    exoPlayer = new ExoPlayer.Builder(BasePlayerFragment.this.requireContext()).setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory())).build();


                    // The field is set before the listeners and the view are attached, so
                    // setPlayer and the later re-read see this player.
                    this.player = exoPlayer;
                    exoPlayer.setMediaSource(mediaSource);

                    exoPlayer.setPlayWhenReady(this.playWhenReady);

                    // Only onIsPlayingChanged does anything here: it forwards each new value to
                    // onPlayWhenReadyChanged. Every other callback is ignored.
                    final class VideoPlayerEventListener implements Player.Listener {
                        @Override
                        public final void onLoadingChanged(boolean value) {
                        }

                        @Override
                        public final void onIsPlayingChanged(boolean value) {
                            // This forwards isPlaying, not the play-when-ready flag, so pausing
                            // and buffering both arrive as false; the listener's own
                            // onPlayWhenReadyChanged stays empty.
                            BasePlayerFragment.this.onPlayWhenReadyChanged(value);
                        }

                        @Override
                        public final void onPlayWhenReadyChanged(boolean logElapsedTime, int value) {
                        }

                        @Override
                        public final void onIsLoadingChanged(boolean value) {
                        }

                        @Override
                        public final void onRepeatModeChanged(int value) {
                        }

                        @Override
                        public final void onSkipSilenceEnabledChanged(boolean value) {
                        }

                        @Override
                        public final void onAudioSessionIdChanged(int value) {
                        }

                        @Override
                        public final void onPlayerErrorChanged(PlaybackException error) {
                        }

                        @Override
                        public final void onRenderedFirstFrame() {
                        }

                        @Override
                        public final void onMediaItemTransition(MediaItem item, int reason) {
                        }

                        @Override
                        public final void onTimelineChanged(Timeline value, int reason) {
                        }

                        @Override
                        public final void onMetadata(Metadata value) {
                        }

                        @Override
                        public final void onCues(List items) {
                        }

                        @Override
                        public final void onTracksChanged(Tracks value) {
                        }

                        @Override
                        public final void onMediaMetadataChanged(MediaMetadata value) {
                        }

                        @Override
                        public final void onDeviceVolumeChanged(int value, boolean flag) {
                        }

                        @Override
                        public final void onPlayerStateChanged(boolean flag, int value) {
                        }

                        @Override
                        public final void onPlayerError(PlaybackException error) {
                        }

                        @Override
                        public final void onPlaybackSuppressionReasonChanged(int value) {
                        }

                        @Override
                        public final void onPositionDiscontinuity(Player.PositionInfo oldValue, Player.PositionInfo newValue, int reason) {
                        }

                        public final void onSeekProcessed() {
                        }

                        @Override
                        public final void onPlaybackParametersChanged(PlaybackParameters value) {
                        }

                        @Override
                        public final void onShuffleModeEnabledChanged(boolean value) {
                        }

                        @Override
                        public final void onVideoSizeChanged(VideoSize value) {
                        }

                        @Override
                        public final void onCues(CueGroup value) {
                        }

                        @Override
                        public final void onAvailableCommandsChanged(Player.Commands value) {
                        }

                        @Override
                        public final void onEvents(Player player, Player.Events value) {
                        }

                        @Override
                        public final void onDeviceInfoChanged(DeviceInfo value) {
                        }

                        @Override
                        public final void onSurfaceSizeChanged(int width, int height) {
                        }

                        @Override
                        public final void onVolumeChanged(float value) {
                        }

                        @Override
                        public final void onPlaybackStateChanged(int value) {
                        }

                        @Override
                        public final void onTrackSelectionParametersChanged(TrackSelectionParameters value) {
                        }
                    }

                    // The listener is added before prepare, so isPlaying changes from the very
                    // first start reach the fragment's hook.
                    exoPlayer.addListener(new VideoPlayerEventListener());

                    {
                        // The end listener gets this same player, so reaching the end pauses it
                        // and seeks back to 0.
                        exoPlayer.addAnalyticsListener(new PlaybackEndListener(exoPlayer));

                        // The view is read from getPlayerView on each call, so the current
                        // view is the one wired.
                        PlayerView currentView = getPlayerView();
                        // The view gets the field's value, which is the player just built.
                        currentView.setPlayer(this.player);
                        currentView.requestFocus();

                        exoPlayer = this.player;
                        Intrinsics.checkNotNull(exoPlayer);

                        // prepare starts loading the source; because play-when-ready is already
                        // true, playback begins as soon as the player is ready.
                        exoPlayer.prepare();
                    }
                }
            }

        }
    }

    /* -------------------------------------------------- */
    /*  Playback control                                   */
    /* -------------------------------------------------- */

    public final void pausePlayer() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer == null) {
            return;
        }
        // When the player is buffering or already paused, isPlaying is false and play-when-ready
        // is left as it was.
        if (exoPlayer.isPlaying()) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Called from the listener's onIsPlayingChanged with the new value; the default does nothing.
     */
    public void onPlayWhenReadyChanged(boolean playing) {
    }

    /* -------------------------------------------------- */
    /*  Override parent functions                          */
    /* -------------------------------------------------- */

    // Up to API 23 the player is created in onResume and released here; later versions use
    // onStart/onStop.
    @Override
    public final void onPause() {
        super.onPause();

        // Pausing happens on every version; release below runs only on the branch whose player was
        // built in onResume.
        pausePlayer();

        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            // The loop is removed, the player released and the field nulled, so a later onResume
            // builds a fresh one through initializePlayer.
            handler.removeCallbacks(positionUpdater);

            // release runs before the field is nulled; nulling first would drop the only reference
            // to a player that was never released.
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.release();
            }

            // With the field null, the guard in initializePlayer passes again and pausePlayer
            // returns at once.
            this.player = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The condition is the exact complement of the one in onStart, so on any version exactly
        // one of the two create paths builds the player.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            initializePlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Above API 23 the player lives from onStart to onStop, so a fragment that is paused but
        // still started keeps its player and onPause only pauses it.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            // Same teardown order as onPause, for the branch whose player was built in onStart.
            handler.removeCallbacks(positionUpdater);

            // As in onPause, release comes before nulling so the old player is always freed.
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.release();
            }

            this.player = null;
        }
    }
}
