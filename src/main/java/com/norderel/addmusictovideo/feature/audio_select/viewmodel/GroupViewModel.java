package com.norderel.addmusictovideo.feature.audio_select.viewmodel;

import cyravik.CyraVikCases;

import androidx.lifecycle.MutableLiveData;

import app.localaudio.LocalAudioProvider;

import app.media.model.Audio;

import app.media.model.OnlineSong;

import app.player.VisibilityViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the two providers passed in. Both holders are created in the constructor, so audioTracks
 * and audioGroups are never null once the model exists.
 */
public final class GroupViewModel extends VisibilityViewModel {

    public final LocalAudioProvider repository;
    public final CyraVikCases cyraVikCases;
    public final MutableLiveData<ArrayList<Audio>> audioTracks;
    public final MutableLiveData<List<OnlineSong>> audioGroups;

    public GroupViewModel(LocalAudioProvider localMusicRepository, CyraVikCases cyraVikCases) {
        repository = localMusicRepository;
        this.cyraVikCases = cyraVikCases;
        audioTracks = new MutableLiveData();
        audioGroups = new MutableLiveData();
    }

}
