/*
 * Holds the MediaPlayer and the LiveData state for previewing a looping audio track over a
 * selected time range. play starts the player and a 100 ms progress loop on a main-looper handler,
 * which posts playedOffset plus the player position as currentPosition. The completion listener
 * adds each finished pass to playedOffset. seekTo maps a position that spans several passes back
 * onto a single pass. The range fields and audio must be set before the seek and duration methods
 * are used.
 */
package app.sticker2;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.media.model.Audio;
import app.player.VisibilityViewModel;
import sticker.BitmapSticker;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class AudioPreviewViewModel extends VisibilityViewModel {
    public final MediaPlayer mediaPlayer;
    public final MutableLiveData<Integer> currentPosition;
    public final MutableLiveData<Boolean> isPlaying;
    public final MutableLiveData<Boolean> controlsEnabled = new MutableLiveData<>();
    /**
     * Lazily builds one main-looper Handler for this view model; handler is the same Lazy under a
     * second name.
     */
    public final Lazy mainHandler;
    public final Lazy<Handler> handler;
    /**
     * Same LiveData instance as isPlaying.
     */
    public final MutableLiveData<Boolean> playingState;
    public final Runnable progressRunnable;

    /**
     * Milliseconds of whole passes already played, added to the player position to give a position
     * across loops.
     */
    public int playedOffset;
    public final MutableLiveData<Integer> startTime;
    public final MutableLiveData<Integer> endTime;
    /**
     * Upper limit for the posted position, set from the video duration; while it is null the
     * progress loop stops rescheduling itself.
     */
    public final MutableLiveData<Integer> maxProgress;
    public BitmapSticker selectedItem;
    public boolean isLongPressing;
    public Audio audio;

    public AudioPreviewViewModel() {
        this.startTime = new MutableLiveData<>();
        this.endTime = new MutableLiveData<>();
        this.maxProgress = new MutableLiveData<>();
        MediaPlayer mediaPlayer = new MediaPlayer();

        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        this.mediaPlayer = mediaPlayer;
        this.currentPosition = new MutableLiveData<>(0);
        this.isPlaying = new MutableLiveData<>();
        MainHandlerProvider mainHandlerProvider = MainHandlerProvider.INSTANCE;
        this.mainHandler = LazyKt.lazy(mainHandlerProvider);
        this.handler = this.mainHandler;
        this.playingState = this.isPlaying;
        // Publishes the position over all loops every 100 ms, restarting after the max progress
        this.progressRunnable = new Runnable() {
            @Override
            public final void run() {
                Integer maxProgress = AudioPreviewViewModel.this.maxProgress.getValue();
                if (maxProgress != null) {
                    MediaPlayer mediaPlayer = AudioPreviewViewModel.this.mediaPlayer;
                    // Example: playedOffset 10000, player at 2500 and max 12000 give 12500 >
                    // 12000, so the offset drops to 0 and 2500 is posted.
                    if ((playedOffset+mediaPlayer.getCurrentPosition()) > maxProgress) {
                        playedOffset = 0;
                    }
                    currentPosition.postValue(playedOffset+(mediaPlayer.getCurrentPosition()));
                    Handler mainHandler = (Handler) AudioPreviewViewModel.this.mainHandler.getValue();
                    mainHandler.postDelayed(this, 100L);
                }
            }
        };
    }

    @Override
    public final void onCleared() {
        // removeCallbacksAndMessages(null) clears only this view model's own Handler, which drops
        // any pending run of the progress loop.
        this.mediaPlayer.release();
        Handler mainHandler = (Handler) this.mainHandler.getValue();
        mainHandler.removeCallbacksAndMessages(null);
    }

    public final int getSelectedDuration() {
        // Unboxing throws if either time is still unset.
        int end = this.endTime.getValue();
        int start = this.startTime.getValue();
        return end - start;
    }

    public final void play() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // The guard keeps a second call from starting another progress loop next to the running
        // one.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            Handler mainHandler = (Handler) this.mainHandler.getValue();
            mainHandler.postDelayed(progressRunnable, 100);
            isPlaying.setValue(true);
        }
    }

    // Skips whole passes of the looping audio and seeks within the remaining one
    public final void seekTo(int time) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // Example with a 4000 ms track: 9500 becomes offset 8000 and a seek to 1500. A time equal
        // to the duration stays in the current pass.
        this.playedOffset = 0;
        for (;;) {
                Audio audio = this.audio;
                if (audio == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audio");
                    throw null;
                }
                if (time <= audio.duration) {
                    mediaPlayer.seekTo(time);
                    return;
                }
                this.playedOffset += audio.duration;
                time = time - audio.duration;
        }
    }
}
