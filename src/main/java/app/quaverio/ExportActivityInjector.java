package app.quaverio;

import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;

/**
 * The object returned by generatedComponent() is cast to this type to inject the export activity.
 */
public interface ExportActivityInjector {
    void injectActivity(QuaveRioExportActivity activity);
}
