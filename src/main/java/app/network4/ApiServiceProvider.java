/*
 * Lazily builds a Retrofit SongService whose base URL is the app's pendingValue, using Gson
 * conversion and running callbacks on the main thread. ensureApi returns false while pendingValue
 * is empty or null and does not touch api in that case. Callers should check its result before
 * using api.
 */
package app.network4;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.network.service.SongService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceProvider {

    public SongService api;

    public final boolean ensureApi() {

        App app = App.instance;
        if (TextUtils.isEmpty(App.Instance.getApp().pendingValue)) {

            return false;

        } else if (this.api != null) {
            return true;
        } else {

            this.api = new Retrofit.Builder().baseUrl(App.Instance.getApp().pendingValue).addConverterFactory(GsonConverterFactory.create(new Gson())).callbackExecutor(ContextCompat.getMainExecutor(App.Instance.getAppContext())).build().create(SongService.class);
            return true;
        }
    }
}
