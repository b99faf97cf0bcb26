/*
 * State for the audio cut screen, held in public mutable fields with no methods of its own. The
 * audio and mode are read from the SavedStateHandle under "audio" and "mode". Start and end
 * EffectPreset settings each come from a separate copySettings call on the normal preset.
 */
package com.norderel.addmusictovideo.feature.audio_cut.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.effects.EffectPreset;
import app.media.model.Audio;
import app.media.model.CutAudioInfo;
import app.player.VisibilityViewModel;

public final class CutAudioViewModel extends VisibilityViewModel {
    public Audio audioFile;
    public final Integer mode;
    public CutAudioInfo cutAudioInfo;
    public EffectPreset.Settings startPosition;
    public EffectPreset.Settings endPosition;
    public float startTime;
    public float endTime;
    public float minValue;
    public float maxValue;
    public boolean flagSecond;
    public boolean flag2;
    public boolean flagThird;
    public final MutableLiveData<Boolean> flagLiveData;

    public CutAudioViewModel(SavedStateHandle savedStateHandle) {
        // Either key may be absent, which leaves audio or mode null.
        this.audioFile = (Audio) savedStateHandle.get("audio");
        this.mode = (Integer) savedStateHandle.get("mode");
        this.flagLiveData = new MutableLiveData<>();
        this.startPosition = EffectPreset.copySettings(EffectPreset.normalPreset);
        this.endPosition = EffectPreset.copySettings(EffectPreset.normalPreset);
    }
}
