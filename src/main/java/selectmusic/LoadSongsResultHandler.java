package selectmusic;

import app.media.t;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;
import com.norderel.addmusictovideo.model.OnlineMusicResponse;

import ah.Lambda;

import ih.i0_2;

import core.Unit;
import zg.Function1;

/**
 * Always passes the response to the callback first, null included. The follow-up
 * LoadSongsContinuation is launched only for a non-null response.
 */
public final class LoadSongsResultHandler extends Lambda implements Function1 {
    public final Function1<OnlineMusicResponse, Unit> callback;

    public final SelectMusicViewModel viewModel;

    public LoadSongsResultHandler(SelectMusicViewModel model, Function1 callback) {
        super(1);
        this.callback = callback;
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object arg) {
        OnlineMusicResponse response = (OnlineMusicResponse) arg;
        this.callback.invoke(response);

        if (response != null) {
            SelectMusicViewModel model = viewModel;
            t.l(a3.b_2.g(i0_2.b), null, new LoadSongsContinuation(model, response, null), 3);
        }

        return Unit.INSTANCE;
    }
}
