/*
 * Performs one-time injection when the activity's context becomes available: it sets the injected
 * flag, then passes the activity to its generated component.
 */
package app.export;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // The flag stops a repeat call from injecting twice; the casts mean this works only for
        // ExportEditVideoActivity, and any other subclass throws ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((ExportActivityListener) activity.generatedComponent()).onActivityReady((ExportEditVideoActivity) activity);
        }
    }
}
