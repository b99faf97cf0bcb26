/*
 * Holds the playback state behind the sticker time editor: one ExoPlayer for the video, a list of
 * audio mixer tracks, and LiveData for the selected start and end, the video duration, the
 * playback position, the playing flag and visibility. pause and seekTo apply the same action to
 * every audio track and then to the player, which keeps them aligned. Once posted,
 * progressRunnable publishes the player position and reposts itself on the lazily built handler
 * until pause or onCleared removes it. onCleared releases the tracks and the player, so nothing
 * may use them afterwards.
 */
package app.sticker;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.player.VisibilityViewModel;
import app.preview.AudioMixerItem;

import com.norderel.addmusictovideo.App;

import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;

import sticker.BitmapSticker;
import com.google.android.exoplayer2.ExoPlayer;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class EditPlayerViewModel extends VisibilityViewModel {
    public BitmapSticker floatingItem;
    /**
     * Set while a step button is held; the fragment's repeat loop keeps posting itself only while
     * this is true.
     */
    public boolean isDragging;
    /**
     * Reset to 0 by progressRunnable once the player position plus this offset exceeds the
     * duration.
     */
    public int positionOffset;
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();
    public final MutableLiveData<Integer> startTime = new MutableLiveData<>();
    public final MutableLiveData<Integer> endTime = new MutableLiveData<>();
    public final MutableLiveData<Integer> duration = new MutableLiveData<>();
    public final ArrayList<AudioMixerItem> audioTracks = new ArrayList<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>(Integer.valueOf(0));
    /** The sticker time editor's name for progress. */
    public final MutableLiveData<Integer> currentPosition = progress;
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    public final ExoPlayer player;
    public final Lazy mainHandlerLazy;

    /**
     * Hands out the Lazy itself, so the handler is built by whichever caller first reads its
     * value.
     */
    public final Lazy<android.os.Handler> getMainHandler() {
        return mainHandlerLazy;
    }
    public final Runnable progressRunnable;

    public EditPlayerViewModel() {
        Context appContext = App.Instance.getAppContext();
        this.player = new ExoPlayer.Builder(appContext).build();
        MainHandlerProvider provider = MainHandlerProvider.INSTANCE;
        // The handler is built on the first getValue call, not here.
        this.mainHandlerLazy = LazyKt.lazy(provider);
        // Publishes the player position every 100 ms.
        this.progressRunnable = new Runnable() {
            @Override
            public final void run() {
                EditPlayerViewModel viewModel = EditPlayerViewModel.this;
                Integer durationValue = viewModel.duration.getValue();
                // With no duration set, the runnable neither publishes nor reposts, so the loop
                // stops.
                if (durationValue != null) {
                    ExoPlayer player = viewModel.player;
                    // For example, a duration of 10000, a position of 9950 and an offset of 100
                    // give 10050, which exceeds 10000 and resets the offset.
                    if (player.getCurrentPosition() + viewModel.positionOffset > durationValue.intValue()) {
                        viewModel.positionOffset = 0;
                    }

                    viewModel.progress.postValue((int) player.getCurrentPosition());
                    ((Handler) viewModel.mainHandlerLazy.getValue()).postDelayed(this, 100L);
                }
            }
        };
    }

    @Override
    public final void onCleared() {
        ArrayList<AudioMixerItem> audioTracks = this.audioTracks;
        if (audioTracks != null) {
            for (AudioMixerItem item : audioTracks) {
                item.release();
            }
        }

        // After the player is released, removing callbacks with a null token drops every pending
        // one, progressRunnable included, so it cannot read the released player.
        this.player.release();
        ((Handler) this.mainHandlerLazy.getValue()).removeCallbacksAndMessages(null);
    }

    /**
     * Returns end minus start in the player's position units; both values must be set or
     * checkNotNull throws. For start 2000 and end 7500 this gives 5500.
     */
    public final int getSelectedDuration() {
        Object end = this.endTime.getValue();
        Intrinsics.checkNotNull(end);
        int endValue = ((Number) end).intValue();
        Object start = this.startTime.getValue();
        Intrinsics.checkNotNull(start);
        return endValue - ((Number) start).intValue();
    }

    public final void pause() {
        ArrayList<AudioMixerItem> audioTracks = this.audioTracks;
        if (audioTracks != null) {
            for (AudioMixerItem item : audioTracks) {
                item.pause();
            }
        }

        ExoPlayer player = this.player;
        // Only a playing player is told to stop, but isPlaying is set false either way; that
        // setValue must run on the main thread.
        if (player.isPlaying()) {
            player.setPlayWhenReady(false);
        }

        this.isPlaying.setValue(Boolean.FALSE);
        ((Handler) this.mainHandlerLazy.getValue()).removeCallbacks(this.progressRunnable);
    }

    /**
     * Audio tracks move before the player, and the progress LiveData is not updated here.
     */
    public final void seekTo(int startPos) {
        Iterable<AudioMixerItem> audioTracks = this.audioTracks;
        if (audioTracks != null) {
            for (AudioMixerItem item : audioTracks) {
                item.seekToTime(startPos);
            }
        }

        this.player.seekTo(startPos);
    }
}
