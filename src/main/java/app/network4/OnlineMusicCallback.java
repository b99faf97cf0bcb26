package app.network4;

import ah.i_2;


import com.norderel.addmusictovideo.model.OnlineMusicResponse;

import core.h_2;

import zg.l_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the response body to callback on success. On failure callback gets null, so callback must handle
 * null.
 */
public final class OnlineMusicCallback implements Callback<OnlineMusicResponse> {
    public final l_2<OnlineMusicResponse, h_2> callback;

    public OnlineMusicCallback(l_2<? super OnlineMusicResponse, h_2> callback) {
        this.callback = (l_2<OnlineMusicResponse, h_2>) callback;
    }

    @Override
    public final void onResponse(Call<OnlineMusicResponse> call, Response<OnlineMusicResponse> response) {
        i_2.f(call, "call");
        i_2.f(response, "response");

        this.callback.b(response.body());
    }

    @Override
    public final void onFailure(Call<OnlineMusicResponse> call, Throwable t) {
        i_2.f(call, "call");
        i_2.f(t, "t");
        this.callback.b(null);
    }
}
