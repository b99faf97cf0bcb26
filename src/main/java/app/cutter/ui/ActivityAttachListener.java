/*
 * Injects a cut-video activity once, when a context first becomes available to it. The activity's
 * constructor registers this listener, and the callback casts the activity's generated component
 * to CutVideoInjector to inject it.
 */
package app.cutter.ui;

import android.content.Context;

import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityAttachListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityAttachListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The flag is set before injecting, so any later context callback skips injection.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((CutVideoInjector) injectableActivity.generatedComponent()).inject((CutVideoActivity) injectableActivity);
        }
    }
}
