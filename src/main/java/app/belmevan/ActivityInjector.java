/*
 * Runs Hilt injection for an InjectableActivity once its context becomes available. It asks the
 * activity for its generated component, treats that component as an ActivityInjection, and passes
 * the activity to injectActivity.
 */
package app.belmevan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;

// Hilt
public final class ActivityInjector implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag turns repeated context callbacks into no-ops, so injection happens at most once
        // per activity instance.
        if (activity.injected) return;

        // The flag is set before injecting, so if injection throws, it stays set and later
        // callbacks do not try again.
        activity.injected = true;
        ActivityInjection entryPoint = (ActivityInjection)
                activity.generatedComponent();

        entryPoint.injectActivity((QuaveRioActivity) activity);
    }
}
