/*
 * Suspend lambda that calls refresh on the search view model once. LoadDataCoroutine launches it
 * on the main dispatcher after posting the song list. It captures only the view model, and create
 * builds a fresh copy for each start, ignoring the scope value.
 */
package app.search;

import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel$loadData$1$1",
        f = "SearchMusicViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadDataChildCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SearchMusicViewModel viewModel;

    public LoadDataChildCoroutine(SearchMusicViewModel searchMusicViewModel, Continuation<? super LoadDataChildCoroutine> continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, (Continuation) continuation);
        this.viewModel = searchMusicViewModel;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadDataChildCoroutine(this.viewModel, (Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so a call runs refresh immediately on the calling dispatcher
        // and returns Unit.
        return ((LoadDataChildCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // A failed resume is thrown here before refresh runs.
        ResultKt.throwOnFailure(result);
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
