/*
 * Loads every audio from the view model's repository, posts the list to songs and then starts
 * LoadDataChildCoroutine on the main dispatcher to call refresh. The body never suspends, so it
 * finishes in one pass on whichever dispatcher started it. The child is launched in a separate
 * scope built from Dispatchers.Main, so it is not a child of this coroutine and is not cancelled
 * with it.
 */
package app.search;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

@DebugMetadata(
        c = "com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel$loadData$1",
        f = "SearchMusicViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SearchMusicViewModel viewModel;

    public LoadDataCoroutine(SearchMusicViewModel searchMusicViewModel, Continuation<? super LoadDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = searchMusicViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope value is ignored; each start gets a new instance over the same view model.
        return (Continuation<Unit>) (Continuation) new LoadDataCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDataCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in on resume is thrown before any loading starts.
        ResultKt.throwOnFailure(result);
        SearchMusicViewModel searchMusicViewModel = this.viewModel;
        // songs is filled from fetchAll before LoadDataChildCoroutine is handed to launch to run
        // refresh.
        searchMusicViewModel.songs.postValue(searchMusicViewModel.repository.loadAllAudios());
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        // A new scope is built on every run and the returned Job is not kept, so this launch
        // cannot be cancelled from here.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataChildCoroutine(searchMusicViewModel, null));
        return Unit.INSTANCE;
    }
}
