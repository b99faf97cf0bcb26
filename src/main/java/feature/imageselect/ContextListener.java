/*
 * Bridges an activity's context-available event to its generated component, which injects the
 * activity's dependencies.
 */
package feature.imageselect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norderel.addmusictovideo.feature.image_select.ImageSelectActivity;

// Injects the activity once, as soon as its context is available.
public final class ContextListener implements OnContextAvailableListener {
    public final HiltActivity activity;

    public ContextListener(HiltActivity hiltActivity) {
        this.activity = hiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivity activity = this.activity;
        // The flag blocks a second injection if the event is dispatched again. The activity must
        // be an ImageSelectActivity for the cast below to succeed.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject((ImageSelectActivity) activity);
        }
    }
}
