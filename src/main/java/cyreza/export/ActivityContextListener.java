/*
 * Performs member injection on the export activity once its context is available. The activity's
 * injected flag is checked and set first, so later context callbacks skip injection. The
 * activity's lazily built component is then cast to ExportMergeAudioEntryPoint to inject it as an
 * ExportMergeAudioActivity.
 */
package cyreza.export;

import android.content.Context;

import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public ActivityContextListener(ExportMergeAudioBaseActivity exportMergeAudioBaseActivity) {
        this.activity = exportMergeAudioBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ExportMergeAudioBaseActivity exportMergeAudioBaseActivity = activity;
        if (!exportMergeAudioBaseActivity.injected) {
            exportMergeAudioBaseActivity.injected = true;
            ((ExportMergeAudioEntryPoint) exportMergeAudioBaseActivity.generatedComponent()).injectActivity((ExportMergeAudioActivity) exportMergeAudioBaseActivity);
        }
    }

    public final ExportMergeAudioBaseActivity activity;
}
