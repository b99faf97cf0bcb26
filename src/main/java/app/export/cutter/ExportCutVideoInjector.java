package app.export.cutter;

import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;

/**
 * Generated component type; takes the concrete activity to inject.
 */
public interface ExportCutVideoInjector {

    /**
     * Injects the dependency to the ExportCutVideoBaseActivity
     */
    void inject(ExportCutVideoActivity activity);

}
