/*
 * Exposes LiveData for a music group screen: audioTracks and audioGroups, which are filled by
 * coroutines started in viewModelScope, plus isLoading, which is the inherited flag. The load and
 * finish methods only toggle that flag through showFlag and hideFlag. loadAudioTracks and
 * loadAudioFiles forward to the query methods, and each of those launches a continuation that is
 * given this model and the argument.
 */
package com.norderel.addmusictovideo.feature.audio_select.viewmodel;

import cyravik.CyraVikCases;

import androidx.lifecycle.MutableLiveData;

import app.localaudio.LocalAudioProvider;

import app.media.model.Audio;

import app.media.model.OnlineSong;

import app.player.VisibilityViewModel;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import selectmusic.QueryAudiosContinuation;
import selectmusic.QueryOnlineAudiosWithTagContinuation;

public final class GroupViewModel extends VisibilityViewModel {

    public final LocalAudioProvider repository;
    public final CyraVikCases cyraVikCases;
    public final MutableLiveData<ArrayList<Audio>> audioTracks;
    public final MutableLiveData<List<OnlineSong>> audioGroups;
    // The loading flag the group screens observe.
    public final MutableLiveData<Boolean> isLoading;

    public GroupViewModel(LocalAudioProvider localMusicRepository, CyraVikCases cyraVikCases) {
        repository = localMusicRepository;
        this.cyraVikCases = cyraVikCases;
        audioTracks = new MutableLiveData();
        audioGroups = new MutableLiveData();
        // Aliases the inherited flag instead of creating a new LiveData, so isLoading and flag are
        // one object.
        isLoading = flag;
    }

    public final void loadData() {
        showFlag();
    }

    public final void finishLoading() {
        hideFlag();
    }

    public final void refresh() {
        // Runs no query; refresh only ends the loading state.
        finishLoading();
    }

    // The cached online songs of one tag, into audioGroups.
    public final void queryOnlineAudiosWithTag(int tagId) {
        // Each call launches a new coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared. Calls are not deduplicated, so two tags queried in quick
        // succession run side by side.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryOnlineAudiosWithTagContinuation(this, tagId));
    }

    public final void loadAudioTracks(int tagId) {
        queryOnlineAudiosWithTag(tagId);
    }

    // The audio files under a folder (the downloads), into audioTracks.
    public final void queryAudios(String folderPath) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryAudiosContinuation(this, folderPath));
    }

    public final void loadAudioFiles(String folderPath) {
        queryAudios(folderPath);
    }

}
