/*
 * View model for the music search screen. It keeps the audio repository, a songs LiveData and a
 * loading flag. Construction raises the inherited flag and starts LoadDataCoroutine on an
 * IO-dispatched scope owned by this model. refresh lowers the flag, and onCleared cancels the
 * scope.
 */
package com.norderel.addmusictovideo.feature.audio_search;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.media.model.Audio;
import app.localaudio.LocalAudioProvider;
import app.search.LoadDataCoroutine;
import app.player.VisibilityViewModel;

import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class SearchMusicViewModel extends VisibilityViewModel {

    public final LocalAudioProvider repository;
    public final MutableLiveData<List<Audio>> songs;
    // The loading flag the search screen observes.
    public final MutableLiveData<Boolean> isLoading;
    /**
     * A private scope on the IO dispatcher. It is cancelled in onCleared, so a load still running
     * stops when the model is cleared.
     */
    private final CoroutineScope loadScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public SearchMusicViewModel(LocalAudioProvider audioRepository) {
        this.repository = audioRepository;
        this.songs = new MutableLiveData<>();
        // isLoading is the inherited flag object itself, not a new LiveData, so what the base
        // class sets through it is what observers of isLoading see.
        this.isLoading = flag;
        // The flag is raised before the coroutine is launched, so the loading state is already set
        // by the time any loading work can finish.
        showFlag();
        BuildersKt.launch(loadScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataCoroutine(this, null));
    }

    // The songs are loaded: loading ends.
    public final void refresh() {
        hideFlag();
    }

    @Override
    protected void onCleared() {
        // Cancels the load scope before the base class clears its own state.
        CoroutineScopeKt.cancel(loadScope, null);
        super.onCleared();
    }
}
