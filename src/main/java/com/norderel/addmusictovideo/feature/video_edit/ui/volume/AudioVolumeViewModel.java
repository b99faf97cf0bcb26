/*
 * Backs the audio volume screen. It reads the AudioMixerItem saved under "arg_audio_mixer_item",
 * starts looping playback of that item's audio, and keeps a 0–100 volume percentage in LiveData,
 * which setVolume also applies to the player. The constructor sets the source, then looping, then
 * starts playback, and finally applies the item's stored volume through setVolume. The player is
 * released in onCleared, so it lives as long as the view model.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.volume;

import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.player.VisibilityViewModel;

import kotlin.jvm.internal.Intrinsics;

import media.player.MediaPlayerWrapper;

import app.preview.AudioMixerItem;

public final class AudioVolumeViewModel extends VisibilityViewModel {
    /**
     * The item being edited: its audio url feeds the player and its volume is the starting level.
     */
    public final AudioMixerItem mixerItem;
    /**
     * Starts at 100, then is replaced by the item's volume at the end of construction.
     */
    public final MutableLiveData<Integer> volume;
    public final MediaPlayerWrapper audioPlayer;

    public AudioVolumeViewModel(SavedStateHandle savedStateHandle) {
        Object obj = savedStateHandle.get("arg_audio_mixer_item");
        // A missing argument throws here, before any player is created.
        Intrinsics.checkNotNull(obj);
        this.mixerItem = (AudioMixerItem) obj;
        this.volume = new MutableLiveData<>(100);
        this.audioPlayer = new MediaPlayerWrapper();
        this.audioPlayer.setSource(this.mixerItem.audio.url);
        MediaPlayer mediaPlayer = this.audioPlayer.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }
        this.audioPlayer.resumePlayback();
        setVolume(this.mixerItem.volume);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Frees the player when the view model is cleared.
        this.audioPlayer.release();
    }

    public final void setVolume(int volume) {
        Integer numValueOf = Integer.valueOf(volume);
        MutableLiveData<Integer> mutableLiveData = this.volume;
        mutableLiveData.setValue(numValueOf);
        // Reads back the value just set, so percent equals the argument; setValue is LiveData's
        // main-thread setter.
        Object value = mutableLiveData.getValue();
        Intrinsics.checkNotNull(value);
        int percent = ((Number) value).intValue();
        MediaPlayerWrapper mediaPlayerWrapper = this.audioPlayer;
        // Volume is a percentage, the player expects 0..1
        float gain = percent / 100.0f;
        try {
            MediaPlayer mediaPlayer = mediaPlayerWrapper.mediaPlayer;
            // Both channels get the same gain; while there is no player, nothing changes.
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(gain, gain);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed volume change is logged and reported to the listener as an error.
            // With no listener it is only logged.
            MediaPlayerWrapper.PlaybackListener listener = mediaPlayerWrapper.listener;
            if (listener != null) {
                listener.onError();
            }
        }
    }
}
