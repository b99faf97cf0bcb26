/*
 * Listener that the audio base activity registers in its constructor; on the first context
 * callback it casts the activity's generated component to ExportedAudioInjector and runs its
 * injection.
 */
package app.export.audio;

import android.content.Context;

import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ExportedAudioContextListener implements OnContextAvailableListener {

    public final ExportedAudioBaseActivity owner;

    public ExportedAudioContextListener(ExportedAudioBaseActivity _owner) {
        owner = _owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set before injecting, so later context callbacks skip injection.
            owner.injected = true;
            ExportedAudioInjector injector = ((ExportedAudioInjector) owner.generatedComponent());
            ExportedAudioActivity activity = (ExportedAudioActivity) owner;
            injector.injectExportedAudioActivity();
        }
    }
}
