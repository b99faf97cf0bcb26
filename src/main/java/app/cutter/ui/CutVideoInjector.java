/*
 * Injection entry point that the cut-video activity's generated component is cast to on its first
 * context callback.
 */
package app.cutter.ui;

import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity;

public interface CutVideoInjector {
    void inject(CutVideoActivity cutVideoActivity);
}
