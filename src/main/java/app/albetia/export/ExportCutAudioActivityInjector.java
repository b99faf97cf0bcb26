/*
 * Declares the single injection hook that the activity component uses to inject
 * ExportCutAudioActivity.
 */
package app.albetia.export;

import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;

public interface ExportCutAudioActivityInjector {
    void inject(ExportCutAudioActivity exportCutAudioActivity);
}
