/*
 * Performs Hilt field injection on the export activity the first time its context becomes
 * available, using the component that generatedComponent builds.
 */
package app.albetia.export;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;

public final class ExportCutAudioContextListener implements OnContextAvailableListener {
    public final ExportCutAudioBaseActivity activity;

    public ExportCutAudioContextListener(ExportCutAudioBaseActivity exportCutAudioBaseActivity) {
        this.activity = exportCutAudioBaseActivity;
    }

    // Injects the activity once, when its context first becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        ExportCutAudioBaseActivity activity = this.activity;
        // Setting the flag before inject means later callbacks skip injection. The cast requires
        // the activity to be an ExportCutAudioActivity, or it throws ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((ExportCutAudioActivityInjector) activity.generatedComponent())
                    .inject((ExportCutAudioActivity) activity);
        }
    }
}
