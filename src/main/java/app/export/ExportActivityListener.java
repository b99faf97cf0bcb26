/*
 * Receives the export activity once its generated component can inject it.
 */
package app.export;

import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity;

public interface ExportActivityListener {
    void onActivityReady(ExportEditVideoActivity activity);
}
