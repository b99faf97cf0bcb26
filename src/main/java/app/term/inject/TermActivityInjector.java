/*
 * Listener that injects its activity once when a context first becomes available: it sets the
 * injected flag, then casts the generated component to TermActivityComponent and the activity to
 * TermActivity, so any other activity type fails the cast.
 */
package app.term.inject;

import android.content.Context;

import com.norderel.addmusictovideo.feature.term.TermActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class TermActivityInjector
implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public TermActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((TermActivityComponent)injectableActivity.generatedComponent()).injectTermActivity((TermActivity)injectableActivity);
        }
    }
}
