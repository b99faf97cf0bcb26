package app.di;

import app.api.OnlineMusicApi;
import app.network4.ApiServiceProvider;
import app.network4.OnlineMusicResponseCallback;

import c8.z_2;

import com.norderel.addmusictovideo.App;

import ih.x_2;

/**
 * Coroutine body for App.loadOnlineSong. The empty label list means it runs to completion with no
 * suspension point.
 */
@ug.e_2(c = "com.norderel.addmusictovideo.App$loadOnlineSong$1", f = "App.kt", l = {}, m ="invokeSuspend")
public final class LoadOnlineSongContinuation extends ug.h_2 implements zg.p_2 {
    public final App app;

    public LoadOnlineSongContinuation(App app, sg.d_2<? super LoadOnlineSongContinuation> continuation) {
        super(continuation);
        this.app = app;
    }

    @Override
    public final sg.d_2<pg.h_2> a(Object object, sg.d_2<?> continuation) {
        return (sg.d_2<pg.h_2>) (sg.d_2) new LoadOnlineSongContinuation(this.app, (sg.d_2) continuation);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((LoadOnlineSongContinuation) (Object) a((x_2) p1, (sg.d_2) p2)).k(pg.h_2.a);
    }

    @Override
    public final Object k(Object result) {
        z_2.k(result);
        App app = this.app;
        ApiServiceProvider songRepository = app.songRepository;
        // When ensureApi returns false, nothing is requested and no callback runs.
        if (songRepository.ensureApi()) {
            OnlineMusicCallback callback = new OnlineMusicCallback(app);
            OnlineMusicApi api = songRepository.api;
            if (api == null) {
                // A null api still invokes the callback, passing null, which OnlineMusicCallback
                // ignores.
                callback.b(null);
            } else {
                api.getAll().d(new OnlineMusicResponseCallback(callback));
            }
        }
        return pg.h_2.a;
    }
}
