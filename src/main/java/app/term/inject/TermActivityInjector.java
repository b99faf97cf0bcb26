package app.term.inject;

import android.content.Context;

import com.norderel.addmusictovideo.feature.term.TermActivity;

/**
 * Context-available listener that injects a TermActivity; the injected flag keeps it to one
 * injection even if the listener fires again.
 */
public final class TermActivityInjector
implements e.b_2 {

    public final InjectableActivity activity;

    public TermActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        InjectableActivity injectableActivity = activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((TermActivityComponent)injectableActivity.r()).injectTermActivity((TermActivity)injectableActivity);
        }
    }
}
