package app.export.merge;

import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity;

public interface ExportMergeActivityInjector {

    /**
     * Injects the dependencies of the given {@link ExportMergeVideoActivity}.
     * Called once by {@link ExportMergeInjectListener} when the activity context becomes available.
     */
    void injectActivity(ExportMergeVideoActivity activity);
}
