/*
 * Holds the state of an audio trim screen, built from an Audio passed in the saved state. That
 * Audio is required and is exposed under both audioItem and audio. The playback position, the end
 * of the range and a playing flag live in public fields, with endValue starting at the full
 * duration. exportAudio hands the work to ExportAudioSuspendLambda.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.trim;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModelKt;

import app.ffmpeg.AudioTrimTask;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.trim.ExportAudioSuspendLambda;
import app.media.model.Audio;

import com.norderel.addmusictovideo.App;

import event.MutableEvent;

import kotlinx.coroutines.Dispatchers;

import media.player.MediaPlayerWrapper;

public final class TrimAudioViewModel extends AndroidViewModel {
    public final AudioTrimTask repository;

    /**
     * Not set in the constructor, so getPlayerWrapper throws until other code assigns it.
     */
    public MediaPlayerWrapper playerWrapper;
    public final Audio audioItem;
    /** The dialog's name for audioItem. */
    public final Audio audio;
    public final MutableLiveData<Audio> audioItemLiveData;
    public final MutableEvent<Boolean> isLoadingState;

    public boolean isPlaying;
    public float currentPosition;
    public float endValue;

    public TrimAudioViewModel(SavedStateHandle savedStateHandle, AudioTrimTask audioTrimRepository) {
        super(App.Instance.getApp());
        this.repository = audioTrimRepository;

        Object args = savedStateHandle.get("arg_audio");
        // Throws if the argument is missing, before the cast runs.
        Intrinsics.checkNotNull(args);
        this.audioItem = (Audio) args;
        this.audio = this.audioItem;
        audioItemLiveData = new MutableLiveData<>();
        isLoadingState = new MutableEvent<>();

        endValue = audioItem.duration;
    }

    /**
     * Writes the selected range to a new file on the IO dispatcher; audioItemLiveData receives
     * the trimmed audio, isLoadingState true on failure.
     */
    public final void exportAudio() {
        // Runs in viewModelScope, so the export is cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportAudioSuspendLambda(this, null));
    }

    public final MediaPlayerWrapper getPlayerWrapper() {
        var wrapper = playerWrapper;
        if (wrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerWrapper");
            throw null;
        }
        return wrapper;
    }
}
