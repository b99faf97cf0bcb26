package selectmusic;

import app.media.t;

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;
import com.norderel.addmusictovideo.model.OnlineMusicResponse;

import ah.Lambda;

import ih.i0_2;

import core.Unit;
import zg.Function1;

/**
 * Runs when the remote config fetch finishes. Its Boolean result is ignored, so songs load whether
 * or not the fetch succeeded.
 */
public final class LoadOnlineSongResultHandler extends Lambda implements Function1 {
    public final SelectMusicViewModel viewModel;

    public final Function1<OnlineMusicResponse, Unit> callback;

    public LoadOnlineSongResultHandler(SelectMusicViewModel model, Function1<? super OnlineMusicResponse, Unit> callback) {
        super(1);
        this.viewModel = model;
        this.callback = (Function1<OnlineMusicResponse, Unit>) callback;
    }

    @Override
    public final Object invoke(Object arg) {
        ((Boolean) arg).booleanValue();

        SelectMusicViewModel model = viewModel;
        Function1<OnlineMusicResponse, Unit> callback = this.callback;

        model.getClass();
        t.l(a3.b_2.g(i0_2.b), null, new LoadSongsContinuation2(model, callback, null), 3);

        return Unit.INSTANCE;
    }
}
