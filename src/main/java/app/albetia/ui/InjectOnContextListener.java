/*
 * Injects a CutAudioActivity's dependencies once its context is available, using the component
 * from HiltBaseActivity.generatedComponent; the injected flag makes repeat calls return early.
 */
package app.albetia.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public InjectOnContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting, so later callbacks return early. The cast below
        // requires the activity to be a CutAudioActivity.
        activity.injected = true;
        ((ActivityInjector) activity.generatedComponent()).inject((CutAudioActivity) activity);
    }
}
