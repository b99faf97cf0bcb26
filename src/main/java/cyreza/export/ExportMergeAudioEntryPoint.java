/*
 * Injection hook the activity's generated component is cast to.
 */
package cyreza.export;

import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity;

public interface ExportMergeAudioEntryPoint {
    void injectActivity(ExportMergeAudioActivity activity);
}
