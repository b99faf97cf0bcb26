/*
 * Context-available listener for the cut-video base activity: on the first callback it marks the
 * activity injected, then passes it, cast to ExportCutVideoActivity, to the generated component's
 * inject method.
 */
package app.export.cutter;

import android.content.Context;

import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ExportCutVideoActivityListener implements OnContextAvailableListener {

    public final ExportCutVideoBaseActivity owner;

    public ExportCutVideoActivityListener(ExportCutVideoBaseActivity _owner) {
        owner = _owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // Set first, so repeat callbacks do nothing.
            owner.injected = true;
            ExportCutVideoInjector module = ((ExportCutVideoInjector) owner.generatedComponent());
            module.inject((ExportCutVideoActivity) owner);
        }
    }


}
