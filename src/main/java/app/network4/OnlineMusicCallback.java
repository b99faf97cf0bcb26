package app.network4;

import ah.i_2;

import app.network.d_2;
import app.network.i0_2;

import com.norderel.addmusictovideo.model.OnlineMusicResponse;

import core.h_2;

import zg.l_2;

/**
 * Hands response.b to callback on success. On failure callback gets null, so callback must handle
 * null.
 */
public final class OnlineMusicCallback implements d_2<OnlineMusicResponse> {
    public final l_2<OnlineMusicResponse, h_2> callback;

    public OnlineMusicCallback(l_2<? super OnlineMusicResponse, h_2> callback) {
        this.callback = (l_2<OnlineMusicResponse, h_2>) callback;
    }

    @Override
    public final void a(bi.b_2<OnlineMusicResponse> call, i0_2<OnlineMusicResponse> response) {
        i_2.f(call, "call");
        i_2.f(response, "response");

        this.callback.b(response.b);
    }

    @Override
    public final void b(bi.b_2<OnlineMusicResponse> call, Throwable t) {
        i_2.f(call, "call");
        i_2.f(t, "t");
        this.callback.b(null);
    }
}
