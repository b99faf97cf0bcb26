package app.search;

import c8.z_2;

import com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel;

import ih.x_2;

import ug.e_2;
import ug.h_2;

import zg.p_2;

@e_2(
        c = "com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel$loadData$1$1",
        f = "SearchMusicViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadDataChildCoroutine extends h_2 implements p_2 {

    public final SearchMusicViewModel viewModel;

    public LoadDataChildCoroutine(SearchMusicViewModel searchMusicViewModel, sg.d_2<? super LoadDataChildCoroutine> continuation) {
        super(continuation);
        this.viewModel = searchMusicViewModel;
    }

    // A new instance per call keeps the view model and binds it to the given continuation.
    public final sg.d_2<pg.h_2> a(Object obj, sg.d_2<?> continuation) {
        return (sg.d_2<pg.h_2>) (sg.d_2) new LoadDataChildCoroutine(this.viewModel, (sg.d_2) continuation);
    }

    public final Object i(Object obj, Object obj2) {
        return ((LoadDataChildCoroutine) (Object) a((x_2) obj, (sg.d_2) obj2)).k(pg.h_2.a);
    }

    // The body has no suspension points, so refresh runs in one step and Unit is returned.
    public final Object k(Object obj) {
        z_2.k(obj);
        this.viewModel.refresh();
        return pg.h_2.a;
    }
}
