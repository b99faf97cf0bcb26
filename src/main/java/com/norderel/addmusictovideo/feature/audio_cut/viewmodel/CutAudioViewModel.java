package com.norderel.addmusictovideo.feature.audio_cut.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.effects.EffectPresets;
import app.media.model.Audio;
import app.media.model.CutAudioInfo;
import app.player.VisibilityViewModel;

/**
 * Holds the state of the cut-audio screen: the audio, the trim range, and the effect settings with
 * their saved counterparts.
 */
public final class CutAudioViewModel extends VisibilityViewModel {
    public Audio audioFile;
    public final Integer mode;
    public CutAudioInfo cutAudioInfo;
    public EffectPresets.EffectSettings effectSettings;
    public EffectPresets.EffectSettings savedEffectSettings;
    public float startTime;
    public float endTime;
    public float savedStartTime;
    public float savedEndTime;
    public boolean initialized;
    public boolean playing;
    public boolean changed;
    public final MutableLiveData<Boolean> playingState;

    public CutAudioViewModel(SavedStateHandle savedStateHandle) {
        // Both values come from the saved-state handle under "audio" and "mode" and are null if
        // absent.
        this.audioFile = (Audio) savedStateHandle.get("audio");
        this.mode = (Integer) savedStateHandle.get("mode");
        this.playingState = new MutableLiveData<>();
        // The working and the saved effect settings both start from the normal preset.
        this.effectSettings = EffectPresets.copySettings(EffectPresets.normalPreset);
        this.savedEffectSettings = EffectPresets.copySettings(EffectPresets.normalPreset);
    }
}
