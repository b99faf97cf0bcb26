package app.api;

import com.norderel.addmusictovideo.model.OnlineMusicResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The online music catalogue (Retrofit): every tag with its songs.
 */
public interface OnlineMusicApi {
    @GET("api/all")
    Call<OnlineMusicResponse> getAll();
}
