/*
 * Previews the video passed in its arguments, with a play/pause button, a seek bar and time
 * labels. setupViews reads "arg_video", fills the labels and sizes the seek bar to the video's
 * duration. On each playback position update, onPositionUpdated moves the seek bar and the
 * start-time label, then sends a tick to the host if onAttach found that the host implements
 * PlaybackTickListener. setupListeners sends user drags on the seek bar to the inherited player.
 * For a PelroLinActivity host it also installs a CutPlayerControl whose pause and toggle calls
 * both pause the player.
 */
package app.pelrolin;

import app.player.BasePlayerFragment;
import app.binding.VideoPreviewBinding;
import app.click.MultiClickListener;
import com.google.android.exoplayer2.ui.PlayerView;
import com.norderel.addmusictovideo.feature.video_to_audio.PelroLinActivity;
import app.cutter.ui.CutPlayerControl;
import kotlin.jvm.functions.Function0;
import app.media.TimeFormatter;
import app.media.model.Video;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.Player;

public final class PelroLinFragment extends BasePlayerFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onAttach only when the host implements the interface; while null, position ticks are
     * not forwarded.
     */
    public PlaybackTickListener listener;

    /**
     * Implemented by the host activity to hear about every playback position update.
     */
    public interface PlaybackTickListener {
        void onTick();
    }

    public PelroLinFragment() {
        // View model shared with the hosting activity.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FormatViewModel.class), new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                return PelroLinFragment.this.requireActivity().getViewModelStore();
            }
        }, new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                return PelroLinFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }, new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                return PelroLinFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        });
    }

    @Override // app.player.BasePlayerFragment
    public final ViewBinding createBinding() {
        return VideoPreviewBinding.inflate(getLayoutInflater());
    }

    @Override // app.player.BasePlayerFragment
    public final PlayerView getPlayerView() {
        PlayerView playerView = ((VideoPreviewBinding) getBinding()).playerView;
        Intrinsics.checkNotNullExpressionValue(playerView, "binding.playerView");
        return playerView;
    }

    /**
     * The button's activated state is the inverse of playWhenReady, so it is activated while
     * playback is not requested.
     */
    @Override // app.player.BasePlayerFragment
    public final void onPlayWhenReadyChanged(boolean playWhenReady) {
        ((VideoPreviewBinding) getBinding()).btnPlayPause.setActivated(!playWhenReady);
    }

    @Override // app.player.BasePlayerFragment
    public final void onPositionUpdated(long position) {
        // The seek bar max is the video duration, and ExoPlayer positions are in milliseconds, so
        // this int serves as both the label value and the progress; positions beyond
        // Integer.MAX_VALUE would wrap.
        int i = (int) position;
        ((VideoPreviewBinding) getBinding()).tvVideoStartTime.setText(TimeFormatter.formatTime(i));
        ((VideoPreviewBinding) getBinding()).seekBar.setProgress(i);
        PlaybackTickListener playbackTickListener = this.listener;
        if (playbackTickListener != null) {
            playbackTickListener.onTick();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Any host that implements PlaybackTickListener is picked up here; other hosts leave
        // listener null.
        if (context instanceof PlaybackTickListener) {
            this.listener = (PlaybackTickListener) context;
        }
    }

    @Override // app.player.BasePlayerFragment
    public final void setupListeners() {
        FragmentActivity activity = requireActivity();
        // A PelroLinActivity host gets a control object through which it drives this
        // fragment's player.
        if (activity instanceof PelroLinActivity) {
            ((PelroLinActivity) activity).player = new CutPlayerControl() {
                @Override // app.cutter.ui.CutPlayerControl
                public final void onPause() {
                    PelroLinFragment.this.pausePlayer();
                }

                // This override has an empty body; within this fragment, seeks come only from the
                // seek bar listener below.
                @Override // app.cutter.ui.CutPlayerControl
                public final void seekTo(float f) {
                }

                @Override // app.cutter.ui.CutPlayerControl
                public final void togglePlayback() {
                    PelroLinFragment.this.pausePlayer();
                }
            };
        }
        ((VideoPreviewBinding) getBinding()).btnPlayPause.setOnClickListener(new MultiClickListener(18, this));
        ((VideoPreviewBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player; progress set by onPositionUpdated is
                // ignored here, which stops the position from being fed back into playback.
                if (fromUser) {
                    long j = progress;
                    Player exoPlayer = PelroLinFragment.this.player;
                    // The player can be null before it is created, and then a drag only moves the
                    // bar.
                    if (exoPlayer != null) {
                        exoPlayer.seekTo(j);
                    }
                }
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override // app.player.BasePlayerFragment
    public final void setupViews() {
        Video video;
        Bundle arguments = getArguments();
        if (arguments != null) {
            video = (Video) arguments.getParcelable("arg_video");
        } else {
            video = null;
        }
        // Throws when the arguments are missing or lack "arg_video", so the fragment must be
        // created with that key set.
        Intrinsics.checkNotNull(video);
        // Must be assigned before the getVideo() calls below read it.
        this.video = video;
        ((VideoPreviewBinding) getBinding()).tvName.setText(getVideo().name);
        ((VideoPreviewBinding) getBinding()).tvVideoStartTime.setText(TimeFormatter.formatTime(0));
        ((VideoPreviewBinding) getBinding()).tvVideoEndTime.setText(TimeFormatter.formatMinutesSecondsLong(getVideo().duration));
        ((VideoPreviewBinding) getBinding()).tvDuration.setText(TimeFormatter.formatMinutesSecondsLong(getVideo().duration));
        ((VideoPreviewBinding) getBinding()).seekBar.setMax(getVideo().duration);
    }
}
