/*
 * Owns a preview ExoPlayer and reacts to two of its events so that the mixer editor resets with
 * it. A playback error rewinds and pauses the editor and tells the add-music callback to reset.
 * Reaching the end rewinds this player without autoplay, rewinds and pauses the editor, then fires
 * the finished and ready callbacks. Every other listener method is empty.
 */
package app.preview;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.BaseMixerContainerView;

import app.mixer.MixerContainer;

import java.util.List;

import timber.log.Timber;

import com.google.android.exoplayer2.metadata.Metadata;

import app.video.mixer.MixerCallback;
import app.video.mixer.MixerEventListener;

import app.media.model.Video;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.text.CueGroup;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.PlaybackException;

/**
 * Builds its own ExoPlayer for a Video and keeps the editor in step with it. state starts at 1 and
 * becomes 3 once playback ends.
 */
public final class ExoPreviewPlayer implements AudioMixerItemBase {
    /**
     * Built here and never replaced; the listener refers to it when playback ends.
     */
    public final ExoPlayer player;
    public final MixerContainer editor;
    public final Video host;
    public int state;

    public ExoPreviewPlayer(Context context, Video video, MixerContainer mixerContainer) {
        // Throws before anything is built if context is null; video and container are stored
        // without checks.
        Intrinsics.checkNotNullParameter(context, "context");
        this.host = video;
        this.editor = mixerContainer;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        // checkState passes only while buildCalled is false. buildCalled is set before the
        // ExoPlayerImpl is built from this builder.
        this.player = builder.build();
        this.state = 1;
        Timber.d("mixerdbg initPlayer: " + this.player);
        // ExoPlayer calls these listener methods on the player's application looper, which is the
        // building thread's looper when it has one and otherwise the main looper.
        this.player.addListener(new Player.Listener() {
            @Override
            public final void onCues(List list) {
            }

            @Override
            public final void onCues(CueGroup cueGroup) {
            }

            @Override
            public final void onAudioSessionIdChanged(int value) {
            }

            @Override
            public final void onIsLoadingChanged(boolean flag) {
            }

            @Override
            public final void onPlayerError(PlaybackException exoPlaybackException) {
                // Every playback error, whatever its type, triggers the same reset; only the
                // editor is rewound here, not this player.
                Intrinsics.checkNotNullParameter(exoPlaybackException, "error");
                // The seek comes before the pause, so the editor is at zero when it stops.
                editor.seekTo(0);
                editor.pause();
                // When the getter returns null, the reset notice is skipped, but the editor has
                // still been rewound and paused.
                MixerCallback mixerCallback = editor.listener.getAddMusicViewListener();
                if (mixerCallback != null) {
                    mixerCallback.onReset();
                }
            }

            @Override
            public final void onTracksChanged(Tracks tracks) {
            }

            @Override
            public final void onSkipSilenceEnabledChanged(boolean flag) {
            }

            @Override
            public final void onAvailableCommandsChanged(Player.Commands commands) {
            }

            @Override
            public final void onDeviceVolumeChanged(int value, boolean flag) {
            }

            @Override
            public final void onTimelineChanged(Timeline timeline, int reason) {
            }

            @Override
            public final void onVolumeChanged(float volume) {
            }

            // Only the ready and ended states change anything.
            @Override
            public final void onPlaybackStateChanged(int playbackState) {
                Timber.d("mixerdbg State: " + playbackState);
                // READY only logs; buffering and idle states get just the first log.
                if (playbackState == Player.STATE_READY) {
                    Timber.d("mixerdbg State: STATE_READY");
                } else if (playbackState == Player.STATE_ENDED) {
                    // seekTo(0) would leave the player ready at the start, so playWhenReady is
                    // cleared right after to keep it from replaying.
                    state = 3;
                    ExoPlayer exoPlayer = player;
                    exoPlayer.seekTo(0L);
                    exoPlayer.setPlayWhenReady(false);
                    // The editor gets the same rewind and pause as in onPlayerError before any
                    // callback fires, so listeners see a reset editor.
                    editor.seekTo(0);
                    editor.pause();
                    BaseMixerContainerView baseMixerContainerView = editor.listener;
                    MixerCallback mixerCallback = baseMixerContainerView.getAddMusicViewListener();
                    if (mixerCallback != null) {
                        // onFinished comes before onReady, and each is skipped independently when
                        // its getter returns null.
                        mixerCallback.onFinished();
                    }
                    MixerEventListener mixerEventListener = baseMixerContainerView.getMixerContainerViewCallback();
                    if (mixerEventListener != null) {
                        mixerEventListener.onReady();
                    }
                    Timber.d("mixerdbg State: STATE_ENDED");
                }
            }

            @Override
            public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            }

            @Override
            public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            }

            @Override
            public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            }

            @Override
            public final void onShuffleModeEnabledChanged(boolean flag) {
            }

            @Override
            public final void onEvents(Player player, Player.Events events) {
            }

            @Override
            public final void onVideoSizeChanged(VideoSize videoSize) {
            }

            @Override
            public final void onRepeatModeChanged(int value) {
            }

            @Override
            public final void onPlayerStateChanged(boolean flag, int value) {
            }

            @Override
            public final void onPlaybackSuppressionReasonChanged(int value) {
            }

            @Override
            public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
            }

            @Override
            public final void onPlayWhenReadyChanged(boolean flag, int value) {
            }

            @Override
            public final void onPlayerErrorChanged(PlaybackException exoPlaybackException) {
            }

            @Override
            public final void onSurfaceSizeChanged(int width, int height) {
            }

            @Override
            public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
            }

            @Override
            public final void onIsPlayingChanged(boolean flag) {
            }

            @Override
            public final void onRenderedFirstFrame() {
            }

            @Override
            public final void onMetadata(Metadata metadata) {
            }

            public final void onSeekProcessed() {
            }

            @Override
            public final void onLoadingChanged(boolean flag) {
            }
        });
    }
}
