package app.search;

import app.media.t;

import c8.z_2;

import com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel;

import ih.i0_2;
import ih.x_2;

import kotlinx.coroutines.internal.k_2;

import ug.e_2;
import ug.h_2;

import zg.p_2;

@e_2(
        c = "com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel$loadData$1",
        f = "SearchMusicViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadDataCoroutine extends h_2 implements p_2 {

    public final SearchMusicViewModel viewModel;

    public LoadDataCoroutine(SearchMusicViewModel searchMusicViewModel, sg.d_2<? super LoadDataCoroutine> continuation) {
        super(continuation);
        this.viewModel = searchMusicViewModel;
    }

    @Override
    public final sg.d_2<pg.h_2> a(Object obj, sg.d_2<?> continuation) {
        // Each call builds a new instance that shares the view model but is bound to the caller's
        // continuation.
        return (sg.d_2<pg.h_2>) (sg.d_2) new LoadDataCoroutine(this.viewModel, (sg.d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((LoadDataCoroutine) (Object) a((x_2) obj, (sg.d_2) obj2)).k(pg.h_2.a);
    }

    @Override
    public final Object k(Object obj) {
        z_2.k(obj);
        SearchMusicViewModel searchMusicViewModel = this.viewModel;
        // songs is filled from fetchAll before LoadDataChildCoroutine is handed to t.l to run
        // refresh.
        searchMusicViewModel.songs.k(searchMusicViewModel.repository.fetchAll());
        kotlinx.coroutines.scheduling.c_2 scheduler = i0_2.a;
        t.l(a3.b_2.g(k_2.a), null, new LoadDataChildCoroutine(searchMusicViewModel, null), 3);
        return pg.h_2.a;
    }
}
