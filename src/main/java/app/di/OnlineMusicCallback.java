package app.di;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.model.OnlineMusicResponse;

import ih.i0_2;

/**
 * Receives the online music response. A null response is dropped. Otherwise
 * SaveOnlineSongCoroutine is launched for this app.
 */
public final class OnlineMusicCallback extends ah.j_2 implements zg.l_2 {
    public final App app;

    public OnlineMusicCallback(App app) {
        super(1);
        this.app = app;
    }

    @Override
    public final Object b(Object responseObj) {
        OnlineMusicResponse response = (OnlineMusicResponse) responseObj;
        if (response != null) {
            ag.t.l(a3.b_2.g(i0_2.b), null, new SaveOnlineSongCoroutine(this.app, response, null), 3);
        }
        return pg.h_2.a;
    }
}
