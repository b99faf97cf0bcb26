package app.media;

import ah.i_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SessionTokenListener<TResult> implements OnCompleteListener {
    public final sg.d_2<String> consumer;
    public final ah.o_2<String> holder;
    public final FirebaseRemoteConfig provider;

    public SessionTokenListener(ah.o_2 resultHolder, FirebaseRemoteConfig tokenProvider, sg.h_2 continuation) {
        this.holder = resultHolder;
        this.provider = tokenProvider;
        this.consumer = continuation;
    }

    /**
     * The token is stored in the holder before the consumer gets it, so anything the consumer
     * triggers already sees it there.
     */
    @Override
    public final void onComplete(Task it) {
        i_2.f(it, "it");
        String token = this.provider.getString("token");
        this.holder.u = token;
        this.consumer.f(token);
    }
}
