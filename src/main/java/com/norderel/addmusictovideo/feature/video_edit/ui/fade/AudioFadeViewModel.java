/*
 * Holds the state of an audio fade screen: an AudioFadeTask passed in by the caller, a
 * MediaPlayerWrapper created for each instance, LiveData for the current AudioMixerItem, and
 * one-shot events carrying a Boolean and the fade-in and fade-out amounts. The shown code only
 * creates these, and their values come from code that writes the public fields.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.fade;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ffmpeg.AudioFadeTask;
import app.preview.AudioMixerItem;

import com.norderel.addmusictovideo.App;

import event.MutableEvent;

import media.player.MediaPlayerWrapper;

public final class AudioFadeViewModel extends AndroidViewModel {
    public final AudioFadeTask repository;

    public final MediaPlayerWrapper playerWrapper;
    public final MutableLiveData<AudioMixerItem> audioMixerItemState;
    public final MutableEvent<Boolean> boolState;
    public final MutableEvent<Float> fadeInState;
    public final MutableEvent<Float> fadeOutState;

    public float fadeValue;
    public boolean isFading;
    public AudioMixerItem audioMixerItem;

    public AudioFadeViewModel(AudioFadeTask audioFadeRepository) {
        super(App.Instance.getApp());
        repository = audioFadeRepository;

        playerWrapper = new MediaPlayerWrapper();

        audioMixerItemState = new MutableLiveData<>();
        boolState = new MutableEvent<>();
        fadeInState = new MutableEvent<>();
        fadeOutState = new MutableEvent<>();
    }

    /**
     * Throws if audioMixerItem has not been assigned, so it must be set before the first read.
     */
    public final AudioMixerItem getAudioMixerItem() {
        var mixerItem = audioMixerItem;
        if (mixerItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioMixerItem");
            throw null;
        }
        return mixerItem;
    }
}
