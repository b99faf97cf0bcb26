/*
 * Adapts a Retrofit Callback for OnlineMusicResponse into a single function that receives the
 * parsed body.
 */
package app.network4;

import kotlin.jvm.internal.Intrinsics;


import com.norderel.addmusictovideo.model.OnlineMusicResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the response body to callback on success. On failure callback gets null, so callback must handle
 * null.
 */
public final class OnlineMusicCallback implements Callback<OnlineMusicResponse> {
    public final Function1<OnlineMusicResponse, Unit> callback;

    public OnlineMusicCallback(Function1<? super OnlineMusicResponse, Unit> callback) {
        this.callback = (Function1<OnlineMusicResponse, Unit>) callback;
    }

    @Override
    public final void onResponse(Call<OnlineMusicResponse> call, Response<OnlineMusicResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // Retrofit's body() is null for non-2xx statuses, so HTTP errors arrive here rather than
        // in onFailure, and they also reach callback as null.
        this.callback.invoke(response.body());
    }

    @Override
    public final void onFailure(Call<OnlineMusicResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The Throwable is dropped, so callback cannot tell a network failure from an HTTP error.
        this.callback.invoke(null);
    }
}
