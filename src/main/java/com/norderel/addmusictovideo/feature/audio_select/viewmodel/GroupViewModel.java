package com.norderel.addmusictovideo.feature.audio_select.viewmodel;

import cyravik.CyraVikCases;

import androidx.lifecycle.c0_2;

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
    public final c0_2<ArrayList<Audio>> audioTracks;
    public final c0_2<List<OnlineSong>> audioGroups;

    public GroupViewModel(LocalAudioProvider localMusicRepository, CyraVikCases cyraVikCases) {
        repository = localMusicRepository;
        this.cyraVikCases = cyraVikCases;
        audioTracks = new c0_2();
        audioGroups = new c0_2();
    }

}
