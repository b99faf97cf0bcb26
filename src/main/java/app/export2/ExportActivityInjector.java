/*
 * Contract that the activity component is cast to, so that it can inject an
 * ExportPelroLinActivity.
 */
package app.export2;

import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;

public interface ExportActivityInjector {
    void inject(ExportPelroLinActivity activity);
}
