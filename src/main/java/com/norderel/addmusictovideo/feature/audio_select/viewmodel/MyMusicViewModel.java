package com.norderel.addmusictovideo.feature.audio_select.viewmodel;

import app.localaudio.LocalAudioProvider;

import app.media.t;

import app.media.model.Audio;

import app.player.VisibilityViewModel;

import androidx.lifecycle.c0_2;

import selectmusic.LoadDataContinuation;

import ih.i0_2;

import a3.b_2;

import java.util.List;

public final class MyMusicViewModel extends VisibilityViewModel {
    
    public final LocalAudioProvider aRepo;
    public final c0_2<List<Audio>> musicList;
    
    public MyMusicViewModel(LocalAudioProvider localMusicRepository) {
        aRepo=localMusicRepository;
        musicList = new c0_2();
        // Loading starts in the constructor, so creating this model begins it. showFlag runs
        // first.
        showFlag();
        t.l(b_2.g(i0_2.b), null, new LoadDataContinuation(this, null), 3 );
    }
}
