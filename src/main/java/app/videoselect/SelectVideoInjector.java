/*
 * Context-available listener that HiltBaseActivity registers in its constructor. On the first
 * callback it marks the activity injected and asks the generated component, seen as a
 * SelectVideoInjectTarget, to inject the activity.
 */
package app.videoselect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;

/** Injects SelectVideoActivity through its Hilt component once the activity's context is available. */
public final class SelectVideoInjector implements OnContextAvailableListener {

    public final HiltBaseActivity activity;

    public SelectVideoInjector(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.activity;
        // The flag is set before injecting, so any later context callback skips injection.
        if (!activity.injected) {
            // The activity must in fact be a SelectVideoActivity, or the cast in the call below
            // throws.
            activity.injected = true;
            ((SelectVideoInjectTarget) activity.generatedComponent())
                    .inject((SelectVideoActivity) activity);
        }
    }
}
