/*
 * Bridges a remote config fetch task to a suspended coroutine. When the task completes, the
 * listener reads the "token" string, stores it in the shared holder and resumes the waiting
 * continuation with it.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.SafeContinuation;

public final class SessionTokenListener<TResult> implements OnCompleteListener {
    public final Continuation<String> consumer;
    public final Ref.ObjectRef<String> holder;
    public final FirebaseRemoteConfig provider;

    public SessionTokenListener(Ref.ObjectRef resultHolder, FirebaseRemoteConfig tokenProvider, SafeContinuation continuation) {
        this.holder = resultHolder;
        this.provider = tokenProvider;
        this.consumer = continuation;
    }

    @Override
    public final void onComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The task's success is not checked, so after a failed fetch this reads whatever value
        // remote config already holds.
        String token = this.provider.getString("token");
        this.holder.element = token;
        // SafeContinuation allows only one resume, so this listener must fire once per
        // continuation.
        this.consumer.resumeWith(token);
    }
}
