/*
 * Holds the audio passed under the AUDIO saved-state key and a player that starts playing that
 * audio's url as soon as the view model is built. The player lives exactly as long as the view
 * model and is released in onCleared.
 */
package com.norderel.addmusictovideo.feature.audio_exported;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import app.media.model.Audio;

import media.player.ExoPlayerWrapper;

import com.norderel.addmusictovideo.App;

import kotlin.jvm.internal.Intrinsics;

public final class ExportedAudioViewModel extends AndroidViewModel {

    public final Audio audioItem;

    public final ExoPlayerWrapper player;

    public ExportedAudioViewModel(SavedStateHandle savedStateHandle, ExoPlayerWrapper exoPlayerWrapper) {
        super(App.Instance.getApp());

        this.player = exoPlayerWrapper;

        Object object = savedStateHandle.get("AUDIO");
        // Throws when the key is absent, so audioItem is never null after construction.
        Intrinsics.checkNotNull(object);

        this.audioItem = (Audio) object;

        exoPlayerWrapper.setUrl(audioItem.url);

        exoPlayerWrapper.play();

    }

    @Override
    public final void onCleared() {
        player.release();
    }
}
