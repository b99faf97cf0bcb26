/*
 * Starts loading the audio list as soon as the model is built: the constructor raises the
 * inherited flag and launches a continuation on an IO-dispatched scope that this model owns.
 * onMusicLoaded lowers the flag, and onCleared cancels that scope.
 */
package com.norderel.addmusictovideo.feature.audio_select.viewmodel;

import app.localaudio.LocalAudioProvider;

import kotlin.coroutines.EmptyCoroutineContext;

import app.media.model.Audio;

import app.player.VisibilityViewModel;

import androidx.lifecycle.MutableLiveData;

import selectmusic.LoadDataContinuation;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import java.util.List;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

public final class MyMusicViewModel extends VisibilityViewModel {
    
    public final LocalAudioProvider aRepo;
    public final MutableLiveData<List<Audio>> musicList;
    // The names MyMusicFragment and LoadDataContinuation read these by.
    public final LocalAudioProvider musicRepository;
    public final MutableLiveData<List<Audio>> audios;
    public final MutableLiveData<Boolean> loading;
    /**
     * A scope of its own on Dispatchers.IO rather than viewModelScope, so nothing cancels it
     * except onCleared.
     */
    private final CoroutineScope loadScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    
    public MyMusicViewModel(LocalAudioProvider localMusicRepository) {
        aRepo=localMusicRepository;
        musicList = new MutableLiveData();
        // Aliases: musicRepository is aRepo and audios is musicList, so writes through either name
        // reach the same objects.
        musicRepository = aRepo;
        audios = musicList;
        loading = flag;
        showFlag();
        BuildersKt.launch(loadScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataContinuation(this, null));
    }

    // The list has been posted: loading ends.
    public final void onMusicLoaded() {
        hideFlag();
    }

    @Override
    protected void onCleared() {
        CoroutineScopeKt.cancel(loadScope, null);
        super.onCleared();
    }
}
