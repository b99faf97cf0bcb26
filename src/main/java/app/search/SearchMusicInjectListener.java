package app.search;

import android.content.Context;

import com.norderel.addmusictovideo.feature.audio_search.SearchMusicActivity;

public final class SearchMusicInjectListener implements e.b_2 {

    public final BaseHiltActivity<?> host;

    public SearchMusicInjectListener(BaseHiltActivity<?> host) {
        this.host = host;
    }

    @Override
    public final void a(Context context) {
        // The injected flag limits injection to the first context-available callback, even if that
        // callback fires again.
        if (!host.injected) {
            host.injected = true;
            SearchMusicInjector injector = (SearchMusicInjector) host.r();
            SearchMusicActivity activity = (SearchMusicActivity) host;
            injector.inject2();
        }
    }
}
