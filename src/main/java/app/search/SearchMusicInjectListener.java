/*
 * Runs the search screen's injection on the first context callback of its BaseHiltActivity host.
 * It casts the host's component to SearchMusicInjector and the host to SearchMusicActivity, then
 * calls injectSearchMusicActivity.
 */
package app.search;

import android.content.Context;

import com.norderel.addmusictovideo.feature.audio_search.SearchMusicActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class SearchMusicInjectListener implements OnContextAvailableListener {

    public final BaseHiltActivity<?> host;

    public SearchMusicInjectListener(BaseHiltActivity<?> host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!host.injected) {
            // The flag is set before injecting, so a failure inside injection is not retried on a
            // later callback.
            host.injected = true;
            SearchMusicInjector injector = (SearchMusicInjector) host.generatedComponent();
            SearchMusicActivity activity = (SearchMusicActivity) host;
            injector.injectSearchMusicActivity();
        }
    }
}
