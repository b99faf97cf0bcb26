package app.preview;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.r;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.w_2;
import com.google.android.exoplayer2.x_2;
import com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.BaseMixerContainerView;

import app.mixer.MixerContainer;

import java.util.List;

import logging.AppLogger;

import metadata.Metadata;

import app.video.mixer.MixerCallback;
import app.video.mixer.MixerEventListener;

import app.media.model.Video;

import runtime.Intrinsics;

import text.CueGroup;

import trackselection.TrackSelectionParameters;

import util.Assertions;

import video.VideoSize;

/**
 * Builds its own b0_2 for a Video and keeps the editor in step with it. state starts at 1 and
 * becomes 3 once playback ends.
 */
public final class ExoPreviewPlayer implements AudioMixerItemBase {
    public final b0_2 player;
    public final MixerContainer editor;
    public final Video host;
    public int state;

    public ExoPreviewPlayer(Context context, Video video, MixerContainer mixerContainer) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.host = video;
        this.editor = mixerContainer;
        j_2.b_2 builder = new j_2.b_2(context);
        // checkState passes only while t is false. t is set before b0_2 is built from this
        // builder.
        Assertions.checkState(!builder.t);
        builder.t = true;
        this.player = new b0_2(builder);
        this.state = 1;
        AppLogger.logger.debug("mixerdbg initPlayer: " + this.player);
        // Only the error callback and the playback-state callback do work. All other events are
        // ignored.
        this.player.A(new x_2.c_2() {
            @Override
            public final void B(List list) {
            }

            @Override
            public final void E(CueGroup cueGroup) {
            }

            @Override
            public final void J(int value) {
            }

            @Override
            public final void N(boolean flag) {
            }

            // On a player error the editor is rewound to 0 and paused, and the mixer callback, if
            // any, gets onReset.
            @Override
            public final void O(ExoPlaybackException exoPlaybackException) {
                Intrinsics.checkNotNullParameter(exoPlaybackException, "error");
                editor.seekTo(0);
                editor.pause();
                MixerCallback mixerCallback = editor.listener.mixerCallback;
                if (mixerCallback != null) {
                    mixerCallback.onReset();
                }
            }

            @Override
            public final void P(g0_2 tracks) {
            }

            @Override
            public final void Q(boolean flag) {
            }

            @Override
            public final void R(x_2.a_2 commands) {
            }

            @Override
            public final void S(int value, boolean flag) {
            }

            @Override
            public final void T(f0 timeline, int reason) {
            }

            @Override
            public final void U(float volume) {
            }

            // 3 and 4 are the ready and ended states, as the log lines show. No other state
            // changes anything.
            @Override
            public final void V(int playbackState) {
                AppLogger.logger.debug("mixerdbg State: " + playbackState);
                if (playbackState == 3) {
                    AppLogger.logger.debug("mixerdbg State: STATE_READY");
                } else if (playbackState == 4) {
                    // At the end the player is first rewound to 0 and stopped, then the editor is
                    // rewound and paused. The next play therefore starts from the beginning.
                    state = 3;
                    b0_2 exoPlayer = player;
                    exoPlayer.a0(0L);
                    exoPlayer.x(false);
                    editor.seekTo(0);
                    editor.pause();
                    // onFinished goes out before the event listener's onReady. Each is skipped
                    // when its listener is null.
                    BaseMixerContainerView baseMixerContainerView = editor.listener;
                    MixerCallback mixerCallback = baseMixerContainerView.mixerCallback;
                    if (mixerCallback != null) {
                        mixerCallback.onFinished();
                    }
                    MixerEventListener mixerEventListener = baseMixerContainerView.eventListener;
                    if (mixerEventListener != null) {
                        mixerEventListener.onReady();
                    }
                    AppLogger.logger.debug("mixerdbg State: STATE_ENDED");
                }
            }

            @Override
            public final void W(i_2 deviceInfo) {
            }

            @Override
            public final void X(int reason, x_2.d_2 oldPosition, x_2.d_2 newPosition) {
            }

            @Override
            public final void Z(s_2 mediaMetadata) {
            }

            @Override
            public final void a0(boolean flag) {
            }

            @Override
            public final void b0(x_2.b_2 events) {
            }

            @Override
            public final void c(VideoSize videoSize) {
            }

            @Override
            public final void d(int value) {
            }

            @Override
            public final void d0(int value, boolean flag) {
            }

            @Override
            public final void g0(int value) {
            }

            @Override
            public final void h0(r mediaItem, int reason) {
            }

            @Override
            public final void i0(int value, boolean flag) {
            }

            @Override
            public final void j0(ExoPlaybackException exoPlaybackException) {
            }

            @Override
            public final void l0(int width, int height) {
            }

            @Override
            public final void m0(w_2 playbackParameters) {
            }

            @Override
            public final void n0(TrackSelectionParameters parameters) {
            }

            @Override
            public final void q0(boolean flag) {
            }

            @Override
            public final void s() {
            }

            @Override
            public final void u(Metadata metadata) {
            }

            @Override
            public final void y() {
            }

            @Override
            public final void z(boolean flag) {
            }
        });
    }
}
